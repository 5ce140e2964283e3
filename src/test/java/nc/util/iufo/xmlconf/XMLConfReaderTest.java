/*
 * Checks that XMLConfReader.parse(path, tag) asks the subclass for an array sized to the number of
 * elements named tag and fills it with one description per element from parseDetailElement. A tag
 * that does not occur gives an empty array, and a file that cannot be found gives null. A DOCTYPE
 * with an external entity and a DTD absent from disk still parses, and the entity reference adds
 * no text.
 */
package nc.util.iufo.xmlconf;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLConfReaderTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	static class Desc implements IXMLConfDescription {
		String text;
	}

	static class Reader extends XMLConfReader {
		protected IXMLConfDescription[] getContructors(int nSize) {
			return new Desc[nSize];
		}

		protected IXMLConfDescription parseDetailElement(Node node) {
			Desc d = new Desc();
			// Joins the code attribute to the element's text, so the result x- shows that &s;
			// added nothing.
			d.text = ((Element) node).getAttribute("code") + node.getTextContent();
			return d;
		}
	}

	private static String texts(IXMLConfDescription[] descs) {
		String all = "";
		for (IXMLConfDescription d : descs)
			all += ((Desc) d).text + ";";
		return all;
	}

	@Test
	public void parseEachMainTag() throws Exception {
		Reader reader = new Reader();
		assertEquals("a;b;c;", texts(reader.parse("di/items.xml", "item")));
		assertEquals(0, reader.parse("di/items.xml", "t5none").length);
		assertNull(reader.parse("di/t5_missing.xml", "item"));
	}

	@Test
	public void externalEntitiesAndDtdNotLoaded() throws Exception {
		File resources = home.newFolder("resources");
		Files.write(new File(resources, "secret.txt").toPath(), "SECRET".getBytes());
		Files.write(new File(resources, "t5_ent.xml").toPath(),
				("<!DOCTYPE root SYSTEM \"t5_missing.dtd\" [<!ENTITY s SYSTEM \"" + new File(resources, "secret.txt").toURI()
						+ "\">]><root><item code=\"x\">&s;-</item></root>").getBytes());
		// parse is given a bare file name and finds it under nc.home/resources.
		System.setProperty("nc.home", home.getRoot().getPath());
		try {
			assertEquals("x-;", texts(new Reader().parse("t5_ent.xml", "item")));
		} finally {
			System.clearProperty("nc.home");
		}
	}
}
