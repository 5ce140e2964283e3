package nc.bs.iufo.loader;

import com.taltatia.iufo.resource.ResourceUtil;

import java.io.File;
import java.net.URL;

public class ConfigLoaderUtil {

	/**
	 * Resolves the path through ResourceUtil. If building the File throws, it retries with only
	 * the last path segment, e.g. "a/b/x.xml" becomes "x.xml", looked up through the class loader.
	 */
	public static File loadResource(String relPath) {
		String path = ResourceUtil.getResource(relPath).getFile();
		File file = null;
		try {
			file = new File(path);
		} catch (Exception e) {
			String fileName = path.substring(path.lastIndexOf('/') + 1);
			URL url = ConfigLoaderUtil.class.getClassLoader().getResource(fileName);
			file = new File(url.getFile());
		}
		return file;
	}

}
