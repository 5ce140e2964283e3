/*
 * Serializable bean for one metadata driver entry. It carries the driver class name, the meta
 * type, a sequence number and a display name through plain accessors.
 */
package uap.pub.ae.meta.driver;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

/**
 * 元数据驱动配置
 */
public class MetaDriverConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	private String driverClzName;
	private String metaType;
	private int sequenceNumber;
	private String displayName;

	public String getDriverClzName() {
		return driverClzName;
	}

	public void setDriverClzName(String driverClzName) {
		this.driverClzName = driverClzName;
	}

	public String getMetaType() {
		return metaType;
	}

	public void setMetaType(String metaType) {
		this.metaType = metaType;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Configs are equal by driver class and meta type, the type ignoring case as in type lookup;
	 * sequence number and display name are for display only.
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so comparing with null gives false.
		if (!(obj instanceof MetaDriverConfig))
			return false;
		MetaDriverConfig other = (MetaDriverConfig) obj;
		return Objects.equals(driverClzName, other.driverClzName)
				&& Objects.equals(StringUtils.lowerCase(metaType), StringUtils.lowerCase(other.metaType));
	}

	@Override
	public int hashCode() {
		// Lower-casing the type, as equals does, keeps the hash contract: configs that differ only
		// in type case, such as XML and xml, get the same hash. StringUtils.lowerCase leaves a
		// null type as null.
		return Objects.hash(driverClzName, StringUtils.lowerCase(metaType));
	}
}
