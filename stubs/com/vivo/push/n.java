// Stand-in for the vivo push SDK's client: keeps what it sends, as no push server is here (not served here).
package com.vivo.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class n {
    private static final n a = new n();
    private final List<w> b = new CopyOnWriteArrayList<>();
    private volatile boolean c;

    public static n a() {
        return a;
    }

    public final void a(w pushCommand) {
        b.add(pushCommand);
    }

    // The commands sent to the push server so far.
    public final List<w> b() {
        return b;
    }

    public final boolean g() {
        return c;
    }

    public final void a(boolean checkSignature) {
        c = checkSignature;
    }
}
