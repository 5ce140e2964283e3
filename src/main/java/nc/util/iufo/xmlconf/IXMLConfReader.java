/*
 * Declares the contract for reading an XML configuration file into description objects.
 */
package nc.util.iufo.xmlconf;

import java.io.IOException;

/*
 * 说明:用来读取XML配置文件的接口
 */
public interface IXMLConfReader {
	IXMLConfDescription[] parse(String strFileName, String strMainTagName) throws IOException;
}
