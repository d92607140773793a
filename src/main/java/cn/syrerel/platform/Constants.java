/*
 * Holds the integer codes and string keys used across the platform package as compile-time
 * constants, grouped by prefix: SDK_ for channel codes, REQUEST_ for request kinds, SUCCESS to
 * ERROR for outcomes, LOGIN_, DATA_ and CMD_ for sub-kinds, and PARAM_ for parameter names.
 * Because each field is a static final primitive or String set from a literal, the value is
 * inlined into classes that read it, so changing a value requires recompiling those callers as
 * well.
 */
package cn.syrerel.platform;

public final class Constants {
	/**
	 * Channel codes are plain ints, not an enum, so any int can be passed where one is expected;
	 * values run 0 to 25 with no gaps, then jump to 30, leaving 26 to 29 unused.
	 */
	public static final int   SDK_NULL = 0;
	public static final int   SDK_MOBILE_MM = 1;
	public static final int   SDK_MOBILE_GAME = 2;
	public static final int   SDK_UNICOM_WO = 3;
	public static final int   SDK_TELECOM_EGAME = 4;
	public static final int   SDK_XIAOMI = 5;
	public static final int   SDK_UC = 6;
	public static final int   SDK_HUAWEI = 7;
	public static final int   SDK_OPPO = 8;
	public static final int   SDK_360 = 9;
	public static final int   SDK_DUOKU = 10;
	public static final int   SDK_91 = 11;
	public static final int   SDK_ANZHI = 12;
	public static final int   SDK_KY = 13;
	public static final int   SDK_KK = 14;
	public static final int   SDK_LENOVO = 15; 	//联想：乐商店+安卓商城
	public static final int   SDK_GIONEE = 16;	//金立
	public static final int   SDK_BAIDU = 17;  	//百度
	public static final int   SDK_COOLPAD = 18;	//酷派
	public static final int   SDK_GFAN = 19;   	//机锋网
	public static final int   SDK_WANDOUJIA = 20;	//豌豆荚
	public static final int   SDK_APPCHINA = 21;  //应用汇
	public static final int   SDK_WECHAT = 22;		//微信支付
	public static final int   SDK_ALIPAY = 23;		//支付宝
	public static final int   SDK_UUC = 24;       //uuc
	public static final int   SDK_DX = 25;       //顿星支付
	public static final int   SDK_LAOYUE = 30;
	
	/**
	 * These three sit in a separate range from 100, and their declaration order differs from their
	 * values (QQ 100, GOOGLE 102, 1SDK 101), so a code's position in the file says nothing about
	 * its number.
	 */
	public static final int   SDK_QQ = 100;       //QQ账号
	public static final int   SDK_GOOGLE = 102;       //Google账号
	public static final int   SDK_1SDK = 101;       //1sdk


	/**
	 * Package-private, so only classes in cn.syrerel.platform can refer to these two strings.
	 */
	static final String WEB_SUCCESS = "success";
	static final String WEB_FAILURE = "failure";
	
	/**
	 * Each group below restarts at 1 (REQUEST_LOGIN, SUCCESS, LOGIN_PLATFORM, DATA_ACCOUNT_LIST
	 * and CMD_BIND_PHONE_SMS all equal 1), so a value only has meaning together with the group it
	 * is read as.
	 */
	static final int REQUEST_LOGIN = 1;  //登陆
	static final int REQUEST_DATA  = 2;  //数据
	static final int REQUEST_CMD   = 3;  //命令
	 
	/**
	 * Outcome codes run 1 to 4, and 0 is not one of them.
	 */
	public static final int SUCCESS = 1; //成功
	public static final int FAILURE = 2; //失败
	public static final int TIMEOUT = 3; //超时
	public static final int ERROR   = 4; //异常
	
	public static final int LOGIN_PLATFORM = 1;
	public static final int LOGIN_THIRD = 2;
	
	/**
	 * Data kinds are contiguous from 1 to 10.
	 */
	public static final int DATA_ACCOUNT_LIST = 1; 
	public static final int DATA_VERSION_UPDATE = 2;
	public static final int DATA_SERVERLIST = 3;
	public static final int DATA_ONLINE_CONFIG = 4;
	public static final int DATA_APP_LIST = 5;
	public static final int DATA_MESSAGE = 6;
	public static final int DATA_PAY_ORDERID = 7;
	public static final int DATA_RES_VERSION = 8;
	public static final int DATA_GOOGLEPAY_NOTIFY = 9;
	public static final int DATA_PAY_ORDERID_DX = 10;
	
	static final String GUEST_DATA_FILE = "gdf.dt";
	
	/**
	 * Command kinds are contiguous from 1 to 8.
	 */
	public static final int CMD_BIND_PHONE_SMS = 1;
	public static final int CMD_BIND_PHONE = 2;
	public static final int CMD_FIND_PWD_SMS = 3;
	public static final int CMD_FIND_PWD = 4;
	public static final int CMD_FIND_PWD_EMAIL = 5;
	public static final int CMD_PHONE_REG_SMS = 6;   //手机号快速注册短信
	public static final int CMD_CHANGE_PWD = 7;
	public static final int CMD_ACTIVATION_CODE = 8; //激活码激活
	
	/**
	 * These are exact key strings, so case matters: tokenSecret is mixed-case while every other
	 * key here is lower-case.
	 */
	public static final String PARAM_PHONE = "phone";
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_MEM_ID = "mem_id";
	public static final String PARAM_SESSION = "session";
	public static final String PARAM_CODE = "code";
	public static final String PARAM_PASSWORD = "password";
	public static final String PARAM_SID = "sid";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_CHANNELID = "channelid";
	public static final String PARAM_PACKAGEID = "packageid";
	public static final String PARAM_USER_TOKEN = "user_token";
	public static final String PARAM_UID        = "uid";
	public static final String PARAM_TOKEN        = "token";
	public static final String PARAM_TOKEN_SECRET        = "tokenSecret";
	public static final String PARAM_OPENID     = "openid";
	public static final String PARAM_ISCHILD     = "ischild";
	public static final String PARAM_FEE            = "fee";
    public static final String PARAM_PRODUCTID      = "productid";
    public static final String PARAM_CONSUMECODE	= "consumecode";
    public static final String PARAM_ORDERCOUNT	= "ordercount";

	/**
	 * Together with the final modifier on the class, this private constructor means the class can
	 * be neither instantiated nor subclassed.
	 */
	private Constants() {}
}
