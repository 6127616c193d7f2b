package ramz.chu.chuapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start: Robolectric is its host here. It launches the manifest's launcher screen with
 * the server stand-in behind it, then taps, one after another, the views showing the words given
 * in -Dtaps (comma separated; "close" taps imgClose). After each step it prints the texts on the
 * screen and writes a picture of it to target/start-N.png. See the README.
 */
public class Start extends Screens {

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Deque<Activity> screens = new ArrayDeque<>();
        // The launcher screen the manifest names, opened as a device would.
        screens.push(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        show(screens.peek(), 0);
        // Without -Dtaps the split gives one empty entry, which ends the walk at once; an empty
        // entry anywhere ends it there.
        String[] taps = System.getProperty("taps", "").split(",");
        for (int step = 1; step <= taps.length && !taps[step - 1].isEmpty(); step++) {
            String word = taps[step - 1].trim();
            Activity screen = screens.peek();
            // "close" always means imgClose, so a text reading "close" can't be tapped.
            View view = word.equals("close") ? screen.findViewById(R.id.imgClose) : find(screen.getWindow().getDecorView(), word);
            if (view == null) {
                throw new AssertionError("no \"" + word + "\" on " + screen.getLocalClassName());
            }
            System.out.println("tap: " + word);
            tap(view);
            // Only one started intent is read per tap: one with a component opens a screen of the
            // app, any other, such as a link's ACTION_VIEW, is only printed.
            Intent started = nextStarted();
            if (started != null && started.getComponent() != null) {
                screens.push(open(started));
            } else if (started != null) {
                System.out.println("started: " + started + " " + started.getData());
            }
            // A screen that finished, by imgClose for one, is dropped so the one under it is shown
            // next.
            if (screen.isFinishing()) {
                screens.remove(screen);
            }
            show(screens.peek(), step);
        }
    }

    private static void show(Activity screen, int step) throws Exception {
        // Screens without lilWaiting are not waited on.
        if (screen.findViewById(R.id.lilWaiting) != null) {
            waitForAnswer(screen);
        }
        // Pictures get a fixed second to load before the drawing.
        final long picturesLoaded = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > picturesLoaded);
        View window = screen.getWindow().getDecorView();
        Bitmap picture = draw(window);
        // target must exist; each step overwrites its own file.
        try (OutputStream out = new FileOutputStream("target/start-" + step + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getLocalClassName() + ": " + String.join(" | ", texts(window)) + "  (target/start-" + step + ".png)");
    }
}
