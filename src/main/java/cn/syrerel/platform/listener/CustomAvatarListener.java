package cn.syrerel.platform.listener;

import java.util.Map;

public interface CustomAvatarListener {
	/** On success, result holds "md5", the server's name of the picture. */
	void onAvatarUploadResult(int iResultCode, Map<String, String> result);

	/** On success, result holds "path", where the picture was saved. */
	void onAvatarDownloadResult(int iResultCode, int iUserID, Map<String, String> result);
}
