/*
 * Parses an XML resource into an array of configuration descriptions. parse gets the stream from
 * getInputStream, collects every element named by the main tag, asks the subclass for an array of
 * that size through getContructors, then fills each slot by passing the element to
 * parseDetailElement. Any exception raised on the way is logged and turned into a null result.
 */
package nc.util.iufo.xmlconf;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.taltatia.iufo.resource.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * 说明:实现不同XML配置文件的解析的抽象类
 */
public abstract class XMLConfReader implements IXMLConfReader {
    protected XMLConfReader() {
        super();
    }

    /**
     * 功能：根据提供的XML文件，读取其中以主标签配置的各条配置信息
     * 参数：String strFileName XML文件名
     *       String strMainTagName 每条配置信息的主标签名
     * 返回：IXMLConfDescription[] 配置信息列表，解析失败时返回null
     */
    public IXMLConfDescription[] parse(String strFileName, String strMainTagName) throws IOException {
        try {
            // 初始化XML Parser
            DocumentBuilderFactory docFactory = new DocumentBuilderFactoryImpl();
            // 禁止加载外部实体和外部DTD
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The features must be set on the factory before newDocumentBuilder, because a builder
            // takes its settings from the factory when it is created.
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            // 根据输入流获取XML doc
            Document doc = docBuilder.parse(this.getInputStream(strFileName));
            doc.normalize();
            // getElementsByTagName searches at any depth in document order, so nested elements
            // with the same tag are included as well.
            NodeList mainTagList = doc.getElementsByTagName(strMainTagName);
            int nSize = mainTagList.getLength();
            // The subclass must return an array with at least nSize slots; a shorter one throws
            // inside the loop, and the catch turns that into a null result.
            IXMLConfDescription[] aryDesc = this.getContructors(nSize);
            for (int i = 0; i < nSize; i++) {
                Node mainTagNode = mainTagList.item(i);
                aryDesc[i] = this.parseDetailElement(mainTagNode);
            }
            return aryDesc;
        } catch (Exception e) {
            AppDebug.debug(e);
            return null;
        }
    }

    /**
     * 功能：获取输入流
     * 参数：String strFileName文件名
     */
    protected InputStream getInputStream(String strFileName) {
        // Subclasses can override this to read the file from another source, since parse gets its
        // stream only through this method.
        return ResourceUtil.createResourceAsStream(strFileName);
    }

    /**
     * Must return an array of at least nSize entries; an nSize of zero gives an empty result.
     */
    protected abstract IXMLConfDescription[] getContructors(int nSize);

    /**
     * 功能：解析配置记录中的详细信息，例如关键字及其默认值
     * 参数：Node detailElement 配置记录节点
     * 返回：IXMLConfDescription 该配置记录的描述
     */
    protected abstract IXMLConfDescription parseDetailElement(Node detailElement);
}
