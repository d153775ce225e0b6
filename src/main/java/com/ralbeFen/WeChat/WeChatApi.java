/*
 * Wraps the WeChat open SDK in a process-wide singleton that loads app credentials, registers the
 * app, and runs login, token refresh, sharing and mini-program launches. init reads an app id and
 * secret from XML assets under wxids that match the package name and registers through initWXInfo.
 * initGetWXInfo then fetches fuller credentials: it tries a cached copy in SharedPreferences
 * first, then starts a background thread, and queues callers while a fetch is in progress. Login
 * and share requests run on worker threads or AsyncTasks. SDK responses come back through
 * onResp_SendAuth and onResp_SendMessage, which report to the stored mLoginCallback and
 * mShareCallback, while every request reads the credentials from static fields.
 */
package com.ralbeFen.WeChat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.extra.platform.Utils;
import com.ralbeFen.Util;
import com.libVigame.base.HttpUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.GetWXInfoThread;
import unnamed.InitWXInfoCallback;
import unnamed.LoginAuthRunnable;
import unnamed.RegisterWXInfoRunnable;
import unnamed.ShareImageRunnable;
import unnamed.ShareMiniProgramRunnable;
import unnamed.ShareTextRunnable;
import unnamed.ShareWebpageRunnable;
import unnamed.UpdateUserInfoRunnable;
import unnamed.UserInfoLoginCallback;

public final class WeChatApi {
  /**
   * Also used as the single key under which saveToFile and readFromFile store the credential
   * string.
   */
  public final static String TAG = "WeChatApi";
  /**
   * SharedPreferences file that holds the cached credential XML read back by initGetWXInfo.
   */
  public final static String PREFS_NAME = "ralbeFenPrefsFile";

  // 登录接口相关
  public interface LoginCallback {
    void onResult(WeChatLoginResult result);
  }

  // 分享接口相关
  public interface ShareCallback {
    void onResult(WeChatShareResult result);
  }

  /** Called when an requested User info is available */
  public interface UpdateUserInfoCallback {
    void onResult(WeChatUserInfo userInfo);
  }

  /**
   * Init WeChat
   */
  public interface InitCallback {
    void onInitFinish(boolean result);
  }

  /**
   * Cached login result: the token tasks store a result here only after a successful token
   * response, and login and isLogined read its token expiry.
   */
  public WeChatLoginResult mWeChatLoginResult = null;
  public WeChatUserInfo mWeChatUserInfo = null;

  /**
   * Only one login callback is kept, so each login call replaces the one a still-pending login
   * would have reported to.
   */
  public LoginCallback mLoginCallback = null;
  /**
   * Read by onResp_SendMessage to report share outcomes.
   */
  public ShareCallback mShareCallback = null;

  public Activity mActivity = null;
  public IWXAPI msgApi;

  /**
   * Created lazily by getInstance, with no locking around the null check.
   */
  public static WeChatApi mInstance;
  /**
   * Set only by init once XML credentials were found and registration ran; checkShareValid refuses
   * to share until it is true.
   */
  public boolean mIsInited = false;
  /**
   * Fetch state guarded by this object's lock: 0 means not started, 1 means a fetch is running and
   * callers are queued, 2 means parseParam stored a complete set of credentials.
   */
  public int mGetWXInfo = 0;

  public interface InitGetWXInfoCallback {
    void onInitFinish(boolean result);
  }

  /**
   * Callbacks queued while the state is 1; nothing in this class notifies or clears them.
   */
  public List<InitGetWXInfoCallback> mInitGetWXInfoCallbackList = new ArrayList<InitGetWXInfoCallback>();

  /**
   * Returns the shared instance, creating it on first call; every request and callback in this
   * class goes through this one object.
   */
  public static WeChatApi getInstance() {
    if (mInstance == null) {
      mInstance = new WeChatApi();
    }
    return mInstance;
  }

  public String accesstoken;

  public WeChatUserInfo getUserInfo() {
    return mWeChatUserInfo;
  }

  public boolean isInited() {
    return mIsInited;
  }

  /**
   * Static credentials start empty and are overwritten first by init from the XML asset, then by
   * parseParam from the fetched configuration.
   */
  public static String APP_ID = "";
  public static String API_KEY = "";
  public static String MCH_ID = "";
  public static String APP_SECRET = "";
  public static String NOTIFYURL = "";

