/*
 * Checks that XMLSerializer round-trips a JAXB-annotated bean through XML text and refuses a
 * document carrying a DTD.
 */
package com.garvalor.ba.util;

import static org.junit.Assert.*;

import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Test;

public class XMLSerializerTest {
	@XmlRootElement
	public static class Item {
		public String name;
		public int qty;
	}

	@Test
	public void roundTrip() throws Exception {
		Item item = new Item();
		// The ampersand must be escaped on output and restored on input.
		item.name = "pen & ink";
		item.qty = 3;
		String xml = XMLSerializer.serialize(item);
		assertTrue(xml, xml.contains("<item>"));
		Item back = XMLSerializer.deserialize(xml, Item.class);
		assertEquals("pen & ink", back.name);
		assertEquals(3, back.qty);
	}

	@Test
	public void refusesDtd() throws Exception {
		// The DOCTYPE declares an internal entity; if parsing succeeds anyway, fail shows what the
		// name expanded to.
		String xml = "<?xml version=\"1.0\"?><!DOCTYPE item [<!ENTITY x \"boom\">]><item><name>&x;</name></item>";
		try {
			Item item = XMLSerializer.deserialize(xml, Item.class);
			fail(item.name);
		} catch (Exception expected) {
		}
	}
}
