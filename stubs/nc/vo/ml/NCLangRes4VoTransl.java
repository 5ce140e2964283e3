// Stand-in for the NC platform host, written for this library to run.
package nc.vo.ml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.RuntimeEnv;

/**
 * Language resources. The texts of resource directory resDir are read, where a deployment has
 * them, from the UTF-8 file resources/lang/&lt;langCode&gt;/&lt;resDir&gt;.properties under the NC
 * home for the current invocation's language code, else from resources/lang/&lt;resDir&gt;.properties, as
 * resId=text. A text found there, or else the default given, has its {0}-style parameters
 * filled in; with neither, the id itself is answered.
 */
public class NCLangRes4VoTransl {
	private static final NCLangRes4VoTransl instance = new NCLangRes4VoTransl();

	private final Map<String, Properties> loaded = new HashMap<String, Properties>();

	private NCLangRes4VoTransl() {
	}

	public static NCLangRes4VoTransl getNCLangRes() {
		return instance;
	}

	public String getStrByID(String resDir, String resId) {
		return getStrByID(resDir, resId, null, null);
	}

	public String getStrByID(String resDir, String resId, String defaultValue, String[] params) {
		String text = null;
		String langCode = InvocationInfoProxy.getInstance().getLangCode();
		if (langCode != null) {
			text = texts("lang/" + langCode + "/" + resDir + ".properties").getProperty(resId);
		}
		if (text == null) {
			text = texts("lang/" + resDir + ".properties").getProperty(resId);
		}
		if (text == null) {
			text = defaultValue;
		}
		if (text == null) {
			return resId;
		}
		if (params == null) {
			return text;
		}
		return MessageFormat.format(text, (Object[]) params);
	}

	/**
	 * Reads a resource once; a missing one gives no texts.
	 */
	private synchronized Properties texts(String path) {
		Properties props = loaded.get(path);
		if (props != null) {
			return props;
		}
		props = new Properties();
		File file = new File(RuntimeEnv.getInstance().getNCHome(), "resources" + File.separator + path);
		if (file.isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				props.load(reader);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + path, e);
			}
		}
		loaded.put(path, props);
		return props;
	}
}
