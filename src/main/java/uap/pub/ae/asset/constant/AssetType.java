/*
 * Holds four string constants that name the asset types of deleted assets, each a public constant
 * in a final class.
 */
package uap.pub.ae.asset.constant;

public final class AssetType {
	/**
	 * 智能把删除的资产的类型
	 */
	public static final String ASSET_TYPE_SMART = "AESMART";

	/**
	 * 统一元数据删除的资产的类型
	 */
	public static final String ASSET_TYPE_DWMETA = "AEDWMETA";

	/**
	 * 智能cube删除的资产的类型
	 */
	public static final String ASSET_TYPE_CUBE = "AECUBE";

	/**
	 * 统一进数平台删除的资产的类型
	 */
	public static final String ASSET_TYPE_DI = "AEDI";
}
