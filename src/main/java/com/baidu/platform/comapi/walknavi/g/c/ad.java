/*
 * Binds a panel's text views: the constructor finds a RelativeLayout in the given view, then two
 * TextViews inside it. The container id must exist in that view, or the next lookup throws on
 * null.
 */
package com.baidu.platform.comapi.walknavi.g.c;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apicloud.dialogBox.R;

public class ad extends b {
    private RelativeLayout container;
    private TextView contents = null;
    private TextView cover = null;

    public ad(Context context, View view) {
        this.container = (RelativeLayout) view.findViewById(R.id.contentText);
        this.contents = (TextView) this.container.findViewById(R.id.contentsLayout);
        this.cover = (TextView) this.container.findViewById(com.shenxu.tongchengqiaoyuwang.R.id.cover);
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