  /**
   * Decodes an XML string into a map and accepts it only when resultCode parses to 0; a missing
   * resultCode becomes -1 and returns false, and a non-numeric one throws NumberFormatException.
   * Credentials change only when all five keys are present, so resultCode "0" without notifyurl
   * still returns true but leaves everything as it was.
   */
  public final boolean parseParam(String param) {
    int resultCode;
    Map<String, String> map = Util.decodeXml(param);
    if (map == null) {
      return false;
    }
    String strResultCode = map.get("resultCode");
    if (strResultCode != null) {
      resultCode = Integer.parseInt(strResultCode);
    } else {
      resultCode = -1;
    }
    if (resultCode == 0) {
      String appid = map.get("appid");
      String mchid = map.get("mchid");
      String apiKey = map.get("apikey");
      String secret = map.get("appsecret");
      String notifyUrl = map.get("notifyurl");
      if (appid != null && mchid != null && apiKey != null && secret != null && notifyUrl != null) {
        // Uses the same lock as initGetWXInfo, so a caller that sees state 2 also sees all five
        // credentials updated together.
        synchronized (this) {
          APP_ID = appid;
          MCH_ID = mchid;
          API_KEY = apiKey;
          APP_SECRET = secret;
          NOTIFYURL = notifyUrl;
          mGetWXInfo = 2;
        }
        // Needs init to have set mActivity first; re-registration is posted to the UI thread
        // because this can run on the fetch thread.
        mActivity.runOnUiThread(new RegisterWXInfoRunnable(this));
      }
      return true;
    }
    return false;
  }

  public String getAppid() {
    return APP_ID;
  }

  public IWXAPI getIWXAPI() {
    return msgApi;
  }

  /**
   * Three-state gate: state 2 answers at once, state 1 queues the callback, and state 0 moves to
   * 1, queues the callback and starts loading in this call. Only one fetch thread is ever started
   * per state transition from 0.
   */
  public void initGetWXInfo(InitGetWXInfoCallback callback) {
    boolean needGetInfo = false;
    boolean loadLocal = false;
    synchronized (this) {
      if (mGetWXInfo == 2) {
        // The callback runs while this object's lock is held, so it must not wait on another
        // thread that needs the lock.
        callback.onInitFinish(true);
      } else if (mGetWXInfo == 1) {
        mInitGetWXInfoCallbackList.add(callback);
      } else if (mGetWXInfo == 0) {
        needGetInfo = true;
        mGetWXInfo = 1;
        mInitGetWXInfoCallbackList.add(callback);
      }
    }
    // Loading happens outside the lock, so other callers can queue during the local read and parse
    // instead of blocking.
    if (needGetInfo) {
      // readFromFile returns an empty string when nothing was saved, which the length check turns
      // into skipping the local parse.
      String param = readFromFile(mActivity);
      if (param != null && param.length() > 0) {
        Log.d(TAG, "read success");
        // loadLocal tells the fetch thread whether valid cached credentials were already applied.
        loadLocal = parseParam(param);
      }

      // Request body of device and project identifiers from Utils, joined as key=value pairs
      // separated by ampersands.
      String postData = "pid=" + Utils.get_prjid() + "&lsn=" + Utils.get_lsn()
          + "&imsi=" + Utils.get_imsi() + "&chlid=" + Utils.get_mmid()
          + "&appid=" + Utils.get_appid() + "&imei=" + Utils.get_imei()
          + "&package=" + Utils.get_package_name();

      // The remote fetch is started even when the cached copy parsed, so cached values serve only
      // until the thread finishes.
      new GetWXInfoThread(this, postData, loadLocal).start();
    }
  }


  public void init(Activity activity) {
    init(activity, null);
  }

  public void init(Activity activity, InitCallback callback) {
    init(activity, callback, false);
  }

