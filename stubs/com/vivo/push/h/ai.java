// Stand-in for the vivo push SDK's task base (not served here).
package com.vivo.push.h;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public abstract class ai implements Runnable {
    protected Context a_4;
    private final com.vivo.push.w b;

    ai(com.vivo.push.w pushCommand) {
        this.b = pushCommand;
    }

    @Override
    public final void run() {
        a(this.b);
    }

    protected abstract void a(com.vivo.push.w pushCommand);

    // Ends the task with the given code.
    protected void a(int code) {
        com.vivo.push.util.w.a("PushTask", "end with code " + code);
    }

    // Whether signature (Base64) signs content with the Base64 X.509 public key.
    protected final boolean a(String publicKey, String content, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }
}
