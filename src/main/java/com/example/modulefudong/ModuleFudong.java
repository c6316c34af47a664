/*
 * Module methods, called from the page, that manage the floating window. jsmethod_showFloat builds
 * the single FloatWindow on its first call and stores its context as the target for the window's
 * event callbacks; later calls re-show the window. sendFloat, showIt and closeFloat use the static
 * window directly, so they need a prior showFloat. The remaining methods report the window's
 * display mode and the overlay permission.
 */
package com.example.modulefudong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class ModuleFudong extends UZModule {
    static FloatWindow floatWindow;
    private Button btnShow;
    //初始化变量
    public static Context nContext;
    /**
     * Replaced on every showFloat call, so the window's events go to the most recent caller.
     */
    public  static UZModuleContext uzContext;
    /**
     * Stays true once set. closeFloat doesn't reset it, so a later showFloat re-adds the existing
     * window instead of building a new one.
     */
    public static Boolean openState = false;
    public ModuleFudong(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_sendFloat(UZModuleContext moduleContext){
        nContext = this.mContext;
        String act = moduleContext.optString("act","");
        String text  = moduleContext.optString("text","");
        //向前端发送信号
        floatWindow.sendIt(act,text);
    }
    public void jsmethod_showFloat(UZModuleContext moduleContext){
        //全局化uzmodulecontext
        uzContext = moduleContext;

        if(openState != true){
            openState = true;
            initView();
        }else{
            floatWindow.showFloatWindow();
        }

    }

    public void jsmethod_showIt(UZModuleContext moduleContext){
        floatWindow.showFloatWindow();
    }

    private void initView(){
        floatWindow = new FloatWindow(uzContext.getContext());
        if(floatWindow!=null){
            floatWindow.showFloatWindow();
        }
    }

    public void jsmethod_getModel(UZModuleContext moduleContext){

        String md = FloatWindow.moshi;
        JSONObject ret =new JSONObject();
        try {
            ret.put("moshi",md);
            moduleContext.success(ret, false);
        }catch (Exception e){
            moduleContext.error(ret, false);
        }


    }

    public void jsmethod_closeFloat(UZModuleContext moduleContext){

        floatWindow.hideFloatWindow();

    }

    /**
     * 判断是否获得浮窗权限
     * @return permissionState*/
    public  Boolean getFloatPermissionState() {
        // Overlays need no runtime grant below API 23, so the result there is true. It reads
        // uzContext, which showFloat sets.
        Boolean permissionState = true;
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(uzContext.getContext().getApplicationContext())) {
                permissionState =  false;
            }
        }

        return permissionState;
    }

    public void jsmethod_getFloatPermissions(UZModuleContext moduleContext) {

        //不为1且没有权限时跳转到设置页申请权限
        int mode = moduleContext.optInt("requested", 1);

        // Reports {"state": bool} for the overlay permission. If requested is not 1 and the
        // permission is missing, it also opens the system overlay settings for this package with
        // request code 10. For example, requested 0 on API 23 without the grant reports state
        // false and then opens the settings screen; the default of 1 only reports.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(moduleContext.getContext().getApplicationContext())) {

                JSONObject ret = new JSONObject();
                try {
                    ret.put("state", false);
                    moduleContext.success(ret, false);

                } catch (Exception e) {
                    moduleContext.error(ret, false);
                }

                if(mode != 1){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + moduleContext.getContext().getPackageName()));
                    startActivityForResult(intent, 10);
                }
            } else {
                JSONObject ret = new JSONObject();
                try {
                    ret.put("state", true);
                    moduleContext.success(ret, false);

                } catch (Exception e) {
                    moduleContext.error(ret, false);
                }
            }
        } else {

            JSONObject ret = new JSONObject();
            try {
                ret.put("state", true);
                moduleContext.success(ret, false);

            } catch (Exception e) {
                moduleContext.error(ret, false);
            }
        }

    }

    }
