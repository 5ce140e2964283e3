/*
 * Converts objects to and from XML strings with JAXB, building a new JAXBContext for the relevant
 * class on every call.
 */
package com.garvalor.ba.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * XML序列化工具类
 */
public class XMLSerializer {
    /**
     * 将对象序列化成XML字符串
     *
     * @param obj
     * @return
     * @throws Exception
     */
    public static String serialize(Object obj) throws Exception {
        StringWriter writer = new StringWriter();
        // The context comes from the object's runtime class, so a null obj fails here with
        // NullPointerException.
        Marshaller marshaller = JAXBContext.newInstance(obj.getClass())
                .createMarshaller();
        marshaller.marshal(obj, writer);

        return writer.toString();
    }

    /**
     * 将xml内容反序列化成对象
     *
     * @param xml
     * @param clz
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(String xml, Class<?> clz) throws Exception {
        // 禁用DTD和外部实体,防止XXE
        XMLInputFactory inputFactory = XMLInputFactory.newFactory();
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        // Unmarshalling from this reader, not from the raw string, is what makes the two factory
        // settings above take effect.
        XMLStreamReader streamSource = inputFactory.createXMLStreamReader(new StringReader(xml));
        Unmarshaller unmarshaller = JAXBContext.newInstance(clz)
                .createUnmarshaller();
        // The cast is unchecked, so a mismatch between clz and the caller's type surfaces as
        // ClassCastException at the caller.
        return (T) unmarshaller.unmarshal(streamSource);
    }
}
