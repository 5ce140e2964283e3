package nc.pub.iufo.communication;

import java.io.Serializable;

/**
 * UFO请求
 * 
 * 
 */
public interface IClientRequest extends Serializable {
	// 此接口无方法，只作为类标志
}
