package com.baidu.platform.comapi.walknavi.g.c;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apicloud.dialogBox.R;

public class ad extends b {
    private RelativeLayout a;
    private TextView b = null;
    private TextView c = null;

    /**
     * The container is looked up first and both text views are searched inside it, so if view
     * lacks the container the next lookup throws NullPointerException.
     */
    public ad(Context context, View view) {
        this.a = (RelativeLayout) view.findViewById(R.id.contentText);
        this.b = (TextView) this.a.findViewById(R.id.contentsLayout);
        this.c = (TextView) this.a.findViewById(com.shenxu.tongchengqiaoyuwang.R.id.cover);
    }

    @Override
    protected void a() {
    }

    @Override
    protected void b() {
    }

    public void c() {
    }
}
