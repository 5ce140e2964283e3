/*
 * Runs two base-data checks against a named data source from server code: a version check before a
 * change and a uniqueness check before creation. Each method refuses to run outside the server and
 * swaps the invocation's user data source to the given pool name. It then runs the check and
 * restores the previous data source in a finally block, so the caller's data source comes back
 * whether the check passes or throws.
 */
package nc.pub.ba.util;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.uif2.validation.ValidationFailure;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.util.BDUniqueRuleValidate;
import nc.vo.util.BDVersionValidationUtil;

/**
 * 多数据源版本及创建重复校验工具类，需要放在Server
 *
 */
public class MultiDSValidationUtil {
	
	/**
	 * 修改时版本校验
	 * 
	 * @param bills
	 *            BillVO 或 SuperVO
	 */
	@SuppressWarnings("deprecation")
	public static void validateVersion(Object bills, String poolname) throws BusinessException{
		if (!RuntimeEnv.getInstance().isRunningInServer())
			throw new BusinessException("Can't invoke "
					+ MultiDSValidationUtil.class.getSimpleName()
					+ " from client! ");

		String oldpoolname = InvocationInfoProxy.getInstance()
				.getUserDataSource();
		try {
			InvocationInfoProxy.getInstance().setUserDataSource(poolname);
			BDVersionValidationUtil.validateVersion(bills);

		} finally {
			InvocationInfoProxy.getInstance().setUserDataSource(oldpoolname);
		}
	}
	
	/**
	 * 创建时重复性校验
	 * 
	 * @param vo
	 * @param poolname
	 * @throws BusinessException
	 */
	@SuppressWarnings("deprecation")
	public static void validateUnique(Object vo, String poolname)
			throws BusinessException {
		if (!RuntimeEnv.getInstance().isRunningInServer())
			throw new BusinessException("Can't invoke "
					+ MultiDSValidationUtil.class.getSimpleName()
					+ " from client! ");
		String oldpoolname = InvocationInfoProxy.getInstance()
				.getUserDataSource();
		try {
			InvocationInfoProxy.getInstance().setUserDataSource(poolname);
			BDUniqueRuleValidate uv = new BDUniqueRuleValidate();
			ValidationFailure vf = uv.validate(vo);
			// A failure counts only when it carries an error code. The thrown message is a
			// localized prefix followed by the code, a colon and the failure message.
			if (vf != null && vf.getErrorcode() != null)
				throw new BusinessException(
						NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"1413001_0", "01413001-0119")
								+ vf.getErrorcode() + ":" + vf.getMessage());

		} finally {
			InvocationInfoProxy.getInstance().setUserDataSource(oldpoolname);
		}
	}
	
}
