/*
 * Hands out ids from one SequenceGenerator per data source. The source comes from the invocation
 * context when running in the server, and from UserExit otherwise. Generators are cached by name
 * in a static map, and getGE is synchronized so concurrent callers share one generator per name.
 */
package nc.util.iufo.pub;

import java.util.HashMap;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.framework.common.UserExit;
import nc.jdbc.framework.generator.SequenceGenerator;

public class OIDMaker {
	private static HashMap m_geMap = new HashMap();

	public static String getOID() {
		String dsName = getCurrDSName();
		return getGE(dsName).generate();
	}

	public String[] getOIDs(int count) {
		String dsName = getCurrDSName();
		return getGE(dsName).generate(count);
	}

	public static String getCurrDSName() {
		if (RuntimeEnv.getInstance().isRunningInServer()) {
			return InvocationInfoProxy.getInstance().getUserDataSource();
		}
		return UserExit.getInstance().getUserDataSource();
	}

	/**
	 * The check and the put run under the class lock, so two threads cannot create separate
	 * generators for the same name; a null name is a valid HashMap key.
	 */
	public static synchronized SequenceGenerator getGE(String dsName) {
		if (m_geMap.containsKey(dsName)) {
			return (SequenceGenerator) m_geMap.get(dsName);
		}
		SequenceGenerator ge = new SequenceGenerator(dsName);
		m_geMap.put(dsName, ge);
		return ge;
	}
}
