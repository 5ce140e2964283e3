/*
 * Top node of the metadata category tree. Its ID, code and business ID are one fixed constant, and
 * its name is localized. Its children are impl MetaTypeCategory wrappers, one for each type-level
 * MetaTypeCategory. Each wrapper reports a new root as its parent. The root itself has no parent,
 * no entities and no meta type.
 */
package uap.pub.ae.meta.model.impl;

import java.util.ArrayList;
import java.util.List;

import nc.vo.ml.NCLangRes4VoTransl;

import uap.pub.ae.meta.annotation.MetaModel;
import uap.pub.ae.meta.model.IMetaCategory;
import uap.pub.ae.meta.model.IMetaEntity;

@MetaModel(title = "元数据", resDir = "0310001_0", resID = "00310001-0053", icon = "/images/mm/metadataroot.png")
public final class MetaRootCategory implements IMetaCategory {
	private static final long serialVersionUID = 7302041482592135508L;

	public static final String ROOT_META_ID = "ROOTMETAID";

	public MetaRootCategory() {

	}

	public String getMetaId() {
		return ROOT_META_ID;
	}

	public String getMetaCode() {
		return ROOT_META_ID;
	}

	public String getMetaName() {
		return NCLangRes4VoTransl.getNCLangRes()
				.getStrByID("0310001_0", "00310001-0053");
	}

	public String getMetaDescription() {
		return NCLangRes4VoTransl.getNCLangRes()
				.getStrByID("0310001_0", "00310001-0053");
	}

	public String getMetaType() {
		return null;
	}

	public String getBusinessId() {
		return ROOT_META_ID;
	}

	public boolean hasMetaChildren() {
		return true;
	}

	/**
	 * Builds new wrappers and a new array on every call. An empty list of type categories yields
	 * an empty array.
	 */
	@Override
	public IMetaCategory[] getMetaChildern() {
		List<IMetaCategory> cl = new ArrayList<IMetaCategory>();
		uap.pub.ae.meta.type.MetaTypeCategory[] tcs = uap.pub.ae.meta.type.MetaTypeCategory.getAllMetaTypeCategory();
		for (uap.pub.ae.meta.type.MetaTypeCategory tc : tcs) {
			cl.add(new uap.pub.ae.meta.model.impl.MetaTypeCategory(tc));
		}
		return cl.toArray(new IMetaCategory[cl.size()]);
	}

	public IMetaCategory getMetaParent() {
		return null;
	}

	public IMetaEntity[] getMetaEntities() {
		return null;
	}
}
