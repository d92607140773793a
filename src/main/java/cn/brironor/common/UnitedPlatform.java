/*
 * Bridges a Unity game to native services: a Platform SDK for login, online config, pay order IDs
 * and avatars, UCGameSdk and SDKCore for startup, payment and exit, a WX API for auth login and
 * sharing, and Umeng analytics. One lazily built instance holds the host Activity, which
 * SetActivity must supply before Init or any other call that uses it. Results return through
 * listener callbacks on this object and reach Unity's NativePlatformMessageManager via
 * UnitySendMessage. Buying runs from an order-ID request through onDataConfigureResult into Pay.
 * An avatar runs from a photo pick, through cropping in OnPhotoResult, into SaveBitmap and upload.
 */
package cn.brironor.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.syrerel.platform.Constants;
import cn.syrerel.platform.Platform;
import cn.syrerel.platform.UserInfo;
import cn.syrerel.platform.listener.CustomAvatarListener;
import cn.syrerel.platform.listener.DataConfigureListener;
import cn.syrerel.platform.listener.LoginProcessListener;
import cn.syrerel.platform.util.DeviceUtil;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.uu818.happy.lkpy.wxapi.WXEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three Platform listener interfaces so the same object can register itself for
 * login, data-config and avatar callbacks.
 */
public class UnitedPlatform  implements LoginProcessListener,DataConfigureListener,CustomAvatarListener
{	

	private static final int SDK_PAY_FLAG = 1;  
    private static final int SDK_AUTH_FLAG = SDK_PAY_FLAG+1;  
    public static final int HANDLER_SHOW_ERROR_DIALOG = -1;
    public static final int HANDLER_INIT_SUCC = 1;
    public static final int HANDLER_PAY_CALLBACK = 2;


    private static UnitedPlatform _mUnitPlatform = null;
    private Activity mActivity = null;
	/**
	 * Used both to create and register wxApi and as the app id passed to platform.wxLogin, so the
	 * two must agree.
	 */
	private static String wxAppid = "YOUR_WX_APP_ID";//WX APPID
	private String goodId;
    private String goodName;
	private IWXAPI wxApi;
	private WXEntryActivity wxActivity;
	/**
	 * Target scene for all three WXSendReq methods; it starts as a chat session and changes only
	 * through WXSetScene.
	 */
	private int scene = SendMessageToWX.Req.WXSceneSession;
	private static String dxAppKey = "YOUR_DX_APP_KEY";
	private double price;
	/**
	 * Launch intent extras captured in Init; getTransaction builds a GetMessageFromWX request from
	 * them.
	 */
	private Bundle bundle ;
    private Platform platform = Platform.getInstance();
    /**
     * Refreshed on every login result; SaveBitmap reads its user ID to name the avatar file, so a
     * login must have completed before saving.
     */
    private UserInfo info = null;
    /**
     * File name of the last avatar written by SaveBitmap; ImagePathWithUserID returns it for the
     * current user, and it stays empty until a save happens.
     */
    private String name="";
    /**
     * Raw data string of the launch intent, read in Init and forwarded by InitSDK as
     * "pullup_info".
     */
    public String mPullupInfo;

	/**
	 * The string fields below are filled by getConfigPayPlatform from the online config reply,
	 * except orderId and notifyUrl, which come from the DATA_PAY_ORDERID_DX reply.
	 */
	private String   configPayPlatform = "";
	private String   review;
	private String   orderId;
	private String   notifyUrl;
	private String   packageId;
	private String   appUpdateCore;
	private String   payType;

	private DataConfigureListener dataConfigListener;
	private LoginProcessListener loginProcess;
	/**
	 * Holds whichever of key1 through key10 the online config supplied; GetOnlineValueByKey reads
	 * it.
	 */
	private HashMap  configMap = new HashMap();

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static UnitedPlatform getInstance(){
    	if(_mUnitPlatform == null)
    	{
    		_mUnitPlatform = new UnitedPlatform();
    	}
           
        return _mUnitPlatform;
    }
    /**
     * Must run before Init and before any method that touches mActivity, since none of them fall
     * back to another Activity.
     */
    public void SetActivity(Activity _activity)
    {
    	mActivity = _activity;
    	
    }

