package nc.pub.iufo.objectpool;

/**
 * 池资源查找器, 可根据池查找到特定的对象资源
 * 
 * 
 */
public interface IPooledObjectSearcher {

	/**
	 * 从池资源数组中查找一个满足条件的PooledObject对象.
	 * 
	 * @param objs
	 *            :池资源数组,不能为null
	 * @param clue
	 *            :检索线索,可以为null.
	 * @return 返回满足条件的资源对象, 为null表示不存在
	 */
	public PooledObject findOneObject(PooledObject[] objs, Object clue);
}
