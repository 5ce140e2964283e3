package nc.pub.iufo.exception;

import nc.vo.pub.BusinessException;

/**
 * Ufo Server端异常
 * 
 * 
 */
public class UFOSrvException extends BusinessException {

	/**
	 * A fixed serial id keeps serialized instances compatible when the class changes.
	 */
	private static final long serialVersionUID = -5842820173552789885L;

	// 捕获的错误实例通过此属性输出.
	public Throwable detail = null;

	/**
	 * UFOSrvException 构造子注解。
	 */
	public UFOSrvException() {
		super();
	}

	/**
	 * UFOSrvException 构造子注解。
	 * 
	 * @param exMessage
	 *            String
	 */
	public UFOSrvException(String exMessage) {
		super(exMessage);
	}

	/**
	 * UFOSrvException 构造子注解。
	 * 
	 * @param exMessage
	 *            String
	 * @param ex
	 *            Throwable
	 */
	public UFOSrvException(String exMessage, Throwable ex) {
		// The cause goes to BusinessException and is published through detail too.
		super(exMessage, ex);
		detail = ex;
	}

}
