package nc.pub.iufo.communication;

import java.io.Serializable;

/**
 * UFO返回.
 * 
 * 
 */
public interface IServerResponse extends Serializable {
	// 此接口无方法，只作为类标志
}
