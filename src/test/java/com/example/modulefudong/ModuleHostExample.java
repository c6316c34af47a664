package com.example.modulefudong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The host app's part, as its page scripts call the two modules registered in uzmap/module.json:
 * mvn -q test -Dtest=ModuleHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHostExample {
    private UZWebView page;

    private void call(String module, String method, String params) throws Exception {
        System.out.println(module + "." + method + "(" + params + ")");
        page.call(module, method, params, print(method));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UZModuleContext.Callback print(String method) {
        // Success prints ret, and otherwise the error object is printed after an error prefix, so
        // failed calls such as the missing video still leave a line.
        return (ret, err) -> System.out.println("  " + method + " callback: " + (ret != null ? ret : "error " + err));
    }

    private void link(String url) {
        System.out.println("page link " + url);
        WebViewClient client = shadowOf(FloatWindow.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(FloatWindow.webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View view, int action, float x, float y) {
        // Raw (screen) coordinates; the view sees them relative to the window's corner.
        WindowManager.LayoutParams window = window();
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        event.offsetLocation(-window.x, -window.y);
        view.dispatchTouchEvent(event);
    }

    /**
     * These params sit on the float web view's root view, and x and y give the window's screen
     * corner.
     */
    private static WindowManager.LayoutParams window() {
        return (WindowManager.LayoutParams) FloatWindow.webView.getRootView().getLayoutParams();
    }

    private static void printWindow() {
        View root = FloatWindow.webView.getRootView();
        // A null parent means the window is not attached.
        System.out.println("  window " + (root.getParent() != null ? "shown" : "removed") + " at x=" + window().x
                + " y=" + window().y + " alpha=" + root.getAlpha());
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new UZWebView(activity);

        // With the permission refused, requested 2 starts the overlay settings screen for result,
        // which the tests expect with a package: URI and request code 10.
        ShadowSettings.setCanDrawOverlays(false);
        call("moduleFudong", "getFloatPermissions", "{\"requested\": 2}");
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("  started for result: " + started.intent.getAction() + " " + started.intent.getData()
                + ", request code " + started.requestCode);
        // Once granted, the call reports true and starts nothing.
        ShadowSettings.setCanDrawOverlays(true);
        call("moduleFudong", "getFloatPermissions", "{}");

        // showFloat loads the float page and adds the window, and its callback is the one the
        // later link events report to.
        call("moduleFudong", "showFloat", "{}");
        System.out.println("  page " + shadowOf(FloatWindow.webView).getLastLoadedUrl());
        printWindow();
        ModuleFudong fudong = (ModuleFudong) page.require("moduleFudong");
        System.out.println("getFloatPermissionState() = " + fudong.getFloatPermissionState());
        // Each event prints through the showFloat callback with its name as state, and changLong
        // also carries miao 42.
        for (String event : new String[]{"createSuccess", "preSub", "nextSub", "playSub", "pauseSub",
                "changLong?miao=42", "goMusicLists"}) {
            link("js://" + event);
        }
        // getModel prints item after changItem and list after changList.
        link("js://changItem");
        call("moduleFudong", "getModel", "{}");
        link("js://changList");
        call("moduleFudong", "getModel", "{}");
        // webview answers with a toast, printed next, rather than a callback.
        link("js://webview?name=page");
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());

        // The page gets callJS('lyric','It\'s a \\ here'): the quote is escaped and the single
        // backslash is doubled, as the tests check.
        call("moduleFudong", "sendFloat", "{\"act\": \"lyric\", \"text\": \"It's a \\\\ here\"}");
        System.out.println("  page got " + shadowOf(FloatWindow.webView).getLastLoadedUrl());

        // The drawer button drags the whole window by the finger's travel between moves, as the
        // tests measure it; compare the two window printouts.
        System.out.println("finger on the drawer button: down at (1100, 200), moves to (900, 500)");
        touch(fudong.floatWindow.drawer, MotionEvent.ACTION_DOWN, 1100, 200);
        touch(fudong.floatWindow.drawer, MotionEvent.ACTION_MOVE, 900, 500);
        printWindow();
        // The tests expect a changeXY link with y 300 to leave the window at x 0, y 300.
        link("js://changeXY?x=0&y=300");
        printWindow();
        System.out.println("down button clicked");
        // Small mode sends callJS smallShow and hides the drawer, and the page itself becomes the
        // drag handle until showBigWindow.
        fudong.floatWindow.down.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  page got " + shadowOf(FloatWindow.webView).getLastLoadedUrl() + ", drawer visible: "
                + (fudong.floatWindow.drawer.getVisibility() == View.VISIBLE));
        System.out.println("finger on the page: down at (100, 400), moves to (150, 600)");
        touch(FloatWindow.webView, MotionEvent.ACTION_DOWN, 100, 400);
        touch(FloatWindow.webView, MotionEvent.ACTION_MOVE, 150, 600);
        printWindow();
        link("js://showBigWindow");
        System.out.println("  drawer visible: " + (fudong.floatWindow.drawer.getVisibility() == View.VISIBLE));
        System.out.println("setFloatLayoutAlpha(true)");
        // true sets the window alpha to 0.5.
        fudong.floatWindow.setFloatLayoutAlpha(true);
        printWindow();

        // closeSub removes the window, showIt adds it back, closeFloat removes it again, and
        // showFloat shows the same window once more.
        link("js://closeSub");
        printWindow();
        call("moduleFudong", "showIt", "{}");
        printWindow();
        call("moduleFudong", "closeFloat", "{}");
        printWindow();
        call("moduleFudong", "showFloat", "{}");
        printWindow();

        // The tests expect 640 wide by 480 high for the landscape source and 480 by 640 for the
        // portrait one, which the printed compression log lines show.
        for (String source : new String[]{"landscape", "portrait"}) {
            call("moduleShortVedio", "trunsCode", "{\"videoPath\": \"src/test/resources/" + source
                    + ".mp4\", \"outputpath\": \"target/" + source + "-out.mp4\"}");
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.startsWith("视频的")) {
                    System.out.println("  log " + item.tag + " " + item.msg);
                }
            }
            // Cleared so that each pass prints only its own log lines.
            ShadowLog.clear();
            System.out.println("  wrote target/" + source + "-out.mp4: "
                    + new java.io.File("target/" + source + "-out.mp4").length() + " bytes");
        }
        // The tests expect a missing file to report state failed and an empty videoPath to report
        // state empty.
        call("moduleShortVedio", "trunsCode", "{\"videoPath\": \"src/test/resources/none.mp4\", \"outputpath\": \"target/none.mp4\"}");
        call("moduleShortVedio", "trunsCode", "{\"videoPath\": \"\"}");
    }
}
