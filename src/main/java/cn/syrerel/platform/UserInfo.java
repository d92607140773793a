/*
 * An immutable holder for the id, user name and nick name that Platform.loginReply reads from a
 * successful login reply; the package-private constructor means only code in this package can
 * create one.
 */
package cn.syrerel.platform;

/**
 * The user that a login reply names.
 */
public class UserInfo {
	private final int userID;
	private final String userName;
	private final String nickName;

	UserInfo(int userID, String userName, String nickName) {
		this.userID = userID;
		this.userName = userName;
		this.nickName = nickName;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getNickName() {
		return nickName;
	}
}
