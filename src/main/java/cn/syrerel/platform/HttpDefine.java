/*
 * Holds the server host, its two ports, full request URLs and integer request ids for the platform
 * package. The class is package-private, so code outside the package cannot name it, even to read
 * the two fields marked public. Every integer id declared here is distinct, so a new id must avoid
 * all of the values already in use. The full URLs are written out as literals instead of being
 * built from SERVICE_DOMAIN and the port fields, so editing those fields does not change them.
 */
package cn.syrerel.platform;

class HttpDefine {
	/**
	 * Each port string carries its leading colon, so SERVICE_DOMAIN + SERVICE_PORT_1 forms
	 * host:8008 without adding a separator.
	 */
	static final String SERVICE_DOMAIN =  "203.0.113.10";
	static final String SERVICE_PORT_1 = ":8008";
	static final String SERVICE_PORT_2 = ":8000";
	
	/**
	 * The avatar URLs use port 8000, matching SERVICE_PORT_2. The download base ends in a slash,
	 * so a file name can be appended to it directly.
	 */
	static final String HTTP_UPLOAD_IMAGE_NEW = "http://203.0.113.10:8000/set_avatar.php";
	static final String HTTP_DOWNLOAD_IMAGE_NEW = "http://203.0.113.10:8000/avatar/";
	/**
	 * The service and mobilepay URLs all use port 8008, matching SERVICE_PORT_1, on the same host
	 * as the avatar URLs.
	 */
	static final String HTTP_ACCOUNT_LOGIN = "http://203.0.113.10:8008/service/account/loginmerge";
	static final String HTTP_ONLINE_CONFIG = "http://203.0.113.10:8008/service/sync/onlineconfig";
	static final String HTTP_WX_LOGIN = "http://203.0.113.10:8008/service/wechat/unionlogin";
	static final String HTTP_LAOYUE_LOGIN = "http://203.0.113.10:8008/service/oauth/login";
	static final String HTTP_LAOYUE_ORDERID = "http://203.0.113.10:8008/mobilepay/laoyue/submit";
	static final String HTTP_GET_DX_ORDERID = "http://203.0.113.10:8008/mobilepay/dunxingpay/submit";
	public static final String HTTP_ALIPAY_SUBMIT = "http://203.0.113.10:8008/mobilepay/alipayapp/submit";
	public static final String HTTP_ACCOUNT_GUESTLOGIN = "http://203.0.113.10:8008/service/account/guestlogin";
	
	/**
	 * Ids 1 and 2 belong to the image endpoints and 100 to 103 to pay pages; the service block
	 * below starts at 3 so that it does not collide with them.
	 */
	static final int HTTP_DOWNLOAD_IMAGE_PREFIX = 2;
	static final int HTTP_UPLOAD_IMAGE = 1;
	static final int HTTP_MOBILEPAY_PAY_BANK = 102;
	static final int HTTP_MOBILEPAY_PAY_PACKAGE = 103;
	
	
	static final int HTTP_MOBILEPAY_PAY_HISTORY = 101;
	static final int HTTP_MOBILEPAY_PAY_INDEX = 100;
	/**
	 * Carrier ids step by ten from 200. A following value one higher belongs to the same carrier,
	 * for example 210 for submit and 211 for login, or 220 for submit and 221 for notify.
	 */
	static final int HTTP_MOBILEPAY_MOBILE_MM_SUBMIT = 200;    //SDK_MOBILE_MM = 1;
	static final int HTTP_MOBILEPAY_MOBILE_GAME_SUBMIT = 210;  //SDK_MOBILE_GAME = 2;
	static final int HTTP_SERVICE_MOBILE_GAME_LOGIN = 211;
	static final int HTTP_MOBILEPAY_UNICOM_WO_SUBMIT = 220;    //SDK_UNICOM_WO = 3;
	static final int HTTP_MOBILEPAY_UNICOM_WO_NOTIFY = 221;
	static final int HTTP_MOBILEPAY_TELECOM_EGAME_SUBMIT = 230; //SDK_TELECOM_EGAME = 4;
	/**
	 * Per-channel pay submit ids end in 1 and pair with a login id ending in 0 in the block at the
	 * end of the class, for example 321 with 320. Notify ids end in 2, as in 342 and 362. The
	 * trailing comments name the matching SDK_ code in Constants.
	 */
	static final int HTTP_MOBILEPAY_XIAOMIPAY_SUBMIT = 321; 	//SDK_XIAOMI = 5;
	static final int HTTP_MOBILEPAY_UCPAY_SUBMIT = 311;    		//SDK_UC = 6;
	static final int HTTP_MOBILEPAY_HUAWEI_SUBMIT = 331;   		//SDK_HUAWEI = 7;
	static final int HTTP_MOBILEPAY_OPPO_SUBMIT = 361;     		//SDK_OPPO = 8;
	static final int HTTP_MOBILEPAY_OPPO_NOTIFY = 362;
	static final int HTTP_MOBILEPAY_360PAY_SUBMIT = 341;   		//SDK_360 = 9;
	static final int HTTP_MOBILEPAY_360PAY_NOTIFY = 342; 		//SDK_360 = 9;
	static final int HTTP_MOBILEPAY_DUOKU_SUBMIT = 351;  		//SDK_DUOKU = 10;
	static final int HTTP_MOBILEPAY_ANZHI_SUBMIT = 301;    		//SDK_ANZHI = 12;
	static final int HTTP_MOBILEPAY_GIONEE_SUBMIT = 391;        //SDK_GIONEE = 16;
	static final int HTTP_MOBILEPAY_BAIDU_SUBMIT = 401;  //SDK_BAIDU = 17;
	static final int HTTP_MOBILEPAY_COOLPAD_SUBMIT = 411; //SDK_COOLPAD = 18;
	static final int HTTP_MOBILEPAY_GFAN_SUBMIT = 421;   //SDK_GFAN = 19;
	static final int HTTP_MOBILEPAY_WANDOUJIA_SUBMIT = 431; //SDK_WANDOUJIA = 20;
	static final int HTTP_MOBILEPAY_APPCHINA_SUBMIT = 441;  //SDK_APPCHINA = 21;
	static final int HTTP_MOBILEPAY_KK_SUBMIT = 371;        //SDK_KK = 14;
	static final int HTTP_MOBILEPAY_LENOVO_SUBMIT = 381;   //SDK_LENOVO = 15

