/*
 * Builds and dispatches this client's HTTP calls to the platform backend: time, server-list,
 * notice and config sync, account login and registration, password and phone management, and
 * per-channel login and order creation. Each method resolves a URL, either from an interface id
 * through getRequestUrl or as a literal string, then creates a DataHandler carrying the caller's
 * reqID, an HTTP method and sometimes RuntimeData's app key. It sets a request type and named
 * parameters on that handler and passes handler and listener to the WebInterface singleton. Every
 * method returns void, so results reach the caller only through the DataListener. The class holds
 * no state; shared app and device fields are read from the RuntimeData singleton at call time.
 */
package cn.syrerel.platform;

import android.text.TextUtils;

import cn.syrerel.platform.http.DataHandler;
import cn.syrerel.platform.http.DataListener;
import cn.syrerel.platform.http.WebInterface;
import cn.syrerel.platform.util.DeviceUtil;
import cn.syrerel.platform.util.EvpUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Static-only helper. Its request methods are package-private, so only code in cn.syrerel.platform
 * can start these calls.
 */
public final class HttpRequestAgent {

	/**
	 * The private constructor blocks instantiation; callers use the static methods directly.
	 */
	private HttpRequestAgent() {}
	
	/**
	 * Adds the common client fields to a request. Nine come from RuntimeData: appid, serverid,
	 * uuid, ver, source, model, mac (through getMacAddress) and imei, plus os from DeviceUtil.
	 * With hasTimestamp true a tenth field, ts, is added. So a login call sends its own fields
	 * plus ten shared ones, while a sync call sends nine. The values are read when the request is
	 * built, not cached, so later changes to RuntimeData show up in later requests.
	 */
	private static void appendClientParam(DataHandler handler, boolean hasTimestamp) {
		RuntimeData rt = RuntimeData.getInstance();
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("serverid", rt.serverId);
    	handler.setRequestParam("uuid", rt.uuid);
    	handler.setRequestParam("ver", rt.version);
    	handler.setRequestParam("source", rt.source);
    	handler.setRequestParam("os", DeviceUtil.getOS());
    	handler.setRequestParam("model", rt.model);
    	handler.setRequestParam("mac", rt.getMacAddress());
    	handler.setRequestParam("imei", rt.imei);
    	
    	// In this class, every handler built with rt.appKey also gets a ts field, either through
    	// this flag or set by hand as in requestFindpwdSms. Callers that pass false all built
    	// their handler without the key. Keep the two together when adding a method.
    	if (hasTimestamp) {
    		// The request time is converted with Long.toString, so it goes out as a plain decimal
    		// string, for example 1234 becomes "1234".
    		handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	}
	}
	
	/**
	 * Maps an HttpDefine interface id to its URL through EvpUtil. The method is package-private,
	 * so other classes in this package can resolve the same ids.
	 */
	static String getRequestUrl(int interfaceID) {
		return EvpUtil.getHttpUrl(interfaceID);
	}
	/**
	 * 同步服务器时间
	 * @param reqID 交易ID
	 * @param listener 监听器
	 */
	static void syncServerTime(int reqID, DataListener listener) {
    	// This is the only request here built with the one-argument DataHandler constructor. It
    	// sets no HTTP method, no request type and no parameters, so all of these are left to
    	// DataHandler's defaults.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_TIME);
    	DataHandler handler = new DataHandler(reqID);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}

