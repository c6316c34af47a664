/*
 * Exposes a JS-callable method to the hosting web view that transcodes a video file. It reads
 * input and output paths from the call context, picks a target frame size from the source's
 * orientation, and starts an asynchronous transcode. The save listener's success and failure
 * callbacks post a JSON reply back to the same context on the UI thread. An empty path is answered
 * at once with state "empty" and no transcode is started.
 */
package com.example.moduleshortvedio;

import android.os.Environment;
import android.util.Log;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class ModuleShortVedio extends UZModule {

    public ModuleShortVedio(UZWebView webView) {
        super(webView);
    }

    /*
    * 此方法为转码
    * */
    public void jsmethod_trunsCode(final UZModuleContext uzModuleContext) {
        String videoPath;
        String outPutPath;
        Log.d("存储信息：",Environment.getExternalStorageDirectory().toString());
        // Runs on every call, before the transcoder is built, using the application context rather
        // than the calling one.
        PLShortVideoEnv.init(uzModuleContext.getContext().getApplicationContext());

        // The defaults apply only when a key is absent; an explicitly empty string passes through
        // to the check below. The output key is spelled "outputpath" in lower case.
        videoPath =uzModuleContext.optString("videoPath","/storage/emulated/0/Android/data/com.apicloud.pkg.sdk/files/111.mp4");
        outPutPath=uzModuleContext.optString("outputpath","/storage/emulated/0/Android/data/com.apicloud.pkg.sdk/files/101.mp4");
        if("".equals(outPutPath)||"".equals(videoPath)){
            JSONObject json=new JSONObject();
            try{
                json.put("state","empty");
                uzModuleContext.success(json,false);
            }catch(Exception e){
                uzModuleContext.error(json,false);
            }
            return;
        }
        PLShortVideoTranscoder transcoder =
                new PLShortVideoTranscoder(uzModuleContext.getContext().getApplicationContext(), videoPath, outPutPath);
        // Source dimensions are read from the transcoder itself, so they are known only after it
        // is built on the given input path.
        int sourceWidth = transcoder.getSrcWidth();//视频的宽度
        int sourceHeight = transcoder.getSrcHeight();//视频的高度
        Log.d("视频的信息","高度为："+sourceHeight+"宽度为："+sourceWidth+"分辨率为："+transcoder.getSrcBitrate());
        // 转码的目标视频大小：竖屏 480x640，横屏 640x480
        int dstHeight = 640;
        int dstWidth = 480;
        // A 1920x1080 source has width >= height and becomes 640x480; a 720x1280 source keeps
        // 480x640. A square source takes the landscape branch.
        if(sourceWidth>=sourceHeight){
            dstHeight=480;
            dstWidth=640;
        }
        Log.d("视频的压缩信息","高度为："+dstHeight+"宽度为："+dstWidth+"分辨率为："+1849846);
        // The call returns at once; the reply to the JS side comes only from the listener
        // callbacks.
        transcoder.transcode(dstWidth, dstHeight,1849846, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                // The saved path is also kept in the static successRes field; the Runnable answers
                // with this call's own path.
                successRes=path;
                // The JSON reply is posted to the UI thread rather than sent from the listener's
                // callback thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json=new JSONObject();
                        try{
                            json.put("state","success");
                            json.put("path",path);
                            uzModuleContext.success(json,false);
                        }catch(Exception e){
                            uzModuleContext.error(json,false);
                        }
                    }
                });

            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                // 处理转码失败的情况
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JSONObject json=new JSONObject();
                        try{
                            json.put("state","failed");
                            // Failure is also delivered through success(), with state "failed";
                            // errorCode is not included in the reply.
                            uzModuleContext.success(json,false);
                        }catch(Exception e){
                            uzModuleContext.error(json,false);
                        }
                    }
                });

            }

            @Override
            public void onProgressUpdate(float v) {
                // 处理转码的进度，在视频比较大或者转码相关参数比较高时，指的关注此回调
            }

            // This callback and onProgressUpdate have empty bodies, so a canceled transcode sends
            // no reply.
            @Override
            public void onSaveVideoCanceled() {
                // 处理转码被取消的情况
            }
        });
    }

    /**
     * Static, so it is shared by all module instances; it holds the path from the most recent
     * successful transcode.
     */
    public static String successRes;
    public void jsmethod_uploadFile(UZModuleContext uzModuleContext){

    }

}
