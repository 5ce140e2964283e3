// Stand-in for the NC platform host, written for this library to run.
package nc.bs.framework.common;

/**
 * The values of one invocation context. bizDateTime is in milliseconds.
 */
public class InvocationInfo {
	private String userId;

	private String userDataSource;

	private String groupId;

	private String groupNumber;

	private String hyCode;

	private String langCode;

	private String timeZone;

	private long bizDateTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserDataSource() {
		return userDataSource;
	}

	public void setUserDataSource(String userDataSource) {
		this.userDataSource = userDataSource;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupNumber() {
		return groupNumber;
	}

	public void setGroupNumber(String groupNumber) {
		this.groupNumber = groupNumber;
	}

	public String getHyCode() {
		return hyCode;
	}

	public void setHyCode(String hyCode) {
		this.hyCode = hyCode;
	}

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public long getBizDateTime() {
		return bizDateTime;
	}

	public void setBizDateTime(long bizDateTime) {
		this.bizDateTime = bizDateTime;
	}
}
