/* The short-video SDK's save callbacks (a native media SDK that no registry serves). */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onProgressUpdate(float progress);

    void onSaveVideoCanceled();
}