    /**
     * Works on mActivity from SetActivity rather than its parameter. The pull-up info is read
     * before InitSDK because InitSDK forwards it, and regisWX runs last so wxApi exists before any
     * WX method is called.
     */
    public void Init(Activity _activity)
    {
    	UMGameAgent.setDebugMode(true);
        UMGameAgent.init(mActivity);	//umeng
        MobclickAgent.setScenarioType(mActivity, MobclickAgent.EScenarioType.E_UM_NORMAL);
		mPullupInfo = mActivity.getIntent().getDataString();
		InitSDK();
    	bundle = mActivity.getIntent().getExtras();
    	regisWX();
    }
    /**
     * wxApi is created only here, so every WX method depends on Init having run.
     */
    private void regisWX()
    {
		wxApi = WXAPIFactory.createWXAPI(mActivity, wxAppid, true);
		wxApi.registerApp(wxAppid);
    }
	/**
	 * Forwards the host's resume and pause to Umeng so session timing is tracked.
	 */
	public  void OnResume() {
		  UMGameAgent.onResume(mActivity);
	}
	public  void OnPause() {
		  UMGameAgent.onPause(mActivity);
	}
	public  boolean IsLuaEncrypt()
	{
		System.out.println("IsLuaEncrypt LLLLLLLLLLLLLLLLL   11");
        return true;
	}
	public  String GameTrunc()
	{
		return "fish";
	}
	public  String GameBranch()
	{
		System.out.println("GameBranch LLLLLLLLLLLLLLLLL   2");
		return "uufish_zhizun";
	}
	/**
	 * Falls back to 5 until the online config supplies AppUpdateCore; for example "7" yields 7. A
	 * non-numeric value makes Integer.valueOf throw NumberFormatException.
	 */
	public  int GetAppUpdateCore()
	{
		int core = 5;
		if(!TextUtils.isEmpty(appUpdateCore))
		{
			core = Integer.valueOf(appUpdateCore);
		}
        return core;
	}
	public  boolean LuaEncrypt()
	{
		System.out.println("LuaEncrypt LLLLLLLLLLLLLLLLL   4");
		
        return true;
	}
	public String AchivePlatformUMengKey()
	{
		return "YOUR_UMENG_APP_KEY";
	}
	public  String AchivePlatformSource()
	{
        return platform.getAppChannel();
	}
	public  String AchivePlatformVersion()
	{
        return platform.getAppVersion();
	}
	public  String GetUUID()
	{
        return DeviceUtil.getUUID(mActivity);
	}
	public  String AchivePlatformDeviceType()
	{
        return "";
	}
	public  void SetNativePlatformInfo(int userID,int kindID)
	{
		
	}
	public  boolean PlatFormReview()
	{
        return false;
	}
	public  void OnLoginAccountByUserID(int userID)
	{
		
	}
	/**
	 * Registers this object first so the outcome arrives in onPlatformLoginResult.
	 */
	public  void OnLoginAccount(String account, String password)
	{
		platform.registerLoginProcessListener(this);
		platform.LoginAccountWithoutRegister(account,password);
	}
	public  boolean CheckNetConnect()
	{
        return true;
	}
	/**
	 * The listener is registered before the sync request so the config reply has a receiver.
	 */
	public  void InitPlatform(Activity activity, String _appId, String _appKey, String _serverId)
	{
		platform.initPlatform(activity,_appId, _appKey, _serverId);
		platform.registerDataConfigureListener( this);
		platform.syncDataConfig(Constants.DATA_ONLINE_CONFIG);
	}
    /**
     * Same pattern as OnLoginAccount: register for the login result, then start a guest login.
     */
    public  void LoginGuest()
    {
           
		System.out.println("666666666666666666666666666666666666"+Thread.currentThread().getId());
		platform.registerLoginProcessListener(this);
		platform.guestLogin();
    }
	/**
	 * Only installs a callback under id 2 with UCGameSdk; it does not itself start a login
	 * request.
	 */
	public  void login()
	{		
		UCGameSdk.defaultSdk().setCallback(2,
				new SDKCallbackListener() {

			@Override
					public void onSuccessful(int code, Response arg1) {
						try{
                          String userObj = String.valueOf(arg1);
						}catch (Exception e){
						}
					}

					@Override
					public void onErrorResponse(SDKError arg0) {
			
					}
		 });
	}
	/**
	 * 支付宝网页支付
	 */
	public void PurchaseByAliPay(int packageId)
	{
		platform.registerDataConfigureListener(this);
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("sessionID",platform.getSessionID());
        map.put("packageid", Integer.toString(packageId));
		platform.getPayOrderId(Constants.SDK_ALIPAY, map);
	}
	public boolean isWXAppInstalled()
	{
		return wxApi.isWXAppInstalled();
	}
	/**
	 * exit is posted to the UI thread because the SDK's exit flow uses the Activity.
	 */
	public void ThirdExitGame()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                exit();
			}
	    }); 
		
	}
	/**
	 * The auth response is handed to WXSendResult, which passes its code to platform.wxLogin;
	 * because this object is registered here, that login's outcome arrives in
	 * onPlatformLoginResult.
	 */
	public void OnLoginByWX()
	{
		platform.registerLoginProcessListener(this);
		final SendAuth.Req req = new SendAuth.Req();
	    req.scope = "snsapi_userinfo";
	    req.state = "none";
	    wxApi.sendReq(req);
	}
	/**
	 * Submits a phone SMS-code command carrying the phone number and a fixed action value.
	 */
	public  void GetPhoneCheckCode(String phone)
	{
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("action", "sendmsgnouserid");
        map.put("phone", phone);
		platform.submitCommand(Constants.CMD_PHONE_REG_SMS, map);
	}
	/**
	 * "payPlatform" and "review" come from dedicated fields and any other key from configMap, so
	 * GetOnlineValueByKey("key3") returns whatever key3 held in the last config. Unknown keys give
	 * "". Before any config arrives "review" is still null.
	 */
	public String GetOnlineValueByKey(String key)
	{
	   if(key != null && key != "")
	    {
		   if(key.equals("payPlatform"))
			   return configPayPlatform;
		   if(key.equals("review"))
			   return review;
		   if(configMap.containsKey(key))
		   {
			   return (String) configMap.get(key);
		   }
	    }
		return "";
	}

	/**
	 * Registers two callbacks, id 1 for SDK responses and id 0 for status codes, and then starts
	 * the UC SDK with the pull-up info when there is any.
	 */
	private void InitSDK() {
		UCGameSdk.defaultSdk().setCallback(1,
           new SDKCallbackListener() {

			@Override
			public void onSuccessful(int code, Response arg1) {
				// Only a type-101 response does anything: its message is set to "00" and its data
				// is parsed as JSON, with parse errors printed.
				if (arg1.getType() == 100)
			    {
						
				}
				else if(arg1.getType()==101)
				{
						 arg1.setMessage("00");
						try{
							JSONObject data = new JSONObject(arg1.getData());
							String mCPOrdereID = data.getString("CP_ORDER_ID");
							String mUCId = data.getString("TRADE_ID");
							String mPayMoney = data.getString("PAY_MONEY");
							String mPayType = data.getString("PAY_TYPE");
							String mPayState = data.getString("ORDER_STATUS");
							String mPayTime = data.getString("ORDER_FINISH_TIME");
							String mGoodsName = data.getString("PRO_NAME");
							String mErrorMsg = data.optString("EXT_INFO");
							String mAttachInfo = data.optString("ATTACH_INFO");
						}catch(JSONException e){
								e.printStackTrace();
						}
				}

			}

			@Override
			public void onErrorResponse(SDKError arg0) {
			}
		});
		UCGameSdk.defaultSdk().setCallback(0,
	      new UCCallbackListener<String>() {
	            @Override
	            public void callback(int statuscode, String arg1) {
				    switch (statuscode) {
				    default:
					   break;
				   }
				}
			  });


		// Any exception from SDK init is swallowed so Init still goes on to read extras and
		// register WX.
		try {
			Bundle initData = new Bundle(); 
			if (mPullupInfo != null)
				initData.putString("pullup_info", mPullupInfo);
			/* 游戏初始化 */
			UCGameSdk.defaultSdk().init(mActivity, initData);
		} catch (Exception e) {
		
		}
	}
	/**
	 * The error code is not checked; success is judged by getUserInfo returning non-null. For user
	 * 1001, name bob, nick Bob and session s1, Unity receives
	 * "1001@PKPK@bob@PKPK@Bob@PKPK@s1@PKPK@", with a separator after every field.
	 */
	@Override
	public void onPlatformLoginResult(int iErrorCode, int iValue, String strValue) {
		info = platform.getUserInfo();
		String sessionID = platform.getSessionID();
		if(info != null)
		{
			String str = String.format("%s@PKPK@%s@PKPK@%s@PKPK@%s@PKPK@",info.getUserID(),info.getUserName(),info.getNickName(),sessionID);
			UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "LoginPlatformSuccess", str);
		}
	}
   
	/**
	 * Returns null for null, empty or malformed text, so callers get either a parsed object or
	 * null.
	 */
	private JSONObject getJsonFromStr(String strJson)
	{
		JSONObject dataJson = null;
		if(strJson != null && strJson !="")
		{
			try {
				dataJson = new JSONObject(strJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		return dataJson;
	}
	/**
	 * Stores price and goodName in fields and requests an order ID on the SDK_LAOYUE route. The
	 * local packageId hides the field of that name. Given {"package":"12","price":6}, the request
	 * carries packageid "12" and price becomes 6.0.
	 */
	public void GetOrderIDAndPay(String strJson)
	{
	
		JSONObject json = getJsonFromStr(strJson);
		String packageId = json.optString("package");
		price = json.optDouble("price");
		goodName = json.optString("goodName");
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("sessionID",platform.getSessionID());
        map.put("packageid", packageId);
        platform.getPayOrderId(Constants.SDK_LAOYUE, map);
		
	}
	/**
	 * The order ID, product name and amount from the order reply become intent extras for
	 * SDKCore.pay. Toasts are posted through mHandler so they run on its looper rather than on the
	 * SDK callback thread.
	 */
	private void Pay(String orderid,String productName,String price)
	{
		Intent payIntent = new Intent();
		payIntent.putExtra("cp_order_id",orderid);
		payIntent.putExtra("app_name","至尊捕鱼");
	    payIntent.putExtra("product_name",productName);
	    payIntent.putExtra("order_amount",price);
	    try {
			SDKCore.pay(mActivity, payIntent, new SDKCallbackListener() {
				
					@Override
					public void onSuccessful(int arg0, Response arg1) {
						// Only type 101 leads to the success toast, and a JSON error in the data
						// jumps past the post, so no toast appears in that case.
						if (arg1.getType() == 101) {
							arg1.setMessage("00");
							try {
		                      String dataStr = arg1.getData();
		                      if(dataStr != null)
		  					  {
		  							JSONObject data = new JSONObject(dataStr);
		  							
		  							String mCPOrdereID = data.getString("CP_ORDER_ID");
		  							String mUCId = data.getString("TRADE_ID");
		  							String mPayMoney = data.getString("PAY_MONEY");
		  							String mPayType = data.getString("PAY_TYPE");
		  							String mPayState = data.getString("ORDER_STATUS");
		  							String mPayTime = data.getString("ORDER_FINISH_TIME");
		  							String mGoodsName = data.getString("PRO_NAME");
		  							String mErrorMsg = data.optString("EXT_INFO");
		  							String mAttachInfo = data.optString("ATTACH_INFO");
		  						}
								 mHandler.post(new Runnable() {
									 @Override
									 public void run() {
										 Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
									 }
								 });
							} catch (JSONException e) {
									e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onErrorResponse(SDKError arg0) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
							}
						});
					}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only status 10 is reported to Unity as "ThirdPlatformExit"; all other statuses are ignored.
	 */
	private void exit() {		
		/* 调用SDK退出接口 */
		UCGameSdk.defaultSdk().exit(mActivity, new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
				   if (10 == statuscode) {
                      UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "ThirdPlatformExit", "");
				   }
				}
			});
	}
	
	/**
	 * Both web view methods build the same ACTION_VIEW intent, and neither sets an orientation.
	 */
	public  void ShowLandscapeWebview(String url)
	{
	
		Intent intent = new Intent();        
		intent.setAction("android.intent.action.VIEW");    
		intent.setData(Uri.parse(url));
		mActivity.startActivity(intent);
	}
	public  void ShowPortraitWebview(String url)
	{
	    Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");    
		intent.setData(Uri.parse(url));
		mActivity.startActivity(intent);
	}
	/**
	 * Request codes that OnPhotoResult uses to tell the three activity results apart; NONE equals
	 * Activity.RESULT_CANCELED, which is 0.
	 */
	public static final int PHOTOHRAPH = 1;// 拍照
	public static final int PHOTOZOOM = 2; // 缩放
	public static final int PHOTORESOULT = 3;// 结果
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final int NONE = 0;	

	ImageView imageView = null;
	/**
	 * Avatar folder on external storage; each avatar is stored inside it as a_<userID>.png.
	 */
	private String photoPath = Environment.getExternalStorageDirectory() + "/UUGameAvatar";
	private Bitmap photo = null;

	/**
	 * The camera writes the full photo to temp.jpg at the storage root, and OnPhotoResult reads
	 * that same file back.
	 */
	public  void ChooseAvatarFromTakePhoto()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
		Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp.jpg")));
	    mActivity.startActivityForResult(intent, PHOTOHRAPH);
	}
	public  void ChooseAvatarFromPhotoAlbum()
	{
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
		mActivity.startActivityForResult(intent, PHOTOZOOM);
	}
    /**
     * Cancelled results are dropped. The camera branch comes before the null-data check because
     * its photo is read from temp.jpg rather than from data. The crop result is saved only when
     * storage is mounted and extras exist.
     */
    public void OnPhotoResult(int requestCode, int resultCode, Intent data)
    {   		      
    	if (resultCode == NONE)
	          return;
	        // 拍照
	    if (requestCode == PHOTOHRAPH) {
		     // 设置文件保存路径这里放在跟目录下
	            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
	            startPhotoZoom(Uri.fromFile(picture));
	     }

	     if (data == null)
		        return;

	        // 读取相册缩放图片
	    if (requestCode == PHOTOZOOM) {
		      startPhotoZoom(data.getData());
	    }
	        // 处理结果
	    if (requestCode == PHOTORESOULT) {
		   if (Environment.getExternalStorageState().equals(Environment  
                    .MEDIA_MOUNTED)) {
	            Bundle extras = data.getExtras();
	            if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    try {
		           SaveBitmap(photo);
	               
			   } catch (IOException e) {
					e.printStackTrace();
			   }

			}}

		}
    }

	/**
	 * Camera and album picks both pass through this crop step before the image is saved.
	 */
	public void startPhotoZoom(Uri uri)
	{
        Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX",1);
		intent.putExtra("aspectY",1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		// The cropped image comes back into OnPhotoResult's last branch. With return-data set, the
		// 300x300 bitmap arrives in the extras under "data".
		mActivity.startActivityForResult(intent, PHOTORESOULT);

	}
	
	
	/**
	 * For user 1001 this writes photoPath/a_1001.png, creating the folder if needed. PNG is
	 * lossless, so the quality of 100 is ignored. If the file cannot be opened the method returns
	 * before uploading; otherwise the upload reports back to onAvatarUploadResult.
	 */
	public void SaveBitmap(Bitmap bitmap) throws IOException
	{
      
		
		FileOutputStream fOut = null;
		// The name is recorded before the file is opened, so it changes even when the write then
		// fails.
		name = "a_"+Integer.toString(info.getUserID())+".png";

	     try {
			  File destDir = new File(photoPath);  
			  if (!destDir.exists()) {  
			    destDir.mkdirs();  
			  }  
			fOut = new FileOutputStream(photoPath+"/"+name);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}  	
		platform.uploadAvatarImage(photoPath+"/"+name, this);
	}
	/**
	 * On success Unity receives the md5 value from the result map; a failed upload sends nothing.
	 */
	@Override
	public void onAvatarUploadResult(int iResultCode,Map<String,String> result)
	{
		if (iResultCode == Constants.SUCCESS)
		 {
            String value = result.get("md5");     
	        UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "AvatarUploadSuccess", value);

		 }
	}
	@Override
	public void onAvatarDownloadResult(int iResultCode,int iUserID,Map<String,String> result)
	{
	}
	/**
	 * Starts a download and returns a path at once without waiting for it. The current user gets
	 * the last saved name, while user 42 gets photoPath/a_42.png. If the current user has saved
	 * nothing yet, the path ends in a slash.
	 */
	public String ImagePathWithUserID(int userId, String userPath)
	{
         platform.dowloadAvatarImageWithUserID(userId, userPath, this);
		 String resultPath;
		 UserInfo info = platform.getUserInfo();
		 int _userid = info.getUserID();
		 if(_userid == userId)
		 {
			 resultPath = photoPath+"/"+name;
		 }
		 else
		 {
			 String path = "a_"+Integer.toString(userId)+".png";
			 resultPath = photoPath+"/"+path;
		 }    
         return resultPath;
	}
	/**
	 * Sends a text message to the current scene under a "text" transaction id; it returns true
	 * without checking what sendReq returned.
	 */
	public boolean WXSendReqText(String text)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		WXMediaMessage msg = new WXMediaMessage();
	    msg.mediaObject = textObj;
	    msg.description = "LLLLLLLLLLLLLL ";
	    SendMessageToWX.Req req = new SendMessageToWX.Req();
	    req.transaction =buildTransaction("text");
	    req.message = msg;
	    req.scene = scene;
	    wxApi.sendReq(req);        
		return true;
	}
    /**
     * The full image is wrapped and sent under an "img" transaction id to the current scene, with
     * a scaled thumbnail taken from a separate file.
     */
    public boolean WXSendReqImage(String thumbPath,String image)
    {
    	Bitmap img = BitmapFactory.decodeFile(image);
		WXImageObject imgObj = new WXImageObject(img);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		img.recycle();	
		Bitmap thumbSource = BitmapFactory.decodeFile(thumbPath);
		// Thumbnails are 100x100 here and 50x50 for web shares. The scaled copy is recycled inside
		// bmpToByteArray; thumbSource is recycled here.
		Bitmap thumb = Bitmap.createScaledBitmap(thumbSource, 100, 100, true);
		msg.thumbData = bmpToByteArray(thumb, true);
		thumbSource.recycle();

	    SendMessageToWX.Req req = new SendMessageToWX.Req();
	    req.transaction =buildTransaction("img");
	    req.message = msg;
	    req.scene = scene;
	    wxApi.sendReq(req);        
    	
    	return true;
    }
	/**
	 * The transaction id is read from a GetMessageFromWX request rebuilt from the launch extras
	 * captured in Init.
	 */
	private String getTransaction() {
		final GetMessageFromWX.Req req = new GetMessageFromWX.Req(bundle);
		return req.transaction;
	}
	/**
	 * The link, title and description form a webpage message; the 50x50 thumbnail is converted to
	 * PNG bytes and the message goes to the current scene.
	 */
	public boolean WXSendReqWeb(String thumbPath,String title,String describe,String link)
	{
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = link;
		WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
		msg.description = describe;
		Bitmap bitmap = BitmapFactory.decodeFile(thumbPath);
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
	    msg.thumbData = bmpToByteArray(thumb, true);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
	    req.transaction = buildTransaction("webpage");
	    req.message = msg;
	    req.scene = scene;
	    wxApi.sendReq(req);
				
		return true;
	}
	/**
	 * Lets the WX SDK dispatch an incoming intent to the given handler; it needs wxApi from Init.
	 */
	public void SetWXIntent(Intent intent, IWXAPIEventHandler wxHandle)
	{
		wxApi.handleIntent(intent,wxHandle);
	}
	/**
	 * Only ERR_OK is handled. Type 1 is cast to SendAuth.Resp and its code starts a platform WX
	 * login; any other type is reported to Unity as a share success. Other error codes are
	 * ignored.
	 */
	public void WXSendResult(BaseResp resp)
	{
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
		{

			if (resp.getType() == 1) {//作为登录判断
				String code = ((SendAuth.Resp) resp).code;
				System.out.println("        "+ code );
				platform.wxLogin(wxAppid,code);
				
			}//作为分享判断
			else{
				UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "WXShareSuccess", "分享成功");
			}
			break;
		}
		}			
	}
	/**
	 * Applies only to share requests made after this call.
	 */
	public void WXSetScene(int scene)
	{
       this.scene = scene;
	}
	/**
	 * The bitmap is compressed before it may be recycled, because a recycled bitmap can no longer
	 * be compressed.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Type "img" at millisecond 12345 gives "img12345"; a null type gives just the digits.
	 */
	private  String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) 
		: type + System.currentTimeMillis();
	}


	/**
	 * Bound to the looper of the thread that built this instance. handleMessage does nothing for
	 * every message, and Pay uses the handler only through post.
	 */
	private Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
			    switch (msg.what) {
		       default:
				    break;
		       }
		
			}
           };

	 private void dxPay()
	 {
	 }
	@Override
	public void onDataConfigureResult(int iResultCode, int iValueType,
			String strValue) {
		// Results are handled only when iResultCode is SUCCESS. DATA_ONLINE_CONFIG answers the
		// syncDataConfig request made in InitPlatform.
		switch(iValueType)
		{
		// getConfigPayPlatform also fills review, appUpdateCore and configMap as side effects.
		case Constants.DATA_ONLINE_CONFIG:
			if(iResultCode == Constants.SUCCESS)
			{
				try {
					this.configPayPlatform = this.getConfigPayPlatform(strValue);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		// OrderID, PackageDesc and Price are read as strings and passed straight to Pay, which
		// sends Price as the order amount.
		case Constants.DATA_PAY_ORDERID:
			{
				if(iResultCode == Constants.SUCCESS)
					{

					JSONObject dataJson = null;
					try {
						dataJson = new JSONObject(strValue);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String orderid = dataJson.optString("OrderID");
					String productName = dataJson.optString("PackageDesc");
					String price = dataJson.optString("Price");
					Pay(orderid,productName,price);
				}			
			}
			break;
		// getString("Params") throws when Params is missing, so the catch skips dxPay and the
		// order fields stay unchanged.
		case Constants.DATA_PAY_ORDERID_DX:
			if(iResultCode == Constants.SUCCESS)
			{
				JSONObject json = getJsonFromStr(strValue);
				try {
					json.getString("Params");
					JSONObject params = json.getJSONObject("Params");
					orderId = params.optString("OrderID");
					notifyUrl = params.optString("ServiceNotifyUrl");
					dxPay();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * {"payPlatform":"x","key2":"v"} returns "x" and stores key2 as "v". Only key1 through key10
	 * are scanned, and the map is not cleared, so entries from an earlier sync remain unless
	 * overwritten.
	 */
	private String getConfigPayPlatform(String strJson) throws JSONException
	{	
		String tempPlatform = "";
		if(strJson != null && strJson !="")
		{
			JSONObject dataJson = null;
			try {
				dataJson = new JSONObject(strJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			tempPlatform = dataJson.optString("payPlatform");
			review       = dataJson.optString("review");
			appUpdateCore = dataJson.optString("AppUpdateCore");
			for(int idx =1;idx<= 10;++idx)
			{
				String key = "key".concat(String.valueOf(idx));
				String value = dataJson.optString(key);
				if(value != null && value != "")
				{
					configMap.put(key,value);
				}
			}		
		}
		
		return tempPlatform;		
	}


}