  /**
   * A new IWXAPI is created on every call, but the asset scan and registration happen only while
   * mRegisted is false.
   */
  public void init(Activity activity, InitCallback callback, boolean useCallbackOnlyWhenSuccess) {
    mActivity = activity;
    // Created with a null app id; the id is supplied later through registerApp in initWXInfo and
    // before each send.
    msgApi = WXAPIFactory.createWXAPI(mActivity, null);

    boolean result = false;
    if (!mRegisted) {
      try {
        String packageName = Utils.get_package_name();
        // Every .xml file under wxids is checked without breaking early, so if several match the
        // package, the last one listed sets APP_ID.
        String[] xmlArray = activity.getAssets().list("wxids");
        if (xmlArray != null && xmlArray.length > 0) {
          for (String filename : xmlArray) {
            if (filename.endsWith(".xml")) {
              InputStream is = activity.getAssets().open("wxids/" + filename);
              DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
              DocumentBuilder builder = dbf.newDocumentBuilder();
              Document document;
              try {
                document = builder.parse(is);
              } finally {
                is.close();
              }
              Element e = document.getDocumentElement();
              if (e != null) {
                Element packageEl = (Element) e.getElementsByTagName("package").item(0);
                // The package comparison ignores case, and a file without a package element is
                // skipped.
                if (packageEl != null && packageEl.getTextContent().equalsIgnoreCase(packageName)) {
                  Element appIDEl = (Element) e.getElementsByTagName("appid").item(0);
                  if (appIDEl != null) {
                    APP_ID = appIDEl.getTextContent();
                    Element appKeyEl = (Element) e.getElementsByTagName("appkey").item(0);
                    // An appid element alone is enough for success; APP_SECRET is updated only
                    // when an appkey element is also present.
                    result = true;
                    if (appKeyEl != null) {
                      APP_SECRET = appKeyEl.getTextContent();
                    }
                  }
                }
              }
            }
          }
        }
      } catch (IOException e) {
        // Any I/O or parse error stops the scan; result keeps whatever an earlier matching file
        // had already set.
        e.printStackTrace();
      } catch (ParserConfigurationException e) {
        e.printStackTrace();
      } catch (SAXException e) {
        e.printStackTrace();
      }
    }

    // On the first successful init the callback fires here with true, and initGetWXInfo is still
    // started with an InitWXInfoCallback carrying the same result and callback. If registration
    // already happened earlier, result stays false and only the fetch path runs.
    if (!mIsInited) {
      if (result) {
        if (initWXInfo()) {
          result = true;
          mIsInited = true;
          if (callback != null) {
            callback.onInitFinish(result);
          }
        }
      }
      initGetWXInfo(new InitWXInfoCallback(this, result, callback));
    } else {
      // Once initialized, later calls report success at once without rescanning or fetching.
      if (callback != null) {
        callback.onInitFinish(true);
      }
    }
  }

