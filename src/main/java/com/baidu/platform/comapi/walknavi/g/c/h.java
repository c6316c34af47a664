package com.baidu.platform.comapi.walknavi.g.c;

class h {
    final a a_4;

    h(a panel) {
        this.a_4 = panel;
    }
}
