/*
 * Wraps one pooled object with an optional unique id and the thread now using it. The pool treats
 * an entry as free when that thread is unset or has ended. Getters and setters are synchronized on
 * the wrapper.
 */
package nc.pub.iufo.objectpool;

import java.io.Serializable;

/**
 * 可用于对象池的对象必须包装在该类中使用. 注意:如果某个对象需要和别的对象关联, 则必须包装这个关联的对象, 较典型的例子是java.sql.PreparedStatement和java.sql.Connection
 * 
 * 
 */
public class PooledObject implements Serializable {
	private Object m_oInnerObject = null;

	private Object m_oUniqueID = null;

	private Thread m_oUseingThread = null;

	/**
	 * PooledObject 构造子注解。
	 */
	private PooledObject() {
		super();
	}

	/**
	 * PooledObject 构造子注解。
	 */
	public PooledObject(Object innerObj, Object uniqueID, Thread usingThread) {
		super();
		// A null inner object is refused; the id and the using thread may be null.
		if (innerObj == null)
			throw new IllegalArgumentException("Pooled Object can not be null!");
		setInnerObject(innerObj);
		setUniqueID(uniqueID);
		setUseingThread(usingThread);
	}

	/**
	 * 检查引用对象和唯一ID是否和该池对象的指向对象及唯一ID相同
	 * @param innerObj 引用对象
	 * @param uniqueID 唯一ID
	 * @return true=引用对象和唯一ID均相等/false=二者之一不相等
	 */
	public boolean equalsTo(Object innerObj, Object uniqueID) {
		// Ids are compared with equals and inner objects by reference. When both ids are null only
		// the reference counts, one null id never matches, and otherwise both must agree.
		if (uniqueID == null && getUniqueID() == null)
			return getInnerObject() == innerObj;
		else if (uniqueID == null && getUniqueID() != null)
			return false;
		else if (uniqueID != null && getUniqueID() == null)
			return false;
		else
			return getInnerObject() == innerObj
					&& getUniqueID().equals(uniqueID);
	}

	/**
	 * 获取内部对象句柄
	 * 
	 * @return 内部对象
	 */
	public synchronized Object getInnerObject() {
		return m_oInnerObject;
	}

	/**
	 * 获取唯一ID
	 * 
	 * @return 唯一ID
	 */
	public synchronized Object getUniqueID() {
		return m_oUniqueID;
	}

	/**
	 * 获取当前使用它的线程
	 * 
	 * @return 当前使用它的线程
	 */
	public synchronized Thread getUseingThread() {
		return this.m_oUseingThread;
	}

	/**
	 * 是否空闲
	 * 
	 * @return true=空闲/false=非空闲
	 */
	public synchronized boolean isFree() {
		// A thread that ends without freeing its entry thus releases it implicitly, so the entry
		// can be picked again.
		return getUseingThread() == null || !getUseingThread().isAlive();
	}

	/**
	 * 设置内部对象句柄
	 * 
	 * @param newInnerObject
	 */
	public synchronized void setInnerObject(Object newInnerObject) {
		m_oInnerObject = newInnerObject;
	}

	/**
	 * 设置唯一ID
	 * 
	 * @param newUniqueID
	 *            设置的唯一ID
	 */
	public synchronized void setUniqueID(Object newUniqueID) {
		m_oUniqueID = newUniqueID;
	}

	/**
	 * 设置当前使用它的线程
	 * 
	 * @param newUseingThread
	 *            当前使用它的线程
	 */
	public synchronized void setUseingThread(Thread newUseingThread) {
		m_oUseingThread = newUseingThread;
	}
}