  /**
   * Registers APP_ID again before each request so the current credential is used even after
   * parseParam changed it.
   */
  public void launchWXMiniProgram(String orgId, String path) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = orgId; // 填小程序原始id
    req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
    msgApi.registerApp(APP_ID);
    msgApi.sendReq(req);
  }

  /**
   * auth=true: 直接发起微信授权登录
   * auth=false: 优先使用未过期的access token，过期后尝试刷新，否则重新授权
   * */
  public void login(LoginCallback callback) {
    login(false, callback);
  }

  /**
   * Clears the static handler callback in WeChatActivityHandler, then picks a path: the cached
   * token, a refresh, or a new authorization. The cached result object is reused when present, so
   * a refresh mutates mWeChatLoginResult in place.
   */
  public void login(boolean auth, LoginCallback callback) {
    WeChatActivityHandler.mWeChatActivityHandlerCallback = null;
    mLoginCallback = callback;

    final WeChatLoginResult weChatLoginResult = mWeChatLoginResult != null ? mWeChatLoginResult
        : new WeChatLoginResult();

    boolean testResult = true;

    // Checked in this order so the first unmet condition, not registered, then not installed, then
    // API unsupported, supplies the reported reason.
    if (!mRegisted) {
      weChatLoginResult.setRetCode(0);
      weChatLoginResult.setReason("登录微信失败，尚未初始化完成，请稍后再试！");
      testResult = false;
    } else if (!getInstance().isWXAppInstalled()) {
      weChatLoginResult.setRetCode(0);
      weChatLoginResult.setReason("微信登录授权失败，尚未安装微信！");
      testResult = false;
    } else if (!getInstance().isWXAppSupportAPI()) {
      weChatLoginResult.setRetCode(0);
      weChatLoginResult.setReason("微信登录授权失败，版本过低，请升级微信版本！");
      testResult = false;
    }
    if (!testResult) {
      if (mLoginCallback != null) {
        mLoginCallback.onResult(weChatLoginResult);
      }
    } else {
      if (auth) {
        loginAuth();
      } else {
        WeChatLoginAccessTokenResult accessTokenResult = weChatLoginResult.getWeChatLoginAccessTokenResult();
        if (accessTokenResult.getRetCode() == 1) {
          final long intervalMillis = System.currentTimeMillis() - accessTokenResult.loginTimeMillis;
          // less than valid time
          if (intervalMillis < accessTokenResult.expiresIn * 1000) {
            // The token is still valid, so the callback runs synchronously on the caller's thread
            // with the cached result.
            mLoginCallback.onResult(weChatLoginResult);
          } else if (intervalMillis < (30L * 24 * 3600 * 1000)) {
            // Marks the shared result as not yet logged in while the refresh runs.
            weChatLoginResult.setRetCode(0);
            weChatLoginResult.setReason("正在更新微信登录信息...");
            // From API 11 onward, executeOnExecutor with THREAD_POOL_EXECUTOR runs the task on the
            // parallel pool instead of the default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
              new RefreshLoginTask(weChatLoginResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
              new RefreshLoginTask(weChatLoginResult).execute();
            }
          } else {
            // 重新授权
            loginAuth();
          }
        } else {
          // With no successful token on record, a full authorization is the only path.
          loginAuth();
        }
      }
    }

  }

  /**
   * Runs the authorization request on a new thread; its outcome comes back through
   * onResp_SendAuth.
   */
  private void loginAuth() {
    Thread t = new Thread(new LoginAuthRunnable(this));
    t.start();
  }

  /**
   * Each share method reports a failed precondition synchronously through the callback and
   * otherwise builds and sends the message on a new thread.
   */
  public void shareText(String text, String description, int scene, ShareCallback callback) {
    if (!checkShareValid(callback)) {
      return;
    }

    Thread t = new Thread(new ShareTextRunnable(this, callback, description, text, scene));
    t.start();
  }

  public void shareImage(final String description, final String title, final int scene,
                         final Bitmap bitmap, final ShareCallback callback) {
    if (!checkShareValid(callback)) {
      return;
    }

    Thread t = new Thread(new ShareImageRunnable(this, callback, bitmap, description, title, scene));
    t.start();
  }

  public void shareWebpage(final String description, final String webPageUrl,
                           final String title, final int scene,
                           final Bitmap bitmap, final ShareCallback callback) {
    if (!checkShareValid(callback)) {
      return;
    }

    Thread t = new Thread(new ShareWebpageRunnable(this, callback,
        description, webPageUrl, title, scene, bitmap));
    t.start();
  }

  public void shareMiniProgram(final String orgId, final String page,
                               final String description,
                               final String title,
                               final String path, final int scene,
                               final Bitmap bitmap,
                               final ShareCallback callback) {
    if (!checkShareValid(callback)) {
      return;
    }
    Thread t = new Thread(new ShareMiniProgramRunnable(this, callback, orgId, page, description, title, path, scene, bitmap));
    t.start();
  }

  /**
   * Registers only once but always marks the app registered and returns true, so callers cannot
   * detect a failed registration.
   */
  public boolean initWXInfo() {
    if (!mRegisted) {
      msgApi.registerApp(APP_ID);
    }
    mRegisted = true;
    return true;
  }

  /**
   * Unlike login, this gate checks mIsInited rather than mRegisted. Failure is reported with
   * retCode 0 and the first unmet reason; a null callback just receives nothing.
   */
  private boolean checkShareValid(ShareCallback callback) {
    boolean valid = false;
    WeChatShareResult shareResult = new WeChatShareResult();
    shareResult.setRetCode(0);
    if (!mIsInited) {
      shareResult.setReason("微信分享失败，尚未初始化完成，请稍后再试！");
    } else if (!getInstance().isWXAppInstalled()) {
      shareResult.setReason("微信尚未安装，无法分享！");
    } else if (!getInstance().isWXAppSupportAPI()) {
      shareResult.setReason("微信版本过低，无法分享，请升级微信版本！");
    } else {
      valid = true;
    }
    if (!valid && callback != null) {
      callback.onResult(shareResult);
    }
    return valid;
  }

  /**
   * Builds and sends a media message; a bitmap is compressed into thumbData first, and a null
   * mediaObject still produces a request.
   */
  public final void sendMessageToWX(String title, String description, int scene, Bitmap bitmap, WXMediaMessage.IMediaObject mediaObject) {
    WXMediaMessage msg = new WXMediaMessage(mediaObject);
    msg.description = description;
    msg.title = title;
    if (bitmap != null) {
      Bitmap thumb = BitmapUtil.bmpCompress(bitmap);
      // The flag tells bmpToByteArray whether compression returned a separate bitmap from the
      // caller's.
      msg.thumbData = BitmapUtil.bmpToByteArray(thumb, thumb != bitmap);
      Log.d(TAG, "msg.thumbData.length = " + msg.thumbData.length);
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The transaction id is the media type and the current millis joined by an underscore, or the
    // millis alone when mediaObject is null.
    req.transaction = mediaObject == null ? String.valueOf(System.currentTimeMillis()) :
        mediaObject.type() + "_" + System.currentTimeMillis();
    req.message = msg;
    req.scene = scene;
    msgApi.registerApp(APP_ID);
    msgApi.sendReq(req);
  }

  /**
   * Returns the cached result only while its token is unexpired, otherwise null.
   */
  public WeChatLoginResult getLoginResult() {
    if (isLogined()) {
      return mWeChatLoginResult;
    } else {
      return null;
    }
  }

  /**
   * Same expiry rule as login: a token retCode of 1 and less than expiresIn seconds since
   * loginTimeMillis.
   */
  public boolean isLogined() {
    if (mWeChatLoginResult != null) {
      WeChatLoginAccessTokenResult accessTokenResult = mWeChatLoginResult.getWeChatLoginAccessTokenResult();
      if (accessTokenResult.getRetCode() == 1
          && (System.currentTimeMillis() - accessTokenResult.loginTimeMillis) < accessTokenResult.expiresIn * 1000) {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public void onResp_SendAuth(BaseResp resp) {
    if (mLoginCallback == null) {
      return;
    }

    WeChatLoginResult loginResult = new WeChatLoginResult();
    WeChatLoginAuthResult authResult = loginResult.getWeChatLoginAuthResult();
    // A response of another type is reported as an authorization error without reading any fields.
    if (!(resp instanceof SendAuth.Resp)) {
      authResult.setRetCode(0);
      loginResult.setRetCode(0);
      loginResult.setReason("授权登录发生错误");
      mLoginCallback.onResult(loginResult);
      return;
    }
    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
    // An empty code leaves authResult.code unchanged.
    if (!TextUtils.isEmpty(sendAuthResp.code)) {
      Log.d(TAG, "resp token received");
      authResult.code = sendAuthResp.code;
    }
    authResult.state = sendAuthResp.state;
    authResult.url = sendAuthResp.url;
    authResult.lang = sendAuthResp.lang;
    authResult.country = sendAuthResp.country;

    boolean needGetInfo = false;
    // User cancel maps to retCode 2, success to an auth retCode of 1, and anything else to
    // failure.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        authResult.setRetCode(2);
        loginResult.setRetCode(2);
        loginResult.setReason("授权登录取消");
        break;
      case BaseResp.ErrCode.ERR_OK:
        authResult.setRetCode(1);
        // The overall retCode stays 0 on authorization success because the login is complete only
        // after the token exchange below.
        loginResult.setRetCode(0);
        loginResult.setReason("授权登录成功，加载微信用户参数");
        needGetInfo = true;
        break;
      default:
        authResult.setRetCode(0);
        authResult.setRetCode(0);
        loginResult.setReason("授权登录失败");
        break;
    }
    // Only a successful authorization leads to the token exchange; every other outcome is reported
    // right away.
    if (needGetInfo) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        new GetLoginAccessTokenTask(loginResult).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        new GetLoginAccessTokenTask(loginResult).execute();
      }
    } else {
      mLoginCallback.onResult(loginResult);
    }
  }

  /**
   * Maps the SDK error code to retCode 1 on success, 2 on cancel and 0 otherwise, with a matching
   * reason.
   */
  public void onResp_SendMessage(BaseResp resp) {
    WeChatShareResult shareResult = new WeChatShareResult();
    shareResult.setRetCode(0);
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        shareResult.setRetCode(1);
        shareResult.setReason("分享成功");
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        shareResult.setRetCode(2);
        shareResult.setReason("分享取消");
        break;
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        shareResult.setRetCode(0);
        shareResult.setReason("分享被拒绝");
        break;
      default:
        shareResult.setRetCode(0);
        shareResult.setReason("分享失败");
        break;
    }

    if (mShareCallback != null) {
      mShareCallback.onResult(shareResult);
    }
  }

  /**
   * Logs in first when there is no cached result or its retCode is 0; UserInfoLoginCallback
   * receives the login outcome.
   */
  public void updateUserInfo(final UpdateUserInfoCallback callback) {
    if (this.mWeChatLoginResult == null
        || this.mWeChatLoginResult.getRetCode() == 0) {
      this.login(new UserInfoLoginCallback(this, callback));
    } else {
      updateUserInfo2(callback);
    }
  }

  /**
   * Fetches user info on a new thread without checking login state.
   */
  public void updateUserInfo2(final UpdateUserInfoCallback callback) {
    Thread t = new Thread(new UpdateUserInfoRunnable(this, callback));
    t.start();
  }

  /**
   * Reports false until registration has happened, without asking the SDK.
   */
  public boolean isWXAppInstalled() {
    if (!mRegisted)
      return false;
    return msgApi.isWXAppInstalled();
  }

  /**
   * Set by initWXInfo; gates the asset scan in init, the login checks and the install checks.
   */
  public boolean mRegisted = false;

  /**
   * After registration this always returns true; no SDK version check is made.
   */
  public boolean isWXAppSupportAPI() {
    if (!mRegisted)
      return false;
    return true;
  }

  /**
   * 是否支持集成登录
   */
  public boolean isSupportCommon() {
    Context ctx = this.mActivity;
    ClassLoader classLoader = ctx.getClassLoader();
    try {
      classLoader.loadClass(ctx.getPackageName() + ".wxapi.WXEntryActivity");
      return true;
    } catch (ClassNotFoundException ex) {
      return false;
    }
  }

  /**
   * 是否支持微信支付
   */
  public boolean isSupportPay() {
    Context ctx = this.mActivity;
    ClassLoader classLoader = ctx.getClassLoader();
    try {
      classLoader.loadClass(ctx.getPackageName() + ".wxapi.WXPayEntryActivity");
      return true;
    } catch (ClassNotFoundException ex) {
      return false;
    }
  }

  /**
   * Exchanges the authorization code for an access token. The progress dialog is shown on the UI
   * thread, the HTTP call runs in the background, and the callback runs back on the UI thread.
   */
  public class GetLoginAccessTokenTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog dialog;
    public WeChatLoginResult weChatLoginResult = null;

    public GetLoginAccessTokenTask(WeChatLoginResult loginResult) {
      this.weChatLoginResult = loginResult;
    }

    @Override
    public void onPreExecute() {
      dialog = ProgressDialog.show(mActivity, "提示", "正在登录中...");
    }

    @Override
    public Void doInBackground(Void... params) {
      WeChatLoginAuthResult weChatLoginAuthResult = weChatLoginResult.getWeChatLoginAuthResult();
      WeChatLoginAccessTokenResult weChatLoginAccessTokenResult = weChatLoginResult.getWeChatLoginAccessTokenResult();
      // The code from onResp_SendAuth and the static app id and secret are placed in the query
      // string.
      String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
          WeChatApi.APP_ID, WeChatApi.APP_SECRET, weChatLoginAuthResult.code);
      Log.d(TAG, "get access token");
      String strRet = HttpUtil.get(url);
      if (strRet == null || strRet.length() == 0) {
        // An empty or null reply is recorded as an HTTP error, without any parse attempt.
        weChatLoginAccessTokenResult.localRetCode = WeChatLoginAccessTokenResult.LocalRetCode.ERR_HTTP;
        weChatLoginAccessTokenResult.setRetCode(0);
        weChatLoginResult.setRetCode(0);
        weChatLoginResult.setReason("登录微信失败，获取授权信息错误");
      } else {
        weChatLoginAccessTokenResult.parseFrom(strRet);
        if (weChatLoginAccessTokenResult.localRetCode == WeChatLoginAccessTokenResult.LocalRetCode.ERR_OK) {
          Log.d(TAG, "onPostExecute, accessToken received");
          weChatLoginAccessTokenResult.setRetCode(1);
          weChatLoginResult.setRetCode(1);
          weChatLoginResult.setReason("登录微信成功");
          // The result is published to the cache only on success, so a failed exchange leaves any
          // earlier cached login in place.
          mWeChatLoginResult = weChatLoginResult;
        } else {
          weChatLoginAccessTokenResult.setRetCode(0);
          weChatLoginResult.setRetCode(0);
          weChatLoginResult.setReason("登录微信失败，原因" + weChatLoginAccessTokenResult.localRetCode.name());
        }
      }
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      if (dialog != null) {
        dialog.dismiss();
      }
      // The callback is read when the task finishes, so a login started meanwhile receives this
      // outcome.
      mLoginCallback.onResult(weChatLoginResult);
    }
  }

  /**
   * Renews an expired access token with the stored refresh token, following the same dialog,
   * background request and UI-thread report order as the token exchange.
   */
  private class RefreshLoginTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog dialog;
    public WeChatLoginResult weChatLoginResult = null;

    public RefreshLoginTask(WeChatLoginResult loginResult) {
      this.weChatLoginResult = loginResult;
    }

    @Override
    public void onPreExecute() {
      dialog = ProgressDialog.show(mActivity, "提示", "正在更新微信登录信息...");
    }

    @Override
    public Void doInBackground(Void... params) {
      WeChatLoginAccessTokenResult weChatLoginAccessTokenResult = weChatLoginResult.getWeChatLoginAccessTokenResult();
      String refreshToken = weChatLoginAccessTokenResult.refreshToken;
      String url = String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&refresh_token=%s&grant_type=refresh_token",
          WeChatApi.APP_ID, refreshToken);
      Log.d(TAG, "refresh access token");
      String strRet = HttpUtil.get(url);
      if (strRet == null || strRet.length() == 0) {
        weChatLoginAccessTokenResult.localRetCode = WeChatLoginAccessTokenResult.LocalRetCode.ERR_HTTP;
        weChatLoginAccessTokenResult.setRetCode(0);
        weChatLoginResult.setRetCode(0);
        weChatLoginResult.setReason("登录微信失败，更新微信参数错误");
      } else {
        weChatLoginAccessTokenResult.parseFrom(strRet);
        if (weChatLoginAccessTokenResult.localRetCode == WeChatLoginAccessTokenResult.LocalRetCode.ERR_OK) {
          Log.d(TAG, "onPostExecute, accessToken received");
          weChatLoginAccessTokenResult.setRetCode(1);
          weChatLoginResult.setRetCode(1);
          weChatLoginResult.setReason("登录微信成功");
          // The same object is stored again, now with the renewed token and a fresh retCode of 1.
          mWeChatLoginResult = weChatLoginResult;
        } else {
          weChatLoginAccessTokenResult.setRetCode(0);
          weChatLoginResult.setRetCode(0);
          weChatLoginResult.setReason("登录微信失败，原因" + weChatLoginAccessTokenResult.localRetCode.name());
        }
      }
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      if (dialog != null) {
        dialog.dismiss();
      }
      // Success is reported directly; any failure falls back to a fresh login with the same
      // callback.
      if (weChatLoginResult.getRetCode() == 1) {
        mLoginCallback.onResult(weChatLoginResult);
      } else {
        // 如果刷新失败，则调用原登录接口重新登录
        WeChatApi.this.login(mLoginCallback);
      }
    }
  }

  /**
   * commit writes synchronously, so the value is on disk before this returns.
   */
  public void saveToFile(Context ctx, String param) {
    SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    editor.putString(TAG, param);
    editor.commit();
  }

  /**
   * Returns an empty string, never null, when nothing has been saved.
   */
  public String readFromFile(Context ctx) {
    SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    return prefs.getString(TAG, "");
  }
}
