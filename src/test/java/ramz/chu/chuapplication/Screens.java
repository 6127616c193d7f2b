package ramz.chu.chuapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/** Runs the app's screens in Robolectric against the catalogue server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Screens {

    /**
     * Shared by all test classes in the JVM: made once and never stopped, so its port stays the
     * same.
     */
    private static CatalogueServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            server = new CatalogueServer();
        }
        // Set again before each test, since serverUnreachable and EveryScreenTest move
        // http.proxyPort.
        server.proxy();
    }

    /** Points the app at a port where no server listens. */
    static void serverUnreachable() throws IOException {
        // Port 0 takes a free port; closing the socket at once leaves nothing listening there, so
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /**
     * The intent must name a component; the screen is run through create, start and resume.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a screen as the app does, with extras given as name, value, name, value... */
    static Activity open(Class<? extends Activity> screen, String... extras) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent);
    }

    /** Runs the main thread until done holds: answers and pictures come on other threads. */
    static void waitFor(BooleanSupplier done) {
        // Ten seconds in all; each round advances the main looper 20 ms, then sleeps 20 ms real
        // time so other threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen has had its answer, when lilWaiting starts to fade out. */
    static void waitForAnswer(Activity screen) {
        final View waiting = screen.findViewById(R.id.lilWaiting);
        // The screen must have lilWaiting, or the check throws NullPointerException.
        waitFor(() -> waiting.getAnimation() != null);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts shown under view; what fades out is left out. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view with an animation counts as fading out, along with everything under it.
        if (view.getVisibility() != View.VISIBLE || view.getAnimation() != null) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown TextView under view whose text is word, or null. */
    static View find(View view, String word) {
        if (view.getVisibility() != View.VISIBLE || view.getAnimation() != null) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(word)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls view onto the screen and touches it near the start of its content, as a finger would. */
    static void tap(View view) {
        // Scrolls immediately, and the idle lets layout settle before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Two pixels inside the left padding, half way down: a view at (100, 40) with padding 8
        // and height 30 is touched at (110, 55).
        float x = at[0] + view.getPaddingLeft() + 2;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time, so the pair reads as a tap, not a long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // 200 ms lets click handlers and the animations they start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** What view shows, drawn after the animations it runs have ended. */
    static Bitmap draw(View view) {
        // The view must be laid out; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Two frames: the first starts pending animations at this drawing time, the second, a
        // second later, draws their end.
        for (int frame = 0; frame < 2; frame++) {
            // the frame's time, which the host's own drawing would set: animations run by it
            Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            // Cleared to transparent so nothing of the first frame shows in the second.
            bitmap.eraseColor(0);
            view.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return bitmap;
    }

    /** The colour at the centre of what view shows. */
    static int centreColour(View view) {
        // Integer division: a 101 by 50 view is sampled at (50, 25).
        return draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
