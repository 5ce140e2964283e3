/*
 * Maps request URLs to help page paths. The singleton reads HelpIndex.properties once, turning
 * each key "<action>[,<method>]" into an IndexObject that pairs the action name (cut after
 * "Action", plus any uniqueId) with the method. getHelpFileName parses action, method and uniqueId
 * out of a URL the same way and looks up the file. It then builds a path under
 * /help/<langCode>/iufo/, falling back to 00.html.
 */
package nc.util.iufo.pub;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.taltatia.iufo.resource.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

public class HelpIndexSrv {
	/**
	 * Created when the class loads, so the file is read once; a missing or unreadable file is only
	 * logged and leaves the index empty.
	 */
	private static HelpIndexSrv singleton = new HelpIndexSrv();

	private static final String UNIQUE_ID = "uniqueId";

	private static final String REQ_PARAM = "&uniqueId$";

	/**
	 * Maps IndexObject keys to help file names.
	 */
	private Hashtable helpIndex = new Hashtable();

	private String helpFileDir = null;

	private void readFile() {
		Properties prop = new Properties();
		String fileName = "HelpIndex.properties";
		File file = new File(ResourceUtil.getResourceDir() + File.separator
				+ fileName);

		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			prop.load(in);
			Iterator ite = prop.keySet().iterator();
			while (ite.hasNext()) {
				String key = (String) ite.next();
				String value = prop.getProperty(key);
				HelpIndexSrv.IndexObject index = getHelpIndex(key);
				if ((index == null) || (value == null)) {
					continue;
				}
				// A later key that reduces to an equal IndexObject replaces the earlier entry, and
				// Properties iteration order is unspecified.
				this.helpIndex.put(index, value);
			}
		} catch (IOException e) {
			AppDebug.debug(e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (Exception e) {
				}
		}
	}

	private IndexObject getHelpIndex(String key) {
		if ((key == null) || ("".equals(key.trim()))) {
			return null;
		}
		key = key.trim();
		String action = null;
		String methodName = null;
		// key format: "<action>[,<method>]"
		if (key.indexOf(',') > 0) {
			// A comma at position 0 does not split the key, so ",m" is handled as an action with
			// no method.
			int nPos = key.indexOf(',');
			action = key.substring(0, nPos).trim();
			methodName = key.substring(nPos + 1).trim();
		} else {
			action = key;
		}

		String actionName = getActionName(action);
		// The uniqueId is searched in the action text, so "RepAction&uniqueId$7" becomes
		// "RepAction" plus "&uniqueId$7", the same form getHelpFileName builds from a URL.
		String uniqueId = getUniqueId(action);
		if (uniqueId != null) {
			actionName = actionName + REQ_PARAM + uniqueId;
		}

		return new IndexObject(actionName, methodName);
	}

	/**
	 * Keeps the text up to and including the first "Action", so "a/RepAction.do" gives
	 * "a/RepAction"; text without it gives "".
	 */
	private String getActionName(String url) {
		if ((url == null) || ("".equals(url))) {
			return "";
		}
		int nPos = url.indexOf("Action");
		if (nPos >= 0) {
			return url.substring(0, nPos + "Action".length());
		}
		return "";
	}

	/**
	 * Returns the text after "&uniqueId$" up to the next '&' or the end, or null if the marker is
	 * absent; url must not be null.
	 */
	private String getUniqueId(String url) {
		int nUId = url.indexOf(REQ_PARAM);
		if (nUId >= 0) {
			String right = url.substring(nUId + REQ_PARAM.length());
			int nNextPos = right.indexOf("&");
			if (nNextPos >= 0) {
				return right.substring(0, nNextPos);
			}
			return right;
		}
		return null;
	}

	/**
	 * Hashtable key pairing an action with an optional method. hashCode starts at 17 and mixes in
	 * each non-null part with multiplier 37.
	 */
	private class IndexObject {
		public String actionName;

		public String methodName;

