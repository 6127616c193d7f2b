/*
 * Opens the start screen and checks that start-up has prepared G.gson, the image loader and the
 * cache directory. It then taps each button and checks the intent it started.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.io.File;

public class ActivityMainTest extends Screens {

    @Test
    public void startsTheAppAndEachButtonOpensItsScreen() throws Exception {
        Activity screen = open(ActivityMain.class);
        assertNotNull(G.gson);
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(new File(G.DIR_CACHE).isDirectory());

        // nextStarted takes the oldest recorded intent off the queue, so each check sees only the
        // screen its own tap started.
        tap(find(screen.getWindow().getDecorView(), "Products"));
        assertEquals(ActivityProducts.class.getName(), nextStarted().getComponent().getClassName());
        tap(find(screen.getWindow().getDecorView(), "About us"));
        Intent about = nextStarted();
        assertEquals(ActivityKnowUs.class.getName(), about.getComponent().getClassName());
        // Both know-us buttons start the same class, so the "type" extra alone tells the pages
        // apart.
        assertEquals("about", about.getStringExtra("type"));
        tap(find(screen.getWindow().getDecorView(), "Contact us"));
        Intent contact = nextStarted();
        assertEquals(ActivityKnowUs.class.getName(), contact.getComponent().getClassName());
        assertEquals("contact", contact.getStringExtra("type"));
    }
}
