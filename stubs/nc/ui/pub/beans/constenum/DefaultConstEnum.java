// Stand-in for the NC platform host, written for this library to run.
package nc.ui.pub.beans.constenum;

/**
 * One choice of a fixed list: the value it stands for and the name shown.
 */
public class DefaultConstEnum {
	private final Object value;

	private final String name;

	public DefaultConstEnum(Object value, String name) {
		this.value = value;
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