	/**
	 * This range steps by ten from 2000, with submit on the 1 and notify or login on a
	 * neighbouring digit, for example 2010 and 2011, or 2000 and 2001.
	 */
	static final int HTTP_MOBILEPAY_WEIXIN_SUBMIT = 2031;
	static final int HTTP_MOBILEPAY_FACEVISA_SUBMIT = 2021;
	static final int HTTP_MOBILEPAY_ALIPAY_SUBMIT = 2041;
	static final int HTTP_MOBILEPAY_GOOGLE_SUBMIT = 2010;
	static final int HTTP_MOBILEPAY_GOOGLE_NOTIFY = 2011;

	static final int HTTP_MOBILEPAY_1SDK_SUBMIT = 2001;	//SDK_1SDK = 101;
	static final int HTTP_SERVICE_1SDK_LOGIN = 2000;

	
	
	/**
	 * Service ids are contiguous from 3 to 26.
	 */
	static final int HTTP_SERVICE_SYNC_TIME = 3;
	static final int HTTP_SERVICE_SYNC_SERVERLIST = 4;
	static final int HTTP_SERVICE_ACCOUNT_LOGIN = 5;
	static final int HTTP_SERVICE_ACCOUNT_GUESTLOGIN = 6;
	static final int HTTP_SERVICE_ACCOUNT_LOGINMERGE = 7;
	static final int HTTP_SERVICE_ACCOUNT_PHONEREGSMS = 8;
	static final int HTTP_SERVICE_ACCOUNT_PHONEREG = 9;
	static final int HTTP_SERVICE_ACCOUNT_LOGIN_QQ = 10;
	static final int HTTP_SERVICE_ACCOUNT_LOGIN_WX = 11;
	static final int HTTP_SERVICE_ACCOUNT_BINDPHONESMS = 12;
	static final int HTTP_SERVICE_ACCOUNT_BINDPHONE = 13;
	static final int HTTP_SERVICE_ACCOUNT_CHANGEPWDE = 14;
	static final int HTTP_SERVICE_ACCOUNT_FINDPWDSMS = 15;
	static final int HTTP_SERVICE_ACCOUNT_FINDPWD = 16;
	static final int HTTP_SERVICE_ACCOUNT_FINDPWDEMAIL = 17;
	static final int HTTP_SERVICE_FEEDBACK = 18;
	static final int HTTP_SERVICE_ACCOUNT_LIST = 19;
	static final int HTTP_SERVICE_SYNC_MESSAGE = 20;
	static final int HTTP_SERVICE_SYNC_ONLINECONFIG = 21;
	static final int HTTP_SERVICE_SYNC_APPRECOMMEND = 22;
	static final int HTTP_SERVICE_SYNC_APPVERSION = 23;
	static final int HTTP_SERVICE_SYNC_APPRESVERSION = 24;
	static final int HTTP_SERVICE_DUOLEACCOUNT_LOGIN = 25;
	static final int HTTP_SERVICE_ACTIVATIONCODE_SUBMIT = 26;

	/**
	 * Login ids run in tens from 300 to 440, each pairing with the submit id one higher; they are
	 * not listed in numeric order, and QQ login sits alone at 1000.
	 */
	static final int HTTP_SERVICE_UC_LOGIN = 310;         //SDK_UC = 6;
	static final int HTTP_SERVICE_XIAOMI_LOGIN = 320;     //SDK_XIAOMI = 5;
	static final int HTTP_SERVICE_HUAWEI_LOGIN = 330;     //SDK_HUAWEI = 7;
	static final int HTTP_SERVICE_QQ_LOGIN = 1000;
	static final int HTTP_SERVICE_OPPO_LOGIN = 360;       //SDK_OPPO = 8;
	static final int HTTP_SERVICE_360_LOGIN = 340;        //SDK_360 = 9;
	static final int HTTP_SERVICE_DUOKU_LOGIN = 350;      //SDK_DUOKU = 10;
	static final int HTTP_SERVICE_ANZHI_LOGIN = 300;      //SDK_ANZHI = 12;
	static final int HTTP_SERVICE_KK_LOGIN = 370;      //SDK_KK = 14;
	static final int HTTP_SERVICE_LENOVO_LOGIN = 380;      //SDK_LENOVO = 15;
	static final int HTTP_SERVICE_GIONEE_LOGIN = 390;      //SDK_GIONEE = 16;
	static final int HTTP_SERVICE_BAIDU_LOGIN = 400;      //SDK_BAIDU = 17;
	static final int HTTP_SERVICE_COOLPAD_LOGIN = 410;      //SDK_COOLPAD = 18;
	static final int HTTP_SERVICE_GFAN_LOGIN = 420;      //SDK_GFAN = 19;
	static final int HTTP_SERVICE_WANDOUJIA_LOGIN = 430;      //SDK_WANDOUJIA = 20;
	static final int HTTP_SERVICE_APPCHINA_LOGIN = 440;      //SDK_APPCHINA = 21;
}
