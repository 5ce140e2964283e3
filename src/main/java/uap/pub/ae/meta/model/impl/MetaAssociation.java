/*
 * Default IMetaAssociation bean, mapped to table columns through its field annotations. Each
 * endpoint has two forms. One is a combined entity meta ID, which is marked as not a column. The
 * other is a meta type plus business ID pair, which is mapped. When one form is empty, its getter
 * derives it from the other form through MetaUtilities on read and does not store the result. An
 * object with only the mapped columns filled still reports entity meta IDs, and an object built
 * from IDs still reports the type and business ID.
 */
package uap.pub.ae.meta.model.impl;

import nc.pub.iufo.annotation.DBColumnIgnore;
import nc.pub.iufo.annotation.DBColumnName;
import nc.pub.iufo.annotation.DBPrimaryKey;

import org.apache.commons.lang.StringUtils;

import uap.pub.ae.meta.model.AssociationType;
import uap.pub.ae.meta.model.IMetaAssociation;
import uap.pub.ae.meta.util.MetaUtilities;

/**
 * 元数据关联关系默认实现
 * 
 */
public class MetaAssociation implements IMetaAssociation {
	private static final long serialVersionUID = -8418219468099294590L;
	@DBPrimaryKey
	@DBColumnName(value = "pk_association")
	private String id;
	/**
	 * Not a column. When this field is empty, getStartEntityMetaID rebuilds the value from
	 * startEntityMetaType and startEntityBusinessId.
	 */
	@DBColumnIgnore
	private String startEntityMetaID;
	@DBColumnName(value = "src_attributeid")
	private String startAttributeMetaID;
	@DBColumnName(value = "associationtype")
	private int associationType = AssociationType.DEPENDENCY;
	@DBColumnIgnore
	private String endEntityMetaID;
	@DBColumnName(value = "tar_attributeid")
	private String endAttributeMetaID;
	@DBColumnName(value = "note")
	private String description;

	// 起点、终点元数据类型及业务ID
	@DBColumnName(value = "src_metatype")
	private String startEntityMetaType;
	@DBColumnName(value = "src_businessid")
	private String startEntityBusinessId;
	@DBColumnName(value = "tar_metatype")
	private String endEntityMetaType;
	@DBColumnName(value = "tar_businessid")
	private String endEntityBusinessId;

	public MetaAssociation() {

	}

	public String getID() {
		return id;
	}

	@Override
	public void setID(String id) {
		this.id = id;
	}

	/**
	 * An ID set explicitly wins. Example: with the ID null and both type and business ID set, the
	 * result is genMetaID(type, businessId). With the ID null and the business ID empty, the
	 * result is null, because all three checks must pass.
	 */
	public String getStartEntityMetaID() {

		if (StringUtils.isEmpty(this.startEntityMetaID)
				&& !StringUtils.isEmpty(this.startEntityMetaType)
				&& !StringUtils.isEmpty(this.startEntityBusinessId)) {
			return MetaUtilities.genMetaID(this.startEntityMetaType,
					this.startEntityBusinessId);
		}

		return this.startEntityMetaID;
	}

	public void setStartEntityMetaID(String startEntityMetaID) {
		this.startEntityMetaID = startEntityMetaID;
	}

	public String getStartAttributeMetaID() {
		return startAttributeMetaID;
	}

	public void setStartAttributeMetaID(String startAttributeMetaID) {
		this.startAttributeMetaID = startAttributeMetaID;
	}

	public int getAssociationType() {
		return associationType;
	}

	public void setAssociationType(int associationType) {
		this.associationType = associationType;
	}

	/**
	 * Uses the same rule as getStartEntityMetaID for the end point. The stored ID comes first;
	 * otherwise the ID is generated only when the end type and business ID are both non-empty.
	 */
	public String getEndEntityMetaID() {

		if (StringUtils.isEmpty(this.endEntityMetaID)
				&& !StringUtils.isEmpty(this.endEntityMetaType)
				&& !StringUtils.isEmpty(this.endEntityBusinessId)) {
			return MetaUtilities.genMetaID(this.endEntityMetaType,
					this.endEntityBusinessId);
		}

		return this.endEntityMetaID;
	}

	public void setEndEntityMetaID(String endEntityMetaID) {
		this.endEntityMetaID = endEntityMetaID;
	}

	public String getEndAttributeMetaID() {
		return endAttributeMetaID;
	}

	public void setEndAttributeMetaID(String endAttributeMetaID) {
		this.endAttributeMetaID = endAttributeMetaID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the stored type when it is non-empty. Otherwise, when startEntityMetaID is set, it
	 * returns the type part that MetaUtilities parses from that ID. When both are empty, it
	 * returns the stored null or empty value.
	 */
	public String getStartEntityMetaType() {

		if (StringUtils.isEmpty(this.startEntityMetaType)
				&& !StringUtils.isEmpty(this.startEntityMetaID)) {
			return MetaUtilities
					.getMetaTypeFromMetaId(this.startEntityMetaID);
		}

		return this.startEntityMetaType;
	}

	public void setStartEntityMetaType(String startEntityMetaType) {
		this.startEntityMetaType = startEntityMetaType;
	}

	/**
	 * Mirrors getStartEntityMetaType, taking the business ID part of startEntityMetaID while the
	 * field is empty.
	 */
	public String getStartEntityBusinessId() {

		if (StringUtils.isEmpty(this.startEntityBusinessId)
				&& !StringUtils.isEmpty(this.startEntityMetaID)) {
			return MetaUtilities
					.getBusinessIdFromMetaId(this.startEntityMetaID);
		}

		return this.startEntityBusinessId;
	}

	public void setStartEntityBusinessId(String startEntityBusinessId) {
		this.startEntityBusinessId = startEntityBusinessId;
	}

	/**
	 * Uses the same fallback as the start-side getter, parsing endEntityMetaID instead.
	 */
	public String getEndEntityMetaType() {
		if (StringUtils.isEmpty(this.endEntityMetaType)
				&& !StringUtils.isEmpty(this.endEntityMetaID)) {
			return MetaUtilities.getMetaTypeFromMetaId(this.endEntityMetaID);
		}
		return this.endEntityMetaType;
	}

	public void setEndEntityMetaType(String endEntityMetaType) {
		this.endEntityMetaType = endEntityMetaType;
	}

	/**
	 * Falls back to the business ID part of endEntityMetaID only while endEntityBusinessId is
	 * empty.
	 */
	public String getEndEntityBusinessId() {

		if (StringUtils.isEmpty(this.endEntityBusinessId)
				&& !StringUtils.isEmpty(this.endEntityMetaID)) {
			return MetaUtilities
					.getBusinessIdFromMetaId(this.endEntityMetaID);
		}

		return this.endEntityBusinessId;
	}

	public void setEndEntityBusinessId(String endEntityBusinessId) {
		this.endEntityBusinessId = endEntityBusinessId;
	}
}
