/*
 * Runs the checks that all five screens in SCREENS share: imgClose finishes the screen, an
 * unreachable server shows "no internet connection!", and an unreadable answer shows "connection
 * failed!". Each screen is opened with both an "id" and a "type" extra, so every screen finds the
 * one it reads.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

public class EveryScreenTest extends Screens {

    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ActivityProducts.class,
            ActivityProducts1.class, ActivityProducts2.class, ActivityDownloadList.class, ActivityKnowUs.class);

    @Test
    public void closeButtonFinishesEachScreen() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Extras a screen doesn't read are ignored, so one set of extras serves all five
            // screens.
            Activity activity = open(screen, "id", "1", "type", "about");
            tap(activity.findViewById(R.id.imgClose));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void eachScreenSaysSoWhenTheServerIsUnreachable() throws Exception {
        // Points http.proxyPort at a closed port for every later request in this test;
        // pointAppAtServer restores the proxy before the next test.
        serverUnreachable();
        for (Class<? extends Activity> screen : SCREENS) {
            // Cleared for each screen, so the toast checked is this screen's and not left over
            // from the previous one.
            ShadowToast.reset();
            waitForAnswer(open(screen, "id", "1", "type", "about"));
            assertEquals(screen.getSimpleName(), "no internet connection!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anAnswerThatCantBeReadFailsTheConnection() throws Exception {
        // Port 0 lets the system pick a free port, read back below with getAddress.
        HttpServer garbage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        garbage.createContext("/", exchange -> {
            // Status 200 with the 3-byte body "[1]": the fetch itself succeeds, and the failure
            // has to come from reading the answer.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("[1]".getBytes());
            exchange.close();
        });
        garbage.start();
        // Only the port changes; http.proxyHost keeps the loopback host that pointAppAtServer set,
        // so every request reaches this server.
        System.setProperty("http.proxyPort", String.valueOf(garbage.getAddress().getPort()));
        for (Class<? extends Activity> screen : SCREENS) {
            ShadowToast.reset();
            open(screen, "id", "1", "type", "about");
            // Polled directly for the toast, since this check does not go through waitForAnswer.
            waitFor(() -> "connection failed!".equals(ShadowToast.getTextOfLatestToast()));
        }
        garbage.stop(0);
    }
}
