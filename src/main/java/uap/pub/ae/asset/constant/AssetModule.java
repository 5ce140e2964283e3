/*
 * Holds four string codes for modules, each a public constant in a final class with no other
 * members.
 */
package uap.pub.ae.asset.constant;

public final class AssetModule {
	/**
	 * 资产模块
	 */
	public static final String ASSET_MODULE_SMART="0320";
	/**
	 * 统一元数据模块
	 */
	public static final String ASSET_MODULE_DWMETA="0310";
	/**
	 * 智能cube模块
	 */
	public static final String ASSET_MODULE_CUBE="0323";
	/**
	 * 统一进数平台模块
	 */
	public static final String ASSET_MODULE_DI="0313";
}
