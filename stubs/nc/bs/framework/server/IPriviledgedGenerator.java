// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.server;

/**
 * Makes a token that lets a server-side thread act without a client call.
 */
public interface IPriviledgedGenerator {
	byte[] genPriviledgedToken();
}
