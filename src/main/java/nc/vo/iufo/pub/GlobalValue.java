/*
 * Loads the iufo.prop resource into the JVM system properties when the class is first initialized.
 * Static configuration values are then taken from those properties, and each falls back to a
 * default set here when its key is absent. Static initializers run in text order, so the loading
 * block runs first and every later field sees the merged properties. Boolean settings go through
 * Boolean.valueOf, so any value other than true, in any letter case, reads as false.
 */
package nc.vo.iufo.pub;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.taltatia.iufo.resource.ResourceUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * 功能：全局变量
 */
final class GlobalValue {
	// 读取系统配置文件
	static {
		Properties props = System.getProperties();
		// Loading into System.getProperties merges the file into the global JVM properties and
		// replaces keys of the same name. Any failure to open or read the file is ignored, and the
		// defaults below apply.
		try (InputStream in = ResourceUtil.createResourceAsStream("iufo.prop")) {
			props.load(in);
		} catch (Exception e) {
		}
	}

	/**
	 * These final values are read directly from the properties and are null when the key is
	 * absent.
	 */
	public static final String TEMPFILE_PATH = System.getProperty("tempfile_path");
	public static final String WEB_URL = System.getProperty("web_url");
	/**
	 * Not read from any property; it starts at 5.
	 */
	public static int BATCH_MINSIZE = 5;
	public static boolean DEBUG = false;
	static {
		String strDebug = System.getProperty("debug");//默认值在此类代码中设置
		if (strDebug != null) {
			// When the debug property is present, it also sets AppDebug.SYS_DEBUG. When it is
			// absent, AppDebug is left as it is.
			DEBUG = Boolean.valueOf(strDebug).booleanValue();
			AppDebug.SYS_DEBUG = DEBUG;
		}
	}

	//验证码控制
	public static boolean VALIDATE_CODE = true;
	static {
		String strValidateCode = System.getProperty("ValidateCode");//默认值在此类代码中设置
		if (strValidateCode != null) {
			// Validation codes are on by default; only a present property that is not true turns
			// them off.
			VALIDATE_CODE = Boolean.valueOf(strValidateCode).booleanValue();
		}
	}
	//是否使用HTTPS协议，默认为不使用
	public static boolean DO_HTTPS = false;
	static {
		String strHTTPS = System.getProperty("https");
		if (strHTTPS != null) {
			DO_HTTPS = Boolean.valueOf(strHTTPS).booleanValue();
		}
	}

	//格式：twtp1:twtp2,twtp3:twtp4...
	public static String HTTPS_PORT_MAP = null;
	static {
		String str = System.getProperty("https_port_map");
		if (str != null) {
			HTTPS_PORT_MAP = str;
		} else {
			// HTTPS_PORT_MAP is never null after initialization. Entries are separated by commas,
			// and each one joins two ports with a colon, for example 8080:8444.
			HTTPS_PORT_MAP = "80:443,8080:8444,8081:8445,8082:8446";
		}
	}
	//当前服务器为WebServer或是AppServer，其值为WebServer、AppServer或NotSplit
	public static final String NOTSPLIT = "NotSplit";
	public static final String WEBSERVER = "WebServer";
	public static final String APPSERVER = "AppServer";
	public static String CURRENT_SERVER = NOTSPLIT;
	static {
		String curServer = System.getProperty("current_server");
		if (curServer != null) {
			// Any string is accepted here; it is not checked against the three constants above.
			CURRENT_SERVER = curServer;
		}
	}
	//IUFO IT产品版本
	public static final String VERSION = System.getProperty("version");
	//IUFO版本内部号
	public static final String VER_RELE_DATE = System.getProperty("ver_rele_date");
	//产品升级时用来判断版本
	public static final String UPDATE_VER = System.getProperty("update_ver");
	//产品授权码
	public static final String PRODUCT_REGCODE = System.getProperty("product_regcode");
	public static final String HB_UNITPROP = "UNIT_SYSPROP1";
	//WebServer的连接池连接个数
	public static int MULTISERVER_CONNECT_SIZE = 0;
	static {
		String strConnSize = System.getProperty("connect_size");
		if (strConnSize != null) {
			// A non-numeric connect_size makes Integer.valueOf throw here, which aborts class
			// initialization. The default of 0 applies only when the property is absent.
			MULTISERVER_CONNECT_SIZE = Integer.valueOf(strConnSize).intValue();
		}
	}
	//编辑公式时，是否可编辑单元格，目前暂定false
	public static final boolean IS_FORMULA_CELL_EDITABLE = false;
	//数据库操作的每批SQL的最大个数
	public static final int DB_MAX_BATCH_NUM = 300;
	//报表保存时，关键字最大总数为10个
	public static final int KEY_MAX_NUM = 10;

