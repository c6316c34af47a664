package com.example.modulefudong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModuleFudongTest {
    private Activity activity;
    private UZWebView page;
    /**
     * Every callback reply, success or error, in arrival order; last() reads the newest.
     */
    private final List<JSONObject> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new UZWebView(activity);
        // The module keeps these in statics, which outlive one test's page.
        ModuleFudong.openState = false;
        // list is the mode that getModel reports before the page sends changItem.
        FloatWindow.moshi = "list";
        FloatWindow.webviewTouch = false;
    }

    private void call(String method, String params) throws Exception {
        // Stores ret when present and err otherwise, so an error reply is checked through the same
        // last().
        page.call("moduleFudong", method, params, (ret, err) -> results.add(ret != null ? ret : err));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ModuleFudong module() throws Exception {
        // require returns this page's module instance, whose floatWindow the tests inspect.
        return (ModuleFudong) page.require("moduleFudong");
    }

    private String last(String key) {
        // optString does not throw on a missing key, so a missing field fails the equals assert
        // instead. An empty results list throws IndexOutOfBoundsException.
        return results.get(results.size() - 1).optString(key);
    }

    private void link(String url) {
        // Hands the URL to the web view's client as if the page had navigated there, then idles
        // for any posted work.
        shadowOf(FloatWindow.webView).getWebViewClient().shouldOverrideUrlLoading(FloatWindow.webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View window() {
        // The parent of this root is null once the window is removed, and its layout params carry
        // the window's x and y.
        return FloatWindow.webView.getRootView();
    }

    private static WindowManager.LayoutParams position() {
        return (WindowManager.LayoutParams) window().getLayoutParams();
    }

    /**
     * The event is built at raw screen coordinates and then shifted by the window's corner, so the
     * view sees its local point. For example, a window at x 100 with raw x 300 gives local x 200.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        event.offsetLocation(-position().x, -position().y);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void showFloatShowsThePageAndKeepsTheCallbackForItsEvents() throws Exception {
        call("showFloat", "{}");

        assertNotNull(window().getParent());
        assertEquals("file:///android_asset/index.html", shadowOf(FloatWindow.webView).getLastLoadedUrl());
        // The createSuccess event reaches the callback kept from showFloat and reports state
        // success.
        link("js://createSuccess");
        assertEquals("success", last("state"));
    }

    @Test
    public void secondShowFloatOnlyShowsTheSameWindowAgain() throws Exception {
        call("showFloat", "{}");
        FloatWindow first = module().floatWindow;
        call("closeFloat", "{}");
        page = new UZWebView(activity); // the second call comes from another page's module

        call("showFloat", "{}");

        // The new page's module hands back the very same FloatWindow, which is shown again rather
        // than rebuilt.
        assertSame(first, module().floatWindow);
        assertNotNull(window().getParent());
    }

    @Test
    public void closeFloatRemovesTheWindowAndShowItShowsItAgain() throws Exception {
        call("showFloat", "{}");

        call("closeFloat", "{}");
        assertNull(window().getParent());
        call("showIt", "{}");
        assertNotNull(window().getParent());
    }

    @Test
    public void sendFloatEscapesQuotesAndBackslashesForTheJsString() throws Exception {
        call("showFloat", "{}");

        call("sendFloat", "{\"act\": \"it's\", \"text\": \"a\\\\b\\nc\"}");

        // The single quote in it's becomes \', the backslash in a\b is doubled, and the newline is
        // written as \n, so both values fit inside single-quoted JavaScript strings.
        assertEquals("javascript:callJS('it\\'s','a\\\\b\\nc');", shadowOf(FloatWindow.webView).getLastLoadedUrl());
    }

    @Test
    public void getModelFollowsThePagesChangItemAndChangList() throws Exception {
        call("showFloat", "{}");
        // getModel reports moshi: list at first, item after the changItem link, and list again
        // after changList.
        call("getModel", "{}");
        assertEquals("list", last("moshi"));

        link("js://changItem");
        assertEquals("changItem", last("state"));
        call("getModel", "{}");
        assertEquals("item", last("moshi"));

        link("js://changList");
        call("getModel", "{}");
        assertEquals("list", last("moshi"));
    }

    @Test
    public void getFloatPermissionsOpensTheSettingsOnlyWhenRefusedAndRequested() throws Exception {
        call("showFloat", "{}");
        ShadowSettings.setCanDrawOverlays(false);

        // With the permission refused, requested 1 only reports false and starts nothing.
        call("getFloatPermissions", "{\"requested\": 1}");
        assertEquals("false", last("state"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(false, module().getFloatPermissionState());

        // requested 2 also opens the overlay-permission settings for this package, for result with
        // request code 10.
        call("getFloatPermissions", "{\"requested\": 2}");
        assertEquals("false", last("state"));
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(10, settings.requestCode);

        // Once granted, the call reports true and starts no settings screen, whatever was
        // requested.
        ShadowSettings.setCanDrawOverlays(true);
        call("getFloatPermissions", "{\"requested\": 2}");
        assertEquals("true", last("state"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(true, module().getFloatPermissionState());
    }

    @Test
    public void pageEventsReachTheShowFloatCallback() throws Exception {
        call("showFloat", "{}");
        // Each of these links reaches the showFloat callback with the event name as its state.
        for (String event : new String[]{"preSub", "nextSub", "playSub", "pauseSub", "goMusicLists"}) {
            link("js://" + event);
            assertEquals(event, last("state"));
        }

        // Query parameters come back as fields: miao=42 arrives as miao "42".
        link("js://changLong?miao=42");
        assertEquals("changLong", last("state"));
        assertEquals("42", last("miao"));

        // webview answers with a toast rather than a callback state.
        link("js://webview?name=page");
        assertNotNull(ShadowToast.getLatestToast());

        // closeSub reports to the callback and also removes the window.
        link("js://closeSub");
        assertEquals("closeSub", last("state"));
        assertNull(window().getParent());
    }

    @Test
    public void draggingTheDrawerMovesTheWindowByTheFingersTravel() throws Exception {
        call("showFloat", "{}");
        View drawer = module().floatWindow.drawer;
        // The first move after down, to (310, 220), sets the baseline. The next move, to (250,
        // 400), is 60 left and 180 down from it, so the window moves by x minus 60 and y plus 180.
        touch(drawer, MotionEvent.ACTION_DOWN, 300, 200);
        touch(drawer, MotionEvent.ACTION_MOVE, 310, 220);
        int x = position().x;
        int y = position().y;

        touch(drawer, MotionEvent.ACTION_MOVE, 250, 400);

        assertEquals(x - 60, position().x);
        assertEquals(y + 180, position().y);
    }

    @Test
    public void smallModeLetsThePageDragTheWindowUntilShowBigWindow() throws Exception {
        call("showFloat", "{}");
        FloatWindow floatWindow = module().floatWindow;
        // Clicking down sends callJS smallShow to the page and hides the drawer, and drags on the
        // page itself then move the window.
        floatWindow.down.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:callJS('smallShow','');", shadowOf(FloatWindow.webView).getLastLoadedUrl());
        assertEquals(View.GONE, floatWindow.drawer.getVisibility());
        touch(FloatWindow.webView, MotionEvent.ACTION_DOWN, 100, 300);
        touch(FloatWindow.webView, MotionEvent.ACTION_MOVE, 100, 300);
        int y = position().y;

        // The finger travels 50 down from the baseline move, so the window's y grows by 50.
        touch(FloatWindow.webView, MotionEvent.ACTION_MOVE, 100, 350);
        assertEquals(y + 50, position().y);

        // showBigWindow brings the drawer back, and after that page drags no longer move the
        // window.
        link("js://showBigWindow");
        assertEquals(View.VISIBLE, floatWindow.drawer.getVisibility());
        touch(FloatWindow.webView, MotionEvent.ACTION_MOVE, 100, 450);
        assertEquals(y + 50, position().y);
    }

    @Test
    public void changeXYPinsTheWindowAndAlphaHalvesIt() throws Exception {
        call("showFloat", "{}");

        // The window ends at x 0 even though x 40 was asked, and y keeps 300;
        // setFloatLayoutAlpha(true) sets the window alpha to 0.5.
        link("js://changeXY?x=40&y=300");
        module().floatWindow.setFloatLayoutAlpha(true);

        assertEquals(0, position().x);
        assertEquals(300, position().y);
        assertEquals(0.5f, window().getAlpha(), 0f);
    }
}
