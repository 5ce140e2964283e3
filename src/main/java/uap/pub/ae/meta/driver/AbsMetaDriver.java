/*
 * Gives drivers a shared base in which a MetaDriverConfig supplies the one meta type the driver
 * reports. The other defaults either route to subclass methods or answer from fixed tables keyed
 * by meta type. getMetaElementByMetaId splits an id and hands its parts to the subclass's
 * getMetaElementByBusinessId, and getMetaEntitiesCount counts what getAllMetaEntities returns. The
 * config must be set before getSupportMetaTypes or getMetaTypeCategory is called, since both read
 * it.
 */
package uap.pub.ae.meta.driver;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uap.pub.ae.meta.constant.MetaConstants;
import uap.pub.ae.meta.constant.MetaType;
import uap.pub.ae.meta.exception.MetaException;
import uap.pub.ae.meta.model.IMetaAttribute;
import uap.pub.ae.meta.model.IMetaElement;
import uap.pub.ae.meta.model.IMetaEntity;
import uap.pub.ae.meta.util.MetaUtilities;

/**
 * 元数据驱动的基类实现
 */
public abstract class AbsMetaDriver implements IMetaDriver {

	/**
	 * Null until set through the one-argument constructor or setDriverConfig; the type-reporting
	 * defaults dereference it.
	 */
	private MetaDriverConfig driverConfig;

	public AbsMetaDriver() {

	}

	/**
	 * @param driverConfig
	 *            驱动配置信息
	 */
	public AbsMetaDriver(MetaDriverConfig driverConfig) {
		this();
		this.driverConfig = driverConfig;
	}

	public MetaDriverConfig getDriverConfig() {
		return driverConfig;
	}

	public void setDriverConfig(MetaDriverConfig driverConfig) {
		this.driverConfig = driverConfig;
	}

	@Override
	public String[] getSupportMetaTypes() {
		String metaType = this.getDriverConfig().getMetaType();
		return new String[] { metaType };
	}

	@Override
	public IMetaElement getMetaElementByMetaId(String metaId) {
		if (!MetaUtilities.isValidMetaId(metaId))
			return null;

		String metaType = MetaUtilities.getMetaTypeFromMetaId(metaId);
		String businessId = MetaUtilities.getBusinessIdFromMetaId(metaId);
		return getMetaElementByBusinessId(metaType, businessId);
	}

	@Override
	public String getMetaAssociationTable(String metaType) {
		// Types are matched ignoring case. Any type starting with "di" after lower-casing maps to
		// the DI table, which SmartMeta also shares, and types outside these groups get null.
		if (StringUtils.isEmpty(metaType))
			return null;
		if (MetaType.SMARTMODEL.equalsIgnoreCase(metaType))
			return "ae_relation_smt";
		if (MetaType.CUBE.equalsIgnoreCase(metaType))
			return "ae_relation_dim";
		if (metaType.toLowerCase().startsWith(MetaType.DI))
			return "ae_relation_di";
		if (MetaType.SMARTMETA.equalsIgnoreCase(metaType))
			return "ae_relation_di";
		return null;
	}

	@Override
	public String[] getDependentMetaTypes(String metaType) {
		if (StringUtils.isEmpty(metaType))
			return null;
		List<String> dependentMetaTypes = new ArrayList<String>();
		// For example "cube" yields [NCDB, SmartMeta, SmartModel], and "dijob" yields those three
		// plus "ditrans". An unmatched type gives an empty array, while only null or empty input
		// gives null.
		if (MetaType.SMARTMODEL.equalsIgnoreCase(metaType)) {
			dependentMetaTypes.add(MetaType.DDC);
			dependentMetaTypes.add(MetaType.SMARTMETA);
			dependentMetaTypes.add(MetaType.SMARTMODEL);
		} else if (MetaType.CUBE.equalsIgnoreCase(metaType)) {
			dependentMetaTypes.add(MetaType.DDC);
			dependentMetaTypes.add(MetaType.SMARTMETA);
			dependentMetaTypes.add(MetaType.SMARTMODEL);
		} else if (metaType.toLowerCase().startsWith(MetaType.DI)) {
			dependentMetaTypes.add(MetaType.DDC);
			dependentMetaTypes.add(MetaType.SMARTMETA);
			dependentMetaTypes.add(MetaType.SMARTMODEL);
			dependentMetaTypes.add(MetaType.DITRANS);
		} else if (MetaType.SMARTMETA.equalsIgnoreCase(metaType)) {
			dependentMetaTypes.add(MetaType.DITRANS);
		}
		return dependentMetaTypes.toArray(new String[dependentMetaTypes.size()]);
	}

	@Override
	public IMetaAttribute getMetaAttribute(String entityId, String attributeId) throws MetaException {
		// The entity id is not consulted; the attribute id is resolved as a full meta id, and an
		// element that is not an attribute gives null.
		IMetaElement e = getMetaElementByMetaId(attributeId);
		if(e != null && e instanceof IMetaAttribute) {
			return (IMetaAttribute)e;
		}
		return null;
	}

	@Override
	public String getMetaInfoPaneClass(String metaType) {
		return null;
	}
	
	@Override
	public String getMetaTypeCategory() {
		String metaType = this.getDriverConfig().getMetaType();
		if(StringUtils.isEmpty(metaType)) {
			return "basic";
		}
		if(metaType.equalsIgnoreCase(MetaType.DDC)
				|| metaType.equalsIgnoreCase(MetaType.CUBE)
				|| metaType.equalsIgnoreCase(MetaType.SMARTMETA)
				|| metaType.equalsIgnoreCase(MetaType.SMARTMODEL)) {
			return "basic";
		}
		return "template";
	}
	


	@Override
	public int getMetaEntitiesCount(String metaType) {
		// The metaType argument is not used, so every entity the driver holds is counted. A
		// failure returns -1, which callers can tell apart from an empty store returning 0.
		IMetaEntity[] entities = null;
		try {
			entities = getAllMetaEntities();
		} catch(Exception e) {
			return MetaConstants.NO_VALID_COUNT;
		}
		if(entities == null) {
			return 0;
		}
		return entities.length;
	}

	@Override
	public String getResolveJobClassName() {
		return "uap.pub.ae.meta.job.DefaultMetaResolveJob";
	}
}
