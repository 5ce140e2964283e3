/*
 * Thin wrappers that encode and decode strings through Encode, with main printing sample round
 * trips through AppDebug.
 */
package nc.bs.iufo.toolkit;

import com.garvalor.iufo.pub.tools.AppDebug;

import nc.vo.framework.rsa.Encode;
import nc.vo.ml.NCLangRes4VoTransl;

public class Encrypt {
	private static final String DEFAULT_BASE = "!@#$%^&*";

	public static final String decode(String content, String base) {
		
		Encode decode = new Encode();
		// A null content is treated as an empty string before it reaches Encode.
		return decode.decode(content == null ? "" : content);
	}

	public static final String encode(String content, String base) {
		Encode encode = new Encode();
		return encode.encode(content == null ? "" : content);
	}
	
	public static void main(String[] args) {
		String str = encode("Hello world", null);
		AppDebug.debug(str);
		AppDebug.debug(decode(str, null));
		
		str = encode("Hello world", "adfsdfsdf");
		AppDebug.debug(str);
		AppDebug.debug(decode(str, "adfsdfsdf"));
		
		str = encode(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0121"), "adfsdfsdf");
		AppDebug.debug(str);
		AppDebug.debug(decode(str, "adfsdfsdf"));
		
		// The last round trip calls Encode directly instead of going through the wrappers.
		Encode decode = new Encode();
		
		str = decode.encode(NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0121"));
		AppDebug.debug(decode.decode(str));
	}
}
