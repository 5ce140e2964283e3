/*
 * Adapts a type-level MetaTypeCategory into a node of the metadata category tree. Its ID, code and
 * business ID are all the wrapped category's code, and its description repeats the name. Its
 * children are the root categories of the metadata drivers that MetaDriverManager returns for that
 * code, so the tree continues into categories supplied by the drivers.
 */
package uap.pub.ae.meta.model.impl;

import java.util.ArrayList;
import java.util.List;

import uap.pub.ae.meta.annotation.MetaModel;
import uap.pub.ae.meta.driver.IMetaDriver;
import uap.pub.ae.meta.driver.MetaDriverManager;
import uap.pub.ae.meta.model.IMetaCategory;
import uap.pub.ae.meta.model.IMetaEntity;

@MetaModel(title = "元数据分类")
public final class MetaTypeCategory implements IMetaCategory {
	private static final long serialVersionUID = 6472975349318313133L;
	/**
	 * Must be non-null, because every identity getter and getMetaChildern dereference it.
	 */
	private uap.pub.ae.meta.type.MetaTypeCategory typeCategory;

	public MetaTypeCategory(
			uap.pub.ae.meta.type.MetaTypeCategory typeCategory) {
		this.typeCategory = typeCategory;
	}

	public String getMetaId() {
		return this.getTypeCategory().getCode();
	}

	public String getMetaCode() {
		return this.getTypeCategory().getCode();
	}

	public String getMetaName() {
		return this.getTypeCategory().getName();
	}

	public String getMetaDescription() {
		return this.getMetaName();
	}

	public String getMetaType() {
		return null;
	}

	public String getBusinessId() {
		return this.getTypeCategory().getCode();
	}

	public boolean hasMetaChildren() {
		return true;
	}

	/**
	 * Queries MetaDriverManager on each call and adds one child per driver, in the order of the
	 * returned drivers array.
	 */
	@Override
	public IMetaCategory[] getMetaChildern() {
		List<IMetaCategory> cl = new ArrayList<IMetaCategory>();
		IMetaDriver[] drivers = MetaDriverManager.getInstance().getMetaDriversByMetaTypeCategory(this.getTypeCategory().getCode());
		for (IMetaDriver driver : drivers) {
			cl.add(driver.getRootCategory());
		}
		return cl.toArray(new IMetaCategory[cl.size()]);
	}

	/**
	 * Returns a MetaRootCategory, the root that lists this category as a child.
	 */
	public IMetaCategory getMetaParent() {
		return new MetaRootCategory();
	}

	/**
	 * Holds no entities directly and returns null rather than an empty array.
	 */
	public IMetaEntity[] getMetaEntities() {
		return null;
	}

	private uap.pub.ae.meta.type.MetaTypeCategory getTypeCategory() {
		return typeCategory;
	}

}
