/*
 * Contract for an effect that can be switched on or off, notifies property change listeners, and
 * is applied to a BufferedImage within a given Shape.
 */
package com.garvalor.ba.xlayer.effect;

import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

public interface LayerEffect {
	public abstract boolean isEnabled();

	public abstract void addPropertyChangeListener(
			PropertyChangeListener listener);

	public abstract PropertyChangeListener[] getPropertyChangeListeners();

	public abstract void removePropertyChangeListener(
			PropertyChangeListener listener);

	public abstract void apply(BufferedImage image, Shape shape);
}
