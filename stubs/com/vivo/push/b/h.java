// Stand-in for the vivo push SDK's receipt command (not served here).
package com.vivo.push.b;

public final class h extends com.vivo.push.w {
    private final String a;

    public h(String messageId) {
        this.a = messageId;
    }

    public final String d() {
        return a;
    }
}
