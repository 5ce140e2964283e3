/*
 * Checked exception that carries a resource id and optional parameters instead of message text,
 * plus an optional UfoException source. getMessage follows the source chain to the innermost
 * exception and returns its resource id; the parameters are never merged in. Every field can be
 * replaced after construction.
 */
package nc.util.iufo.pub;

public class UfoException extends Exception {
	private String m_strExceptionResId;

	private String[] m_strParams;

	private UfoException m_exSource;

	/**
	 * Leaves the resource id null, so getMessage returns null unless a source is set.
	 */
	public UfoException() {
	}

	public UfoException(String exResourceId) {
		this.m_strExceptionResId = exResourceId;
	}

	public UfoException(String exResourceId, String[] strParams) {
		this.m_strExceptionResId = exResourceId;
		this.m_strParams = strParams;
	}

	/**
	 * The source is kept in its own field rather than as the Throwable cause, so getCause and
	 * printed stack traces do not show it.
	 */
	public UfoException(String exResourceId, UfoException source) {
		this(exResourceId);
		this.m_exSource = source;
	}

	public UfoException(String exResourceId, String[] strParams,
			UfoException source) {
		this(exResourceId, strParams);
		this.m_exSource = source;
	}

	public String getExResourceId() {
		return this.m_strExceptionResId;
	}

	public String getMessage() {
		if (this.m_exSource != null) {
			return this.m_exSource.getMessage();
		}
		return this.m_strExceptionResId;
	}

	public String[] getParams() {
		return this.m_strParams;
	}

	public UfoException getSource() {
		return this.m_exSource;
	}

	public void setSource(UfoException source) {
		this.m_exSource = source;
	}

	public void setExResourceId(String newExResId) {
		this.m_strExceptionResId = newExResId;
	}

	public void setParams(String[] newParams) {
		this.m_strParams = newParams;
	}
}