		public IndexObject(String actionName, String methodName) {
			this.actionName = actionName;
			this.methodName = methodName;
		}

		public int hashCode() {
			int result = 17;
			if (this.actionName != null)
				result = 37 * result + this.actionName.hashCode();
			if (this.methodName != null) {
				result = 37 * result + this.methodName.hashCode();
			}
			return result;
		}

		public boolean equals(Object o) {
			if (this == o)
				return true;
			if ((o instanceof IndexObject)) {
				IndexObject index = (IndexObject) o;
				// When this object's method is null, only the actions are compared; actionName is
				// assumed non-null, which getActionName's results ensure.
				if (this.methodName != null)
					return (this.actionName.equals(index.actionName))
							&& (this.methodName.equals(index.methodName));
				return this.actionName.equals(index.actionName);
			}
			return false;
		}

		public String toString() {
			StringBuffer sb = new StringBuffer("Action=");
			sb.append(this.actionName);
			if (this.methodName != null) {
				sb.append("method=");
				sb.append(this.methodName);
			}
			return sb.toString();
		}
	}

	private HelpIndexSrv() {
		// The index is built before helpFileDir is set, which readFile does not use.
		readFile();
		this.helpFileDir = ("/help/");
	}

	public static final HelpIndexSrv getSingleton() {
		return singleton;
	}

	public String getHelpFileName(String url, String langCode) {
		// Returns null only when both arguments are null.
		if ((url == null) && (langCode == null)) {
			return null;
		}

		String actionName = null;
		String methodName = null;
		String action = "action";
		String method = "method";
		String uniqueId = null;
		// Plain indexOf finds the first "action" anywhere in the URL; the value starts one
		// character past the name (skipping the '=') and runs to the next '&'.
		// "x.do?action=RepAction&method=save" gives "RepAction" and "save".
		int actionPos = url.indexOf(action);
		if (actionPos >= 0) {
			int endPos = url.indexOf("&", actionPos + 1);
			if (endPos >= 0) {
				actionName = url.substring(actionPos + action.length() + 1,
						endPos);
			} else
				actionName = url.substring(actionPos + action.length() + 1);
		}

		int methodPos = url.indexOf(method);
		if (methodPos >= 0) {
			int endPos = url.indexOf("&", methodPos + 1);
			if (endPos >= 0) {
				methodName = url
						.substring(methodPos + method.length() + 1, endPos);
			} else
				methodName = url.substring(methodPos + method.length() + 1);
		}

		// A URL carries "uniqueId=7", which is rewritten below into the stored form "&uniqueId$7".
		int uniqueIdPos = url.indexOf(UNIQUE_ID);
		if (uniqueIdPos >= 0) {
			int endPos = url.indexOf("&", uniqueIdPos + 1);
			if (endPos >= 0) {
				uniqueId = url.substring(
						uniqueIdPos + UNIQUE_ID.length() + 1, endPos);
			} else {
				uniqueId = url.substring(uniqueIdPos + UNIQUE_ID.length() + 1);
			}

		}

		// "execute" is treated as no method, so it matches keys written without one.
		if ("execute".equals(methodName)) {
			methodName = null;
		}
		// Reduces the parsed value to its part ending in "Action"; a null value becomes "".
		actionName = getActionName(actionName);
		if ((uniqueId != null) && (!"".equals(uniqueId))) {
			actionName = actionName + REQ_PARAM + uniqueId;
		}

		HelpIndexSrv.IndexObject index = new IndexObject(actionName, methodName);
		String helpFile = null;
		if (index != null) {
			helpFile = (String) this.helpIndex.get(index);
		}
		// With langCode "zh" and file "rep.html" the result is "/help/zh/iufo/rep.html"; a missing
		// or empty entry gives "/help/zh/iufo/00.html".
		String defaultLink = this.helpFileDir + langCode + "/iufo/00.html";

		if ((helpFile != null) && (!"".equals(helpFile)))
			return this.helpFileDir + langCode + "/iufo/" + helpFile;
		return defaultLink;
	}
}
