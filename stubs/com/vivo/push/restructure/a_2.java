// Stand-in for the vivo push SDK's view of the core service app (not served here).
package com.vivo.push.restructure;

public final class a_2 {
    private static final a_2 a = new a_2();

    public static a_2 a() {
        return a;
    }

    public final Core e() {
        return Core.INSTANCE;
    }

    public static final class Core {
        static final Core INSTANCE = new Core();

        public final String m() {
            return "com.vivo.push.core";
        }
    }
}
