// Stand-in for the NC platform host, written for this library to run.
package nc.vo.pub.lang;

import java.io.Serializable;
import java.util.Date;

/**
 * A point in time, to the millisecond.
 */
public class UFDateTime implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long time;

	public UFDateTime(Date date) {
		time = date.getTime();
	}
}
