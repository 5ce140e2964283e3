// Stand-in for the NC platform host, written for this library to run.
package nc.vo.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.uif2.validation.ValidationFailure;

/**
 * Uniqueness check on creation. The objects validated so far are remembered per data source (the
 * current invocation's user data source), for the life of the process. An object equal to one
 * already validated in the same data source is a duplicate; any other passes and is remembered.
 */
public class BDUniqueRuleValidate {
	/** Error code of a duplicate. */
	private static final String DUPLICATE = "DUPLICATE";

	private static final Map<String, Set<Object>> validated = new HashMap<String, Set<Object>>();

	/**
	 * Returns null when the object is unique, else the failure.
	 */
	public ValidationFailure validate(Object vo) {
		String dsName = InvocationInfoProxy.getInstance().getUserDataSource();
		synchronized (validated) {
			Set<Object> seen = validated.computeIfAbsent(dsName, k -> new HashSet<Object>());
			if (seen.add(vo)) {
				return null;
			}
		}
		return new ValidationFailure(DUPLICATE, vo + " already exists in data source " + dsName);
	}
}
