// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.comn;

/**
 * The security token of the current thread's calls; each thread has its own, null until set.
 */
public class NetStreamContext {
	private static final ThreadLocal<byte[]> token = new ThreadLocal<byte[]>();

	public static byte[] getToken() {
		return token.get();
	}

	public static void setToken(byte[] value) {
		token.set(value);
	}
}
