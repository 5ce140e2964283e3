/*
 * Setters AuditUtil calls on objects that are not CircularlyAccessibleValueObject: creator and
 * creation time on add, modifier and modified time on update.
 */
package nc.util.iufo.pub;

import nc.vo.pub.lang.UFDateTime;

public abstract interface IAuditVO {
	public abstract void setCreator(String creator);

	public abstract void setCreationtime(UFDateTime creationtime);

	public abstract void setModifier(String modifier);

	public abstract void setModifiedtime(UFDateTime modifiedtime);
}
