/*
 * Robolectric tests of task p, run as the SDK's dispatcher would run it. A command built from the
 * stub m goes in, along with the context and the extension service. Acks are the broadcasts that
 * carry the command under the extra "command". Receipts are the commands that collect in n's list.
 * The service answers on the executor i, and the timeout runs on the main looper, so each test
 * steps that looper to control when the timeout fires.
 */
package com.vivo.push.h;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.vivo.push.b.m;
import com.vivo.push.model.*;
import com.vivo.push.n;
import com.vivo.push.sdk.IPushExtensionService;
import java.security.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the task as the SDK's dispatcher would: with a command, the context and the service.
@RunWith(RobolectricTestRunner.class)
public class ExtensionNotificationTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RemoteNotificationContent original = new RemoteNotificationContent();
    private final RemoteNotificationContent answer = new RemoteNotificationContent();

    private void run(String signature, RemoteNotificationInfo info, IPushExtensionService service) throws Exception {
        // n is a singleton shared by every test in this class, so its list of sent commands is
        // emptied before each run.
        n.a().b().clear();
        // In the stub's order, the fields are message id 42, arrive time 1000, a 5-second timeout,
        // the data "data", then the signature and the info.
        p task = new p(new m(42, 1000, 5, "data", signature, info));
        task.a_4 = app;
        task.a(service);
        task.run();
    }

    private List<m> acks() throws Exception {
        // i runs one task at a time. Waiting on an empty task therefore waits for every task
        // queued before it, such as the service call and its ack broadcast.
        com.vivo.push.util.i.a().submit(() -> { }).get();
        return shadowOf(app).getBroadcastIntents().stream()
                .map(i -> (m) i.getSerializableExtra("command")).collect(Collectors.toList());
    }

    @Test
    public void signedNotificationIsReceiptedAndAcknowledgedOnceWithTheServicesContent() throws Exception {
        // The test signs the data with a fresh RSA key and stores the public half where ak.c reads
        // it, so the signature check passes.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("data".getBytes());
        app.getSharedPreferences(com.vivo.push.util.ak.PREFERENCES, 0).edit().putString(com.vivo.push.util.ak.PUBLIC_KEY,
                Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())).commit();
        // n keeps this flag for later tests, so checking stays on only for this one run.
        n.a().a(true);
        run(Base64.getEncoder().encodeToString(signer.sign()), new RemoteNotificationInfo(original), info -> answer);
        n.a().a(false);
        m ack = acks().get(0);
        // This passes the 5-second mark. Because the service's answer cancelled the timeout, the
        // ack count must still be one afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("42", ((com.vivo.push.b.h) n.a().b().get(0)).d());
        // The ack must keep the command's message id and arrive time and carry a send time above
        // zero.
        assertEquals(List.of(1, 42L, 1000L, true), List.of(acks().size(), ack.k(), ack.g(), ack.i() > 0));
        assertSame(answer, ack.j());
    }

    @Test
    public void withoutAnswerInTimeTheOriginalIsAcknowledgedAndTheLateAnswerDropped() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        run(null, new RemoteNotificationInfo(original), info -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return answer;
        });
        // The blocked service holds the executor. At 3999 ms the timeout has not fired and nothing
        // is broadcast; one more millisecond makes it fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Releasing the service lets its late answer arrive after the timeout's ack. The task must
        // drop that answer and only log it.
        release.countDown();
        assertEquals(1, acks().size());
        assertSame(original, acks().get(0).j());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnExtensionNotificationArriveTask");
        assertEquals("already ack to core", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void endsWith2814WithoutServiceThen1021OnBadSignatureAnd2815WithoutInfo() throws Exception {
        // With no service, the task ends with 2814 before any receipt is sent.
        run(null, null, null);
        assertEquals(0, n.a().b().size());
        n.a().a(true);
        // No public key is stored in this test, so this signature cannot verify. The task ends
        // with 1021, but the test still expects one receipt in n's list.
        run("AAAA", null, info -> answer);
        n.a().a(false);
        assertEquals(1, n.a().b().size());
        // With no info, the task ends with 2815 and no ack is sent.
        run(null, null, info -> answer);
        assertEquals(List.of("end with code 2814", "end with code 1021", "end with code 2815"), ShadowLog.getLogsForTag("PushTask")
                .stream().map(l -> l.msg).filter(s -> s.startsWith("end")).collect(Collectors.toList()));
        assertEquals(0, acks().size());
    }
}