	/**
	 * 是否显示缺省菜单，默认不显示
	 */
	public static boolean DISPLAY_DEFMENU = false;
	static {
		String strDisplay = System.getProperty("isDisplayDefMenu");
		if (strDisplay != null) {
			// Like the flags below, this is false unless the property is present and equals true
			// in any letter case. For example, TRUE turns it on and yes does not.
			DISPLAY_DEFMENU = Boolean.valueOf(strDisplay).booleanValue();
		}
	}

	/**
	 * 是否使用UAP ML，默认不使用
	 */
	public static boolean USING_UAP_ML = false;
	static {
		String strUsingUAPML = System.getProperty("usingUAPML");
		if (strUsingUAPML != null) {
			USING_UAP_ML = Boolean.valueOf(strUsingUAPML).booleanValue();
		}
	}

	public static String[] U8VERSIONS = new String[] {
		"8.52SQL",
		"8.51SQL",
		"8.50SQL",
		"8.21SQL",
		"8.20SQL",
		"8.13SQL",
		"8.12SQL",
		"8.20UF2000",
		"8.21UF2000",
		"8.12Acc",
		"8.11Acc",
		"8.10Acc",
		"8.00Acc" };//U8Version key must use 'U' and 'V' , lower case not approve.
	static {
		// The property replaces the whole default list instead of adding to it. Entries are split
		// on commas and trimmed, so "8.52SQL, 8.51SQL" gives two entries, "a,,b" also gives two,
		// and an empty value gives an empty array.
		String strU8Version = System.getProperty("U8Version");
		if (strU8Version != null) {
			StringTokenizer st = new StringTokenizer(strU8Version, ",");
			ArrayList list = new ArrayList();
			while (st.hasMoreTokens()) {
				list.add(st.nextToken().trim());
			}
			U8VERSIONS = new String[list.size()];
			list.toArray(U8VERSIONS);
		}
	}

	//是否弹出模板中修改过向导公式的警告
	public static boolean MODIFY_DX_TEMPLATE = false;
	static {
		String strModifyDxTemplate = System.getProperty("modifyDxTemplate");
		if (strModifyDxTemplate != null) {
			MODIFY_DX_TEMPLATE = Boolean.valueOf(strModifyDxTemplate).booleanValue();
		}
	}

	/**
	 * 在登陆界面的背景页面地址
	 */
	public static final String LOGIN_BACK_URL = System.getProperty("login_pic");
	/**
	 * 关于界面的背景页面地址
	 */
	public static final String ABOUT_BACK_URL = System.getProperty("about_pic");
	
	/**
	 * 是否启用多组织，默认值为false
	 */
	public static boolean USING_MULTIORG = false;
	static {
		String strUseMultiOrg = System.getProperty("isMultiOrg");
		if (strUseMultiOrg != null) {
			USING_MULTIORG = Boolean.valueOf(strUseMultiOrg).booleanValue();
		}
	}
	
	/**
	 * 是否启用BI 默认不启用
	 */
	public static boolean ENABLE_BI = false;
	static {
		String strEnableBI = System.getProperty("enableBI");
		if (strEnableBI != null) {
			ENABLE_BI = Boolean.valueOf(strEnableBI).booleanValue();
		}
	}
	/**
	 * 数据库版本，默认为6.0
	 */
	public static String DB_VERSION = "6.0";
	
	static{
		// Kept as text and not checked; it stays 6.0 when dbVersion is absent.
		String strDBVersion = System.getProperty("dbVersion");
		if (strDBVersion != null) {
			DB_VERSION = strDBVersion;
		}
	}
	
}