	/**
	 * 同步服务器列表
	 * @param sandbox 是否正式版本的测试
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void syncServerList(boolean sandbox, int reqID, DataListener listener) {
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_SERVERLIST);
    	// Sync requests use the two-argument constructor without the app key and pass false to
    	// appendClientParam, so they carry no ts.
    	DataHandler handler = new DataHandler(reqID,"POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	// The boolean is sent as a string: true becomes "1" and false becomes "0".
    	handler.setRequestParam("sandbox", sandbox ? "1":"0");
    	appendClientParam(handler, false);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 同步公告
	 * @param msgtype 公告类型
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void syncMessage(String msgtype, int reqID, DataListener listener) {
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_MESSAGE);
    	DataHandler handler = new DataHandler(reqID,"POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	// msgtype is forwarded unchecked; a null or empty value goes to setRequestParam as given.
    	handler.setRequestParam("msgtype", msgtype);
    	appendClientParam(handler, false);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	static void syncOnlineConfig(int reqID, DataListener listener) {
		// Unlike most methods here, the URL is a literal string, not an interface id resolved by
		// EvpUtil. This is also the only request in the class built with "GET", so the same
		// parameters travel however DataHandler encodes a GET.
		String url = "http://203.0.113.10:8008/service/sync/onlineconfig";
    	DataHandler handler = new DataHandler(reqID, "GET");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	appendClientParam(handler, false);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	//获取推荐应用列表
	static void syncAppRecommend(int reqID, DataListener listener){
    	// The request carries only the nine shared client fields; no method-specific parameter is
    	// added.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_APPRECOMMEND);
    	DataHandler handler = new DataHandler(reqID,"POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	appendClientParam(handler, false);
      	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	//获取更新包下载地址
	static void syncAppVersion(int reqID, DataListener listener){
    	// Shaped exactly like syncAppRecommend apart from the interface id: a POST of the nine
    	// shared fields with REQUEST_DATA.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_APPVERSION);
    	DataHandler handler = new DataHandler(reqID,"POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	appendClientParam(handler, false);
      	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	//资源更新传递参数
	static void syncAppResVersion(HashMap<String, String> params, int reqID, DataListener listener){
		// Serializes the caller's map into one JSON text. For example, {"res":"3"} becomes the
		// string {"res":"3"}, which is then sent as the single parameter data.
		JSONObject  jsonObject = new JSONObject (params);
		String args = jsonObject.toString();
		// If serialization produces null, the method returns without calling WebInterface, so the
		// listener receives nothing for this reqID.
		if(args != null){
	    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_SYNC_APPRESVERSION);
	    	DataHandler handler = new DataHandler(reqID, "POST");
	    	handler.setRequestType(Constants.REQUEST_DATA);
	    	// The whole map travels as one JSON-encoded field, so its keys are not separate
	    	// request parameters. The shared client fields are added next to it, not inside it.
	    	handler.setRequestParam("data", args);
	    	appendClientParam(handler, false);
	    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
		}
	}
	/**
	 * 请求账号列表
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestAccountList(int reqID, DataListener listener) {
		// Account requests pass rt.appKey as the third DataHandler argument; what the handler does
		// with it is defined in DataHandler.
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_LIST);
    	// The account list asks for no parameters of its own; the request is just the ten shared
    	// fields, with ts included because the flag is true.
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_DATA);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 账号登录
	 * @param username 用户名
	 * @param password 密码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestLogin(String username, String password, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// The literal URL path ends in loginmerge, while requestLoginMerge below sends the same
    	// username and password fields to the HTTP_SERVICE_ACCOUNT_LOGIN interface id.
    	String url = "http://203.0.113.10:8008/service/account/loginmerge";
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	// REQUEST_LOGIN marks the login-style calls. The same type is used for registration and
    	// for every channel login method in this class.
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("username", username);
    	handler.setRequestParam("password", password);
    	appendClientParam(handler, true);
    	
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 游客登录
	 * @param password 密码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestGuestLogin(String password, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// Guest login can run with no credentials at all; the shared fields then identify the
		// client.
		String url = "http://203.0.113.10:8008/service/account/guestlogin";
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// The password is added only when it is non-empty. With null or "" the key is left out
    	// entirely, rather than sent as an empty value.
    	if (!TextUtils.isEmpty(password)) 
    		handler.setRequestParam("password", password);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	static void requestWXLogin(String wxappid, String code, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// WeChat login uses a literal URL. wxappid and code are sent unchecked, together with the
		// ten shared fields.
		String url = "http://203.0.113.10:8008/service/wechat/unionlogin";
	
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("wxappid", wxappid);
    	handler.setRequestParam("code", code);
        appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}

	
	/**
	 * 账号合并登录
	 * @param username 账号
	 * @param password 密码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestLoginMerge(String username, String password, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// Same parameter set and request type as requestLogin; only the URL source differs.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("username", username);
    	handler.setRequestParam("password", password);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 手机注册获取短信验证码
	 * @param phone 手机号
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestPhoneRegSms(String phone, int reqID, DataListener listener) {
		// Although typed REQUEST_CMD, this call adds the full shared client fields. The other CMD
		// account calls below set only appid and ts by hand.
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_PHONEREGSMS);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("phone", phone);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 手机注册提交
	 * @param phone 手机号
	 * @param code 验证码
	 * @param password 密码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestPhoneReg(String phone, String code, String password, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// Phone registration uses REQUEST_LOGIN, not CMD. The phone number is sent under the key
    	// username, beside code and password.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_PHONEREG);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("code", code);
    	handler.setRequestParam("username", phone);
    	handler.setRequestParam("password", password);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 手机找回密码获取验证码
	 * @param phone 手机号
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestFindpwdSms(String phone, int reqID, DataListener listener) {
		// This call does not use appendClientParam. Only appid and ts are added by hand, so uuid,
		// mac, imei and the other shared fields are not sent.
		RuntimeData rt = RuntimeData.getInstance();
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_FINDPWDSMS);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("phone", phone);
    	handler.setRequestParam("appid", rt.appId);
    	// ts is built the same way as in appendClientParam, so these hand-built requests still
    	// follow the rule that key-bearing handlers carry ts.
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 手机找回密码提交
	 * @param phone 手机号
	 * @param code 验证码
	 * @param newpwd 新密码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestFindpwd(String phone, String code, String newpwd, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// The new password goes out under the key password, not newpwd, while requestChangepwd
		// uses newpwd.
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_FINDPWD);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("phone", phone);
    	handler.setRequestParam("code", code);
    	handler.setRequestParam("password", newpwd);
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 邮件找回密码
	 * @param email 邮箱地址
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestFindpwdEmail(String email, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// Email recovery sends email, appid and ts only, in the same hand-built pattern as the
		// phone recovery calls.
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_FINDPWDEMAIL);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("email", email);
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 绑定手机发送验证码
	 * @param phone 手机号
	 * @param sessionid 会话号
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestBindphoneSms(String phone, String sessionid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// Binding calls need a session: sessionid is sent with the phone, plus appid and ts.
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_BINDPHONESMS);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("phone", phone);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 绑定手机提交
	 * @param code 验证码
	 * @param sessionid 会话号
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestBindPhone(String code, String password, String sessionid, int reqID, DataListener listener) {
		// The password parameter is not in the Javadoc. It is optional and is added only when
		// non-empty, after appid and ts.
		RuntimeData rt = RuntimeData.getInstance();
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_BINDPHONE);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("code", code);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	// With password null or "", the request holds only code, sessionid, appid and ts.
    	if (!TextUtils.isEmpty(password)) {
    		handler.setRequestParam("password", password);
    	}
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 修改密码
	 * @param oldpwd 旧密码
	 * @param newpwd 新密码
	 * @param sessionid 会话号
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestChangepwd(String oldpwd, String newpwd, String sessionid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// Both passwords are sent as given under oldpwd and newpwd; any comparison or validation
		// is not done here.
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACCOUNT_CHANGEPWDE);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("oldpwd", oldpwd);
    	handler.setRequestParam("newpwd", newpwd);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("appid", rt.appId);
    	handler.setRequestParam("ts", Long.toString(rt.getRequestTime()));
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 提交激励码
	 * @param code 激励码
	 * @param reqID 交易ID
	 * @param listener 事件监听器
	 */
	static void requestSubmitActivationCode(String code, String sessionid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
		// Like requestPhoneRegSms, this CMD call adds the full shared client fields with ts, not
		// the hand-built appid and ts pair.
		String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ACTIVATIONCODE_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_CMD);
    	handler.setRequestParam("code", code);
    	handler.setRequestParam("sessionid", sessionid);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}

	
	/**
	 * 请求移动MM购买产生的oderid
	 * @param goodsid
	 * @param ordercount
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestMobileMMPayOrderId(String goodsid, String ordercount, String sessionid, int reqID, DataListener listener) {
		// Every order-id method in this class follows this shape. It uses a two-argument POST
		// handler without the app key, the REQUEST_DATA type, and a sessionid, and it never calls
		// appendClientParam. So no device fields or ts are sent.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_MOBILE_MM_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("productid", goodsid);
    	// ordercount is sent only if it is non-empty and all digits. For example, "3" is sent,
    	// while "", null, "3a" and "-1" are dropped and the server sees no ordercount.
    	if (!TextUtils.isEmpty(ordercount) && TextUtils.isDigitsOnly(ordercount)) {
    		handler.setRequestParam("ordercount", ordercount);
    	}
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	/**
	 * 请求移动游戏基地定购产生的oderid
	 * @param consumecode
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestMobileGamePayOrderId(String consumecode, String sessionid, int reqID, DataListener listener) {
		// This order request carries only sessionid and consumecode, with no fee or package id.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_MOBILE_GAME_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("consumecode", consumecode);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求移动游戏基地登录
	 * @param uid
	 * @param key
	 * @param reqID
	 * @param listener
	 */
	static void requestMobileGameLogin(String uid, String key, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// Channel logins share one shape: a POST handler with the app key, REQUEST_LOGIN, the
    	// channel's token fields, and appendClientParam with ts.
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_MOBILE_GAME_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("uid", uid);
    	handler.setRequestParam("key", key);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求电信SDK登录
	 * @param ttoken
	 * @param reqID
	 * @param listener
	 */
	static void requestEGameLogin(String ttoken, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// This login resolves the same interface id as requestTelecomEgamePayOrderId. The two
    	// calls differ only in request type, app key, parameters and the shared fields; the token
    	// is sent under the key teg_code.
    	String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_TELECOM_EGAME_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("teg_code", ttoken);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}	
	
	
	/**
	 * 请求联通沃支付产生的orderid
	 * @param deviceip
	 * @param devicemac
	 * @param consumecode
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestUnicomwoPayOrderId(String deviceip, String devicemac, String consumecode, String sessionid, int reqID, DataListener listener) {
		// The caller supplies the device IP and MAC here. They are sent as given, apart from the
		// mac that appendClientParam would read from RuntimeData.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_UNICOM_WO_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("deviceip", deviceip);
    	handler.setRequestParam("devicemac", devicemac);
    	handler.setRequestParam("consumecode", consumecode);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * Shares its interface id with requestEGameLogin but sends order fields: sessionid, fee, an
	 * optional packageid and an optional ischild.
	 */
	static void requestTelecomEgamePayOrderId(String fee, String goodsid, String sessionid, String isChild, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_TELECOM_EGAME_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// The package id must be digits here. For example, "12" is sent as packageid but "p12" is
    	// dropped, whereas most order methods below accept any non-empty goodsid.
    	if (!TextUtils.isEmpty(goodsid) && TextUtils.isDigitsOnly(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	// ischild follows the same digits-only rule, so "0" or "1" pass and "" or "yes" are
    	// omitted.
    	if (!TextUtils.isEmpty(isChild) && TextUtils.isDigitsOnly(isChild))
        	handler.setRequestParam("ischild", isChild);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 请求安智登录
	 * @param sid
	 * @param reqID
	 * @param listener
	 */
	static void requestAnzhiLogin(String sid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_ANZHI_LOGIN);
    	// The login token named sid goes out under sid. The handler carries the app key, and the
    	// ten shared fields are appended last.
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("sid", sid);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求安智购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestAnzhiPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_ANZHI_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Unlike the telecom order call, only emptiness is checked, so "p12" is sent as packageid,
    	// while null or "" leaves the key out.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求UC登录
	 * @param sid
	 * @param reqID
	 * @param listener
	 */
	static void requestUCLogin(String sid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_UC_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Same sid-only login shape as requestAnzhiLogin, differing only in interface id.
    	handler.setRequestParam("sid", sid);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求UC购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestUCPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_UCPAY_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// fee is always set, even when null or empty. Only packageid is conditional.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 请求乐越登录
	 * @param user_token
	 * @param mem_id
	 * @param reqID
	 * @param listener
	 */
	static void requestlaoYueLogin(String user_token, String mem_id, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	// Literal URL. The channel name is hard-coded as the channel parameter with the value
    	// "laoyue" beside user_token and mem_id, so the server can tell which channel sent the
    	// token.
    	String url = "http://203.0.113.10:8008/service/oauth/login";
    	
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("user_token", user_token);
    	handler.setRequestParam("mem_id", mem_id);
    	handler.setRequestParam("channel", "laoyue");
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求乐越支付
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestlaoYuePayOrderId( String goodsid, String sessionid, int reqID, DataListener listener) {
    	// This order request sends no fee, only sessionid and an optional packageid, to a literal
    	// URL.
    	String url = "http://203.0.113.10:8008/mobilepay/laoyue/submit";
    	
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求小米登录
	 * @param uid
	 * @param session
	 * @param reqID
	 * @param listener
	 */
	static void requestXiaoMiLogin(String uid, String session, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_XIAOMI_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Sends uid and session as given; neither is checked for emptiness before dispatch.
    	handler.setRequestParam("uid", uid);
    	handler.setRequestParam("session", session);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求小米购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestXiaoMiPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_XIAOMIPAY_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same fee-plus-optional-packageid body as the other order calls; a goodsid of "" yields a
    	// request with only sessionid and fee.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求OPPO登录
	 * @param token
	 * @param token_secret
	 * @param reqID
	 * @param listener
	 */
	static void requestOppoLogin(String token, String token_secret, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_OPPO_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Both OAuth-style values, token and token_secret, are forwarded unchanged.
    	handler.setRequestParam("token", token);
    	handler.setRequestParam("token_secret", token_secret);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
		
	/**
	 * 请求OPPO购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestOppoPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_OPPO_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// As in the other order calls, the goodsid argument is renamed to packageid on the wire.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求快客登录
	 * @param uid
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestKKLogin(String uid, String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_KK_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// token is set before uid. Both are sent unconditionally, followed by the shared fields
    	// with ts.
    	handler.setRequestParam("token", token);
    	handler.setRequestParam("uid", uid);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求快客购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestKKPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_KK_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same three-field order body as the neighbouring order methods.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求多酷登录
	 * @param uid
	 * @param session
	 * @param reqID
	 * @param listener
	 */
	static void requestDuokuLogin(String uid, String session, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_DUOKU_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// session and uid are both required by shape, though nothing here checks them for null.
    	handler.setRequestParam("session", session);
    	handler.setRequestParam("uid", uid);
    	
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求多酷购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestDuokuPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_DUOKU_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// The order body is sessionid, fee and an optional packageid; no client fields are
    	// appended.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求360登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void request360Login(String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_360_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// A single token field plus the ten shared fields make up this login.
    	handler.setRequestParam("token", token);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求360购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void request360PayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_360PAY_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// goodsid is renamed to packageid here as elsewhere; empty values omit the key.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求联想登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestLenovoLogin(String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_LENOVO_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Same token-only login shape as request360Login, differing only in interface id.
    	handler.setRequestParam("token", token);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求联想购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestLenovoPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_LENOVO_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Order request with sessionid, fee and an optional packageid; no app key is passed to
    	// DataHandler.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 请求华为登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestHuaweiLogin(String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_HUAWEI_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Sends a single token; the request type and the shared fields match the other channel
    	// logins.
    	handler.setRequestParam("token", token);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求华为购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestHuaweiPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_HUAWEI_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same order body; only the interface id differs from the calls above.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求金立登录
	 * @param gnewinfo
	 * @param reqID
	 * @param listener
	 */
	static void requestGioneeLogin(String gnewinfo, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_GIONEE_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// The gnewinfo argument is sent under the key token, so the server sees the same field
    	// name as the token-based logins.
    	handler.setRequestParam("token", gnewinfo);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求金立购买产生的orderid
	 * @param uid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestGioneePayOrderId(String uid, String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_GIONEE_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	// This order call also sends the caller's uid, set between sessionid and fee, which the
    	// other fee-based order calls do not.
    	handler.setRequestParam("uid", uid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
      	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求百度登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestBaiduLogin(String token, String uid, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_BAIDU_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Token login that also sends uid, much like requestWandoujiaLogin.
    	handler.setRequestParam("token", token);
    	handler.setRequestParam("uid", uid);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求百度购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestBaiduPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_BAIDU_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same order body; goodsid is optional, fee is not.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 请求酷派登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestCoolpadLogin(String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_COOLPAD_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// The token argument is sent under the key code, not token.
    	handler.setRequestParam("code", token);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求酷派购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestCoolpadPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_COOLPAD_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same order body as the other channel order calls.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求机锋登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestGfanLogin(String token, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_GFAN_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Plain token login sharing the common channel-login shape.
    	handler.setRequestParam("token", token);
    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求机锋购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestGfanPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_GFAN_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	// Same order body as the other channel order calls.
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
      	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	
	/**
	 * 请求豌豆荚登录
	 * @param token
	 * @param reqID
	 * @param listener
	 */
	static void requestWandoujiaLogin(String token, String id, int reqID, DataListener listener) {
		RuntimeData rt = RuntimeData.getInstance();
    	String url = getRequestUrl(HttpDefine.HTTP_SERVICE_WANDOUJIA_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", rt.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	handler.setRequestParam("token", token);
    	// The id argument is sent under the key uid.
    	handler.setRequestParam("uid", id);

    	appendClientParam(handler, true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求豌豆荚购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestWandoujiaPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_WANDOUJIA_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求顿行支付
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestDunXngPayOrderId( String goodsid, String sessionid, int reqID, DataListener listener) {
    	// Literal URL. Like the other fee-less order calls, it sends only sessionid and an
    	// optional packageid.
    	String url = "http://203.0.113.10:8008/mobilepay/dunxingpay/submit";
    	
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}

	
	/**************unisdk authentication login********************/
	//qq sdk登录
	static void requestQQLogin(String token, String openid, int reqID, DataListener listener){
		RuntimeData runTime = RuntimeData.getInstance();
    	String url =getRequestUrl(HttpDefine.HTTP_SERVICE_QQ_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", runTime.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// Sends openid and token, then the shared fields with ts, under the common channel-login
    	// shape.
    	handler.setRequestParam("openid", openid);
    	handler.setRequestParam("token", token);
    	appendClientParam(handler,true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);    	
	}
	
	static void request1SDKLogin(String appid,String channelId, String token, String sdkuserid, int reqID, DataListener listener){
		RuntimeData runTime = RuntimeData.getInstance();
    	String url =getRequestUrl(HttpDefine.HTTP_SERVICE_1SDK_LOGIN);
    	DataHandler handler = new DataHandler(reqID, "POST", runTime.appKey);
    	handler.setRequestType(Constants.REQUEST_LOGIN);
    	// All four aggregator fields use the SDK1_ prefix. The caller's appid goes out as
    	// SDK1_appId, separate from the appid that appendClientParam adds from RuntimeData.
    	handler.setRequestParam("SDK1_appId", appid);
    	handler.setRequestParam("SDK1_channelId", channelId);
    	handler.setRequestParam("SDK1_userId", sdkuserid);
    	handler.setRequestParam("SDK1_token", token);
    	appendClientParam(handler,true);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
   
	}
	
	//1sdk生成订单号
	static void request1SDKPayOrderId(String fee, String packageID, String channelId, String sessionid, int reqID, DataListener listener) {
		// Besides the usual order fields, this call forwards the channel id as SDK1_channelId, and
		// only when it is non-empty.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_1SDK_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(packageID)) 
    		handler.setRequestParam("packageid", packageID);
    	// Each optional key is checked on its own, so packageid may be sent without SDK1_channelId
    	// or the other way round.
    	if (!TextUtils.isEmpty(channelId)) 
    		handler.setRequestParam("SDK1_channelId", channelId);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/******************UNISDK PAY **************************/
	/**
	 * 请求google play购买产生的
	 * @param fee
	 * @param packageID
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestGooglePayOrderId(String fee, String packageID, String sessionid, int reqID, DataListener listener) {
		// Order creation with the common body; packageID is sent as packageid when non-empty.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_GOOGLE_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(packageID)) 
    		handler.setRequestParam("packageid", packageID);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求google play购产生的订单反馈
	 * @param notifydata
	 * @param signaturedata
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestGooglePayNotify(String notifydata, String signaturedata, String sessionid, int reqID, DataListener listener) {
		// Sends a completed purchase back for checking: notifydata goes under purchasedata and
		// signaturedata under its own name. Both are sent unconditionally, with no fee or package
		// id.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_GOOGLE_NOTIFY);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("purchasedata", notifydata);
    	handler.setRequestParam("signaturedata", signaturedata);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求wechat购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestWechatPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		// Same order body as the channel order calls; only the interface id differs.
		String url = getRequestUrl(HttpDefine.HTTP_MOBILEPAY_WEIXIN_SUBMIT);
    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求alipay 购买产生的orderid
	 * @param fee
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestAliPayOrderId(String fee, String goodsid, String sessionid, int reqID, DataListener listener) {
		// Literal URL instead of an interface id; the body is sessionid, fee and an optional
		// packageid.
		String url="http://203.0.113.10:8008/mobilepay/alipayapp/submit";

    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	handler.setRequestParam("fee", fee);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
	
	/**
	 * 请求UUC金币充值
	 * @param goodsid
	 * @param sessionid
	 * @param reqID
	 * @param listener
	 */
	static void requestUUCOrderId(String goodsid, String sessionid, int reqID, DataListener listener) {
		// This literal URL uses a different host from the other literal URLs in this class. The
		// request sends only sessionid and an optional packageid, with no fee.
		String url="http://pay.example/mobilepay/uucun/submitpackageid";

    	DataHandler handler = new DataHandler(reqID, "POST");
    	handler.setRequestType(Constants.REQUEST_DATA);
    	handler.setRequestParam("sessionid", sessionid);
    	if (!TextUtils.isEmpty(goodsid)) 
    		handler.setRequestParam("packageid", goodsid);
    	WebInterface.getInstance().excuteHttpRequest(url, handler, listener);
	}
}
