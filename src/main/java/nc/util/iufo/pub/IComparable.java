package nc.util.iufo.pub;

/**
 * A single comparison callback that takes two objects and returns an int result.
 */
public abstract interface IComparable {
	public abstract int compare(Object first, Object second);
}
