package com.example.modulefudong;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class FloatWindow implements View.OnTouchListener {


    private LayoutParams mWindowParams;//定义浮动窗口布局参数
    private WindowManager mWindowManager;//创建浮动窗口设置布局参数的对象
    private View mFloatLayout;
    /**
     * Finger offset inside the window, captured on ACTION_DOWN and subtracted on every
     * ACTION_MOVE; setXY also overwrites it.
     */
    private float mInViewX;//当手机按下时的坐标
    private float mInViewY;

    //屏幕的坐标
    private float mInScreenX;
    /**
     * Latest finger position in screen coordinates, with the status bar height subtracted from y;
     * updated on DOWN and MOVE.
     */
    private float mInScreenY;

    //按下时的坐标
    private float mDownInScreenX;
    private float mDownInScreenY;
    /**
     * Static, so each new FloatWindow replaces the WebView that sendIt and the down button post
     * to.
     */
    static WebView webView;
    private Context mContext;  // 上下文对象
    private Context nContext;
    private TextView infoText;
    //定义moshi寄存器
    public static String moshi = "list";
    //是否允许拖动
    public Boolean touchMoveState = true;

    Button down;
    Button drawer;

    /**
     * 构造函数
     */
    public FloatWindow(Context context) {

        this.mContext = context;
        initFloatWindow();
    }

    /**
     * 初始化浮动窗口
     */
    private void initFloatWindow() {
        // The layout and button ids are looked up by resource name through UZResourcesIDFinder.
        // The drawer and down ids must exist in layout_floater, or the listener calls below throw.
        mFloatLayout = LayoutInflater.from(mContext).inflate(UZResourcesIDFinder.getResLayoutID("layout_floater"), null);
        int drawID = UZResourcesIDFinder.getResIdID("drawer");
        drawer = (Button) mFloatLayout.findViewById(drawID);
        int downID = UZResourcesIDFinder.getResIdID("down");
        down = (Button) mFloatLayout.findViewById(downID);
        // Pressing the drawer button drags the whole window.
        drawer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return floatLayoutTouch(event);
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to small mode: WebView touches start dragging the window, both buttons
                // hide and the page is told smallShow. The work is posted to the WebView so the
                // changes and loadUrl run on its thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webviewTouch = true;
                        drawer.setVisibility(View.GONE);
                        down.setVisibility(View.GONE);

                        //向js发送小图的消息

                        webView.loadUrl("javascript:callJS('smallShow','');");

                    }
                });
            }
        });
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("事件执行", "点击了呗");
            }
        });
        mFloatLayout.setLongClickable(true);
        // Touches on the layout background go to onTouch and then to floatLayoutTouch; because
        // that returns false, the click listener above still fires.
        mFloatLayout.setOnTouchListener(this);//调用本类的OnTouch方法

        //设置LayoutParams(全局变量）相关参数
        mWindowParams = new LayoutParams(LayoutParams.TYPE_TOAST);

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);  //获取WindowManager窗口
        // Whatever the SDK level or the result of the permission check, each branch assigns
        // TYPE_APPLICATION, replacing the TYPE_TOAST given to the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            String package_name = mContext.getPackageName();//获取packagename
            int permission = mContext.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", package_name);    //获取权限
            if (permission == PackageManager.PERMISSION_GRANTED) {
                mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else {
                mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            }
        }

        webView = (WebView) mFloatLayout.findViewById(R.id.webView);
        // 获取并设置webSettings的属性
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A zero color and zero background alpha make the WebView transparent, so only the page's
        // own content shows over the screen.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.loadData("", "text/html", "UTF-8");
        webView.loadDataWithBaseURL(String.valueOf(mContext.getAssets()), "", "text/html", "utf-8", null);
        // 加载本地的JS代码并刷新
        webView.loadUrl("file:///android_asset/index.html");
        // In small mode (webviewTouch true), touches on the page drag the window; otherwise
        // returning false leaves them to the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (webviewTouch) {
                    return floatLayoutTouch(event);
                } else {
                    return false;
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        uri.getQuery().split("\\&");
                        String name = uri.getQueryParameter("name");
                        Log.d("打印信息", name);
                        Toast.makeText(mContext, "获取到了对应的信息哈", Toast.LENGTH_SHORT).show();
                    } else if (uri.getAuthority().equals("changeXY")) {
                        uri.getQuery().split("\\&");
                        String x = uri.getQueryParameter("x");
                        String y = uri.getQueryParameter("y");
                        // A missing or non-numeric x or y makes setXY throw.
                        setXY(x, y);
                    } else if (uri.getAuthority().equals("showBigWindow")) {
                        // showBigWindow reverses the down button: WebView touches no longer drag
                        // the window, and both buttons show again.
                        webviewTouch = false;
                        drawer.setVisibility(View.VISIBLE);
                        down.setVisibility(View.VISIBLE);
                    }else if (uri.getAuthority().equals("createSuccess")){
                        // This and the following actions report {"state": <action>} to the
                        // callback of the most recent showFloat call; if building the JSON throws,
                        // the same object goes to error instead.
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","success");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }

                    }else if (uri.getAuthority().equals("preSub")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","preSub");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("nextSub")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","nextSub");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("playSub")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","playSub");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("pauseSub")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","pauseSub");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("changLong")){
                        // changLong adds the page's miao query parameter to the result, next to
                        // the state.
                        uri.getQuery().split("\\&");
                        String miao = uri.getQueryParameter("miao");
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","changLong");
                            ret.put("miao",miao);
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("closeSub")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","closeSub");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);

                        }
                            // closeSub removes the window after reporting, so a later showFloat or
                            // showIt adds it back at its start position.
                            hideFloatWindow();

                    }else if (uri.getAuthority().equals("goMusicLists")){
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","goMusicLists");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("changItem")){
                        // changItem and changList set the static mode that jsmethod_getModel reads
                        // back.
                        moshi = "item";
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","changItem");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }else if (uri.getAuthority().equals("changList")){
                        moshi = "list";
                        JSONObject ret =new JSONObject();
                        try {
                            ret.put("state","changList");
                            ModuleFudong.uzContext.success(ret, false);
                        }catch (Exception e){
                            ModuleFudong.uzContext.error(ret, false);
                        }
                    }

                    // Unknown js authorities are also consumed here and do nothing.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The window spans the full screen width.
        int screenWidth = dm.widthPixels;

        //设置窗口初始停靠位置.
        mWindowParams.format = PixelFormat.RGBA_8888;
        // Not focusable: the window takes no key focus and, as this flag implies, touches outside
        // it reach the windows behind.
        mWindowParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag arithmetic relies on.
        mWindowParams.gravity = Gravity.START | Gravity.TOP;
        mWindowParams.width = screenWidth;
        mWindowParams.height = LayoutParams.WRAP_CONTENT;
    }

    //前端回调
    public void sendIt(final String act, final String text) {
        // Posts to the WebView's thread and calls the page's callJS with both arguments escaped.
        // For example, act "show" and text "it's" become callJS('show','it\'s'). A null argument
        // turns into the word null inside the quotes.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:callJS('" + escapeJs(act) + "','" + escapeJs(text) + "');");
            }
        });
    }

    //转义放入JS单引号字符串中的内容
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. For example, a'b becomes a\'b, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEventer) {
        return floatLayoutTouch(motionEventer);
    }

    /**
     * Drag handler. DOWN stores the finger offset inside the window; MOVE places the window so that
     * point stays under the finger. Example: raw (300, 500), status bar 60, offset (40, 20) gives
     * window (260, 420). Always returns false so click and long-click handlers still run.
     */
    private boolean floatLayoutTouch(MotionEvent motionEventer) {
        this.motionEventer = motionEventer;
        // With touchMoveState false, events are ignored and the window stays put.
        if (touchMoveState) {
            switch (motionEventer.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Offset inside the window, whichever of its views (drawer, page) was pressed.
                    int[] windowOnScreen = new int[2];
                    mFloatLayout.getLocationOnScreen(windowOnScreen);
                    mInViewX = motionEventer.getRawX() - windowOnScreen[0];
                    mInViewY = motionEventer.getRawY() - windowOnScreen[1];
                    mDownInScreenX = motionEventer.getRawX();
                    mDownInScreenY = motionEventer.getRawY() - getSysBarHeight(mContext);
                    mInScreenX = motionEventer.getRawX();
                    mInScreenY = motionEventer.getRawY() - getSysBarHeight(mContext);
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d("目标", "ACTION_MOVE");
                    mInScreenX = motionEventer.getRawX();
                    mInScreenY = motionEventer.getRawY() - getSysBarHeight(mContext);
                    //手指移动的时候更新小悬浮窗的位置
                    mWindowParams.x = (int) (mInScreenX - mInViewX);
                    mWindowParams.y = (int) (mInScreenY - mInViewY);
                    // updateViewLayout needs the view attached, which holds here because touches
                    // only arrive after showFloatWindow has added it.
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);  //刷新显示
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDownInScreenX > mInScreenX) {
                    } else if (mDownInScreenX == mInScreenX) {
                    } else {
                    }
            }
            return false;
        }
        return false;
    }

    public void setXY(String x, String y) {
        // Float.valueOf throws on null or non-numeric text. The window moves to the left edge with
        // y truncated, so y "120.7" gives 120; the next ACTION_DOWN replaces the stored offsets.
        mInViewX = Float.valueOf(x);
        mInViewY = Float.valueOf(y);
        mWindowParams.x = 0;
        mWindowParams.y = (int) mInViewY;
        Log.d("坐标", "y为：" + mWindowParams.y);
        mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);  //刷新显示
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatWindow() {
        if (mFloatLayout.getParent() == null) {  //悬浮窗尚未添加时才添加
            DisplayMetrics dm = new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;           // 获取宽度

            // Each add, including one after hideFloatWindow, resets the position to x equal to the
            // screen width and y 90, discarding any dragged position.
            mWindowParams.x = screenWidth;
            mWindowParams.y = 90;
            mWindowManager.addView(mFloatLayout, mWindowParams);
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFloatWindow() {
        // It removes the view only while attached, so repeated calls after the first do nothing.
        if (mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);

        }
    }

    /**
     * 半透明显示
     */
    public void setFloatLayoutAlpha(boolean isAlpha) {
        if (isAlpha) {
            mFloatLayout.setAlpha(0.5f);
        } else {
            mFloatLayout.setAlpha(1.0f);
        }
    }

    /**
     * Reads the status bar height by reflection: it loads the platform's internal dimen class,
     * gets the resource id in the status_bar_height field and converts it to pixels. Any failure
     * prints the stack trace and returns 0, so drag positions then use the raw y unchanged. It is
     * called on every ACTION_DOWN and ACTION_MOVE.
     */
    public static int getSysBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return statusBarHeight;
    }

    MotionEvent motionEventer;
    /**
     * True in small mode: set by the down button and cleared by showBigWindow; static, so any
     * other instance shares it.
     */
    static public boolean webviewTouch = false;


}
