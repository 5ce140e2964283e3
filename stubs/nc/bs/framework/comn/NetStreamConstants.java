// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.comn;

/**
 * Settings of the client-server stream.
 */
public class NetStreamConstants {
	/** Whether calls to the server compress their stream. */
	public static boolean STREAM_NEED_COMPRESS = false;
}
