/*
 * String keys for three request attributes: the protocol, the client address and the port.
 */
package nc.vo.iufo.pub;

public interface IUFORequestParam {
	/**
	 * 请求过来的 协议
	 */
    public static final String REQUEST_PROTOCOL = "request_protocol";
	/**
	 * 客户机的地址
	 */
    public static final String REQUEST_REMOTEADDR = "request_remoteaddr";	
    public static final String REQUEST_PORT = "request_port";
}
