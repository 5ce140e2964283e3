/*
 * Tests AppDebug logging levels, the BeanUtilities and Toolkit helpers, GenCode file reading and
 * writing, and ZipUtil extraction with its error messages. java.util.logging records are captured
 * on the root logger so the tests can check what was logged.
 */
package com.garvalor.iufo.pub.tools;

import static org.junit.Assert.*;

import com.garvalor.iufo.pub.nclog.NCBSLogAction;
import com.garvalor.zior.exception.MessageException;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Shared across the tests; records are appended in publish order, newest last.
	 */
	private static final List<LogRecord> LOG = new ArrayList<LogRecord>();

	@BeforeClass
	public static void captureLog() {
		Logger root = Logger.getLogger("");
		// Level.ALL on the root logger lets the FINE records from AppDebug.debug reach the
		// handler.
		root.setLevel(Level.ALL);
		root.addHandler(new Handler() {
			public void publish(LogRecord r) {
				LOG.add(r);
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/**
	 * back counts from the newest record: last(0) is the latest and last(1) the one before it.
	 */
	private static LogRecord last(int back) {
		return LOG.get(LOG.size() - 1 - back);
	}

	@Test
	public void logsAtEachLevel() {
		AppDebug.log("hello", "mymodule");
		assertEquals("mymodule", last(0).getLoggerName());
		assertEquals(Level.INFO, last(0).getLevel());
		assertTrue(last(0).getMessage().endsWith("hello"));
		AppDebug.error(new IllegalStateException("boom"));
		assertEquals(Level.SEVERE, last(0).getLevel());
		// The message carries the full stack trace text, not only the exception's toString.
		assertTrue(last(0).getMessage().contains("java.lang.IllegalStateException: boom\n\tat "));
		AppDebug.warn("w");
		assertEquals(Level.WARNING, last(0).getLevel());
		AppDebug.info("i");
		assertEquals(Level.INFO, last(0).getLevel());
		AppDebug.debug(7);
		assertEquals(Level.FINE, last(0).getLevel());
		assertTrue(last(0).getMessage().endsWith("7"));
		// An object with a throwable yields two records: the object first, then the stack trace.
		AppDebug.debug("obj", new RuntimeException("cause"));
		assertTrue(last(1).getMessage().endsWith("obj"));
		assertTrue(last(0).getMessage().contains("java.lang.RuntimeException: cause"));
		// Once a user id is set, later messages start with a [user=...] prefix holding that id.
		new NCBSLogAction().setLogUserId(new Object[] { "u42" });
		AppDebug.info("after");
		assertTrue(last(0).getMessage().startsWith("[user=u42] "));
		// printMemory gives free and total memory in whole megabytes, then a percentage with two
		// decimals.
		assertTrue(AppDebug.printMemory(), AppDebug.printMemory().matches("FREE_MEMORY: \\d+M TOTAL_MEMORY: \\d+M \\d+\\.\\d\\d%"));
	}

	public static class Bean {
		private String name;
		private int size;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	@Test
	public void beanProperties() {
		Bean bean = new Bean();
		// size has no getter or setter, so BeanUtilities must still set and read it.
		BeanUtilities.setProperty(bean, "size", 3);
		BeanUtilities.setProperty(bean, "name", "n");
		assertEquals(3, BeanUtilities.getProperty(bean, "size"));
		assertEquals("n", bean.getName());
		assertNull(BeanUtilities.getProperty(null, "size"));
		// Each bad call must throw an unchecked exception: an unknown property on read, an unknown
		// property on write, and a String given for the int field.
		for (Runnable bad : Arrays.<Runnable>asList(() -> BeanUtilities.getProperty(bean, "none"),
				() -> BeanUtilities.setProperty(bean, "none", 1), () -> BeanUtilities.setProperty(bean, "size", "x"))) {
			try {
				bad.run();
				fail();
			} catch (RuntimeException expected) {
			}
		}
		Bean copy = new Bean();
		Toolkit.copyProperties(bean, copy);
		assertEquals("n", copy.getName());
	}

	@Test
	public void toolkitHelpers() {
		// genMaxName upper-cases only the first letter.
		assertEquals("UserName", Toolkit.genMaxName("userName"));
		// isNullStr treats null and whitespace-only text as empty; any other character makes it
		// non-empty.
		assertTrue(Toolkit.isNullStr(null) && Toolkit.isNullStr(" \t") && !Toolkit.isNullStr(" a"));
		assertTrue(Toolkit.equals((String) null, null) && Toolkit.equals("a", "a"));
		assertFalse(Toolkit.equals("a", null) || Toolkit.equals(null, "a"));
		// equalArray compares element by element, null matching null; arrays of different length
		// are unequal.
		assertTrue(Toolkit.equalArray(new Object[] { "a", null }, new Object[] { "a", null }));
		assertFalse(Toolkit.equalArray(new Object[] { "a", null }, new Object[] { "a", "b" }));
		assertFalse(Toolkit.equalArray(new Object[] { "a" }, new Object[] { "a", "b" }));
		Toolkit.assertTrue(true);
		try {
			// A false assertion throws MessageException with the given text after a fixed prefix.
			Toolkit.assertTrue(false, "x");
			fail();
		} catch (MessageException e) {
			assertEquals("assert failed: x", e.getMessage());
		}
	}

	@Test
	public void readAndWriteFiles() throws Exception {
		String file = tmp.newFile().getPath();
		GenCode.writeFile(file, "a\r\nb");
		// Reading turns CRLF into LF and ends every line, the last included, with a newline.
		assertEquals("a\nb\n", GenCode.readFile(file));
		assertNull(GenCode.readFile(null));
		try {
			// A missing file throws FileNotFoundException, whereas a null path gives null.
			GenCode.readFile(tmp.getRoot() + "/none");
			fail();
		} catch (FileNotFoundException expected) {
		}
	}

	@Test
	public void genCodeMainWrapsLines() throws Exception {
		File src = new File("E:\\views\\NC_IUFO_PORTAL5.0_dev_2\\NC5_IUFO5.0_VOB\\NC_IUFO_PORTAL\\NCHOME\\webapps\\nc_web\\iufo_login.jsp");
		File dest = new File("e:\\gencode.java");
		try {
			GenCode.writeFile(src.getPath(), "<b>x</b>\ny");
			// main reads a fixed source path and writes each line to a fixed target as an
			// out.append call with the line quoted, ending each with CRLF. Both files are deleted
			// afterwards.
			GenCode.main(new String[0]);
			assertEquals("out.append(\"<b>x</b>\");\r\nout.append(\"y\");\r\n", new String(Files.readAllBytes(dest.toPath())));
		} finally {
			src.delete();
			dest.delete();
		}
	}

	/**
	 * Directory entries end in a slash and carry no data; file entries hold their own name in
	 * UTF-8. The fixed name in.zip allows only one call per test.
	 */
	private File zip(String... entries) throws IOException {
		File file = tmp.newFile("in.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (String e : entries) {
				out.putNextEntry(new ZipEntry(e));
				if (!e.endsWith("/"))
					out.write(e.getBytes(StandardCharsets.UTF_8));
			}
		}
		return file;
	}

	@Test
	public void unzipExtracts() throws Exception {
		File dir = tmp.newFolder("out");
		String[] names = ZipUtil.unzip(zip("a.txt", "d/", "sub/b.txt").getPath(), dir.getPath());
		// Only file entries are returned, in entry order, as paths under the target directory.
		assertArrayEquals(new String[] { new File(dir, "a.txt").getPath(), new File(dir, "sub/b.txt").getPath() }, names);
		// Each file's content equals its entry name, which is the path minus the directory and
		// separator.
		for (String name : names)
			assertEquals(name.substring(dir.getPath().length() + 1), new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
		assertTrue(new File(dir, "d").isDirectory());
	}

	@Test
	public void unzipKeepsEntriesInsideAndRejectsBadFiles() throws Exception {
		File dir = tmp.newFolder("out");
		try {
			// An entry starting with ../ would be written outside the target. Extraction must fail
			// with the zip's file name in the message and create no file in the parent.
			ZipUtil.unzip(zip("../evil.txt").getPath(), dir.getPath());
			fail();
		} catch (RuntimeException e) {
			assertEquals("in.zip01413001-0111", e.getMessage());
		}
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
		File bad = tmp.newFile("bad.zip");
		Files.write(bad.toPath(), "not a zip".getBytes());
		try {
			ZipUtil.unzip(bad.getPath(), dir.getPath());
			fail();
		} catch (RuntimeException e) {
			assertEquals("bad.zip01413001-0111", e.getMessage());
		}
		try {
			ZipUtil.unzip(tmp.getRoot() + "/none.zip", dir.getPath());
			fail();
		} catch (RuntimeException e) {
			// A missing zip gets a different message, with its name between two fixed texts.
			assertEquals("01413001-0112none.zip01413001-0113", e.getMessage());
		}
	}

	@Test
	public void rarRunsExternalUnrar() {
		// The test expects UNRAR.EXE not to be found, so the launch failure is logged as SEVERE
		// rather than thrown.
		new ZipUtil().rar(tmp.getRoot() + "/x.rar");
		assertEquals(Level.SEVERE, last(0).getLevel());
		assertTrue(last(0).getMessage(), last(0).getMessage().contains("Cannot run program \"UNRAR.EXE\""));
	}
}
