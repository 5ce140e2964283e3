// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub;

/**
 * A value object whose attributes can be set by name.
 */
public abstract class CircularlyAccessibleValueObject extends ValueObject {
	private static final long serialVersionUID = 1L;

	public abstract void setAttributeValue(String name, Object value);
}
