// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.common;

/**
 * The invocation context of the current thread. Each thread starts with an empty context; a new
 * thread does not inherit its creator's values.
 */
public class InvocationInfoProxy {
	private static final InvocationInfoProxy instance = new InvocationInfoProxy();

	private final ThreadLocal<InvocationInfo> local = ThreadLocal.withInitial(InvocationInfo::new);

	private InvocationInfoProxy() {
	}

	public static InvocationInfoProxy getInstance() {
		return instance;
	}

	private InvocationInfo info() {
		return local.get();
	}

	public String getUserId() {
		return info().getUserId();
	}

	public void setUserId(String userId) {
		info().setUserId(userId);
	}

	public String getUserDataSource() {
		return info().getUserDataSource();
	}

	public void setUserDataSource(String userDataSource) {
		info().setUserDataSource(userDataSource);
	}

	public String getGroupId() {
		return info().getGroupId();
	}

	public void setGroupId(String groupId) {
		info().setGroupId(groupId);
	}

	public String getGroupNumber() {
		return info().getGroupNumber();
	}

	public void setGroupNumber(String groupNumber) {
		info().setGroupNumber(groupNumber);
	}

	public String getHyCode() {
		return info().getHyCode();
	}

	public void setHyCode(String hyCode) {
		info().setHyCode(hyCode);
	}

	public String getLangCode() {
		return info().getLangCode();
	}

	public void setLangCode(String langCode) {
		info().setLangCode(langCode);
	}

	public String getTimeZone() {
		return info().getTimeZone();
	}

	public void setTimeZone(String timeZone) {
		info().setTimeZone(timeZone);
	}

	public long getBizDateTime() {
		return info().getBizDateTime();
	}

	public void setBizDateTime(long bizDateTime) {
		info().setBizDateTime(bizDateTime);
	}
}
