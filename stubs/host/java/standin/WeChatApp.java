// Stand-in for the WeChat app under Robolectric: it installs itself as package com.tencent.mm with
// the certificate that the OpenSDK checks, reads the requests that the SDK sends it (by activity, or
// by query to its content provider), and answers by starting the calling app's
// <package>.wxapi.WXEntryActivity with an intent made as the WeChat app makes it.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";

    /** The last query that an app made to WeChat's provider: its path and arguments. */
    public static String lastQueryPath;
    public static String[] lastQueryArgs;

    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            lastQueryPath = uri.getPath();
            lastQueryArgs = args;
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static void install() throws ReflectiveOperationException {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(Provider.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Waits for the next request that an app started WeChat with. */
    public static Intent awaitRequest() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        Intent[] request = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent() != null && PACKAGE.equals(next.getComponent().getPackageName())) {
                request[0] = next;
            }
            return request[0] != null;
        });
        return request[0];
    }

    /** The app id that the SDK put into a request. */
    private static String appid(Intent request) {
        return Uri.parse(request.getStringExtra("_mmessage_content")).getQueryParameter("appid");
    }

    /** Takes the next login request; the user agrees (a code from the server) or gives errCode. */
    public static void answerLogin(WeChatServer server, int errCode) throws Exception {
        Intent request = awaitRequest();
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = req.state;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            resp.code = server.issueCode(appid(request));
        }
        answer(request, resp);
    }

    /** Answers a request through the calling app's WXEntryActivity. */
    public static Activity answer(Intent request, BaseResp resp) throws Exception {
        resp.transaction = request.getStringExtra("_wxapi_basereq_transaction");
        String appPackage = request.getStringExtra("_mmessage_appPackage");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + appid(request);
        Intent intent = new Intent().setClassName(appPackage, appPackage + ".wxapi.WXEntryActivity").putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, PACKAGE));
        Class<? extends Activity> entry = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
