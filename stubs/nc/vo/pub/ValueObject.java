// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub;

import java.io.Serializable;

/**
 * A value object: it names its entity and checks its own state. Serializable, as value objects
 * travel between client and server.
 */
public abstract class ValueObject implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract String getEntityName();

	public abstract void validate() throws ValidationException;
}
