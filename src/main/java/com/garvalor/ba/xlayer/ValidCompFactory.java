/*
 * Wraps a text component in a JXLayer whose UI checks the lowercased text against a regular
 * expression each time the layer paints. One UI tints the text area translucent green or red. The
 * other draws a small red cross in the top-right corner only while the text fails. Whether the
 * text matches is decided by RegexUtil.isLegal at paint time.
 */
package com.garvalor.ba.xlayer;

import com.garvalor.iufo.pub.tools.RegexUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class ValidCompFactory {

	/**
	 * 创建半透明的验证文本框,绿色代表合法，红色表示不合法
	 *
	 * @param comp
	 *            文本框
	 * @param regex
	 *            正则表达式
	 * @return
	 */
	public static JXLayer<JTextComponent> createTranslucentComp(final JTextComponent comp, final String regex) {
		return new JXLayer<JTextComponent>(comp, new TranslucentValidationUI(regex));
	}

	/**
	 * 创建图标的验证文本框
	 *
	 * @param comp
	 *            文本框
	 * @param regex
	 *            正则表达式
	 * @return
	 */
	public static JXLayer<JTextComponent> createIconLayer(final JTextComponent comp, final String regex) {
		final JXLayer<JTextComponent> layer = new JXLayer<JTextComponent>(comp, new IconValidationUI(regex));
		// The 2-pixel top and 3-pixel right empty border leaves room for the icon drawn at the
		// layer's top-right corner; installUI sets the same border.
		layer.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 3));
		// 给文本框设置监听,当内容改变时,更新layer
		layer.getView().getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(final DocumentEvent e) {
				// Any edit repaints the whole layer, so the icon appears or disappears as the
				// text's validity changes.
				layer.repaint();
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				layer.repaint();
			}

			@Override
			public void changedUpdate(final DocumentEvent e) {
				layer.repaint();
			}
		});
		return layer;
	}

	/**
	 * 半透明的验证
	 */
	private static class TranslucentValidationUI extends AbstractLayerUI<JTextComponent> {
		private String regex;

		public TranslucentValidationUI(final String regex) {
			this.regex = regex;
		}

		@Override
		protected void paintLayer(final Graphics2D g2, final JXLayer<? extends JTextComponent> l) {
			// 默认渲染过程
			super.paintLayer(g2, l);
			// 为正确渲染边框,移动坐标系统
			final Insets layerInsets = l.getInsets();
			// Shifts the origin past the layer's own border so the rectangle below is in the
			// view's coordinates.
			g2.translate(layerInsets.left, layerInsets.top);
			// 为正确渲染边框,剪切图片
			final JTextComponent view = l.getView();
			final Insets insets = view.getInsets();
			// Clipping to the view's area inside its insets keeps the tint off the border; a
			// 100x20 view with 2-pixel insets gets a 96x16 clip at (2,2).
			g2.clip(new Rectangle(insets.left, insets.top, view.getWidth() - insets.left - insets.right, view.getHeight()
					- insets.top - insets.bottom));
			// 填充剪切
			g2.setColor(RegexUtil.isLegal(this.regex, view.getText().toLowerCase()) ? Color.GREEN : Color.RED);
			// Alpha 0.2 with SRC_OVER blends the color at one fifth strength, so the text stays
			// readable under it.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			// This fills the whole layer size, but the clip limits the paint to the inner view
			// area.
			g2.fillRect(0, 0, l.getWidth(), l.getHeight());
		}
	}

	/**
	 * 图标验证
	 */
	private static class IconValidationUI extends AbstractLayerUI<JTextComponent> {
		/**
		 * 验证错误的图标,固定的,所以在类加载时直接创建
		 */
		private static final BufferedImage INVALID_ICON;
		static {
			final int width = 7;
			final int height = 8;
			// A 7x8 ARGB image with a red fill crossed by two white diagonals, built once and
			// shared by every IconValidationUI.
			INVALID_ICON = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			final Graphics2D g2 = (Graphics2D) INVALID_ICON.getGraphics();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			g2.setColor(Color.RED);
			g2.fillRect(0, 0, width, height);
			g2.setColor(Color.WHITE);
			g2.drawLine(0, 0, width, height);
			g2.drawLine(0, height, width, 0);
			g2.dispose();
		}

		private String regex;

		public IconValidationUI(final String regex) {
			this.regex = regex;
		}

		@Override
		public void installUI(final JComponent c) {
			super.installUI(c);
			@SuppressWarnings("unchecked")
			final JXLayer<JTextComponent> l = (JXLayer<JTextComponent>) c;
			// The listener is a field so that uninstallUI can remove the same instance added here.
			l.getView().getDocument().addDocumentListener(this.documentListener);
			l.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 3));
		}

		@Override
		public void uninstallUI(final JComponent c) {
			super.uninstallUI(c);
			@SuppressWarnings("unchecked")
			final JXLayer<JTextComponent> l = (JXLayer<JTextComponent>) c;
			l.getView().getDocument().removeDocumentListener(this.documentListener);
			l.setBorder(null);
		}

		// 文本改变时,标记layer需要重绘
		private final DocumentListener documentListener = new DocumentListener() {
			@Override
			public void insertUpdate(final DocumentEvent e) {
				setDirty(true);
			}

			@Override
			public void removeUpdate(final DocumentEvent e) {
				setDirty(true);
			}

			@Override
			public void changedUpdate(final DocumentEvent e) {
				setDirty(true);
			}
		};

		@Override
		protected void paintLayer(final Graphics2D g2, final JXLayer<? extends JTextComponent> l) {
			// 默认渲染过程
			super.paintLayer(g2, l);
			// 验证并绘制图标
			if (!RegexUtil.isLegal(this.regex, l.getView().getText().toLowerCase())) {
				// Places the icon one pixel in from the right edge at the top; for a
				// 120-pixel-wide layer it covers x 112 to 118.
				g2.drawImage(INVALID_ICON, l.getWidth() - INVALID_ICON.getWidth() - 1, 0, null);
			}
		}
	}
}
