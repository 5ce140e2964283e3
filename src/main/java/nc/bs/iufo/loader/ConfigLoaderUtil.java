package nc.bs.iufo.loader;

import com.taltatia.iufo.resource.ResourceUtil;

import java.io.File;
import java.net.URL;

public class ConfigLoaderUtil {

	/**
	 * Resolves the path through ResourceUtil and turns the URL into a File through its URI, so
	 * escapes such as %20 are decoded. If building the File throws, e.g. for a resource inside an
	 * archive, it retries with only the last path segment, e.g. "a/b/x.xml" becomes "x.xml",
	 * looked up through the class loader.
	 */
	public static File loadResource(String relPath) {
		URL resource = ResourceUtil.getResource(relPath);
		String path = resource.getFile();
		File file = null;
		try {
			file = new File(resource.toURI());
		} catch (Exception e) {
			String fileName = path.substring(path.lastIndexOf('/') + 1);
			URL url = ConfigLoaderUtil.class.getClassLoader().getResource(fileName);
			file = new File(url.getFile());
		}
		return file;
	}

}
