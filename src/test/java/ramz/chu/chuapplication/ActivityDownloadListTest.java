/*
 * Checks the download screen for two items served by the catalogue server. For item 111 it checks
 * the title, the link titles, the picture strip, a link's target and the VIEW intent its tap
 * starts, and that tapping img2 changes the large picture. Item 112 must show no strip at all.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class ActivityDownloadListTest extends Screens {

    /**
     * The colours the test expects at imgItem's centre before and after img2 is tapped, as ARGB
     * ints.
     */
    private static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5;

    @Test
    public void showsTheItemItsPicturesAndItsLinks() throws Exception {
        Activity screen = open(ActivityDownloadList.class, "id", "111", "title", "Hammer", "img", "http://srv1.shop.example/img/hammer.png");
        waitForAnswer(screen);
        View window = screen.getWindow().getDecorView();
        assertEquals(Arrays.asList("Hammer", "Hammer manual", "Spare parts"), texts(window));
        final ImageView imgItem = (ImageView) screen.findViewById(R.id.imgItem);
        // Pictures load on another thread, so the colour is polled until it matches rather than
        // read once.
        waitFor(() -> centreColour(imgItem) == RED);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lilImages).getVisibility());

        TextView link = (TextView) find(window, "Spare parts");
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        // The link's text carries a URLSpan, and its target is the file URL the answer gives for
        // this link.
        assertEquals("http://srv1.shop.example/files/hammer-parts.pdf", spans[0].getURL());
        tap(link);
        // Robolectric records the started intent instead of opening a browser, so the test can
        // read its action and data.
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://srv1.shop.example/files/hammer-parts.pdf", started.getDataString());

        screen.findViewById(R.id.img2).performClick();
        waitFor(() -> centreColour(imgItem) == BLUE);
    }

    @Test
    public void itemWithoutThumbnailsKeepsThemHidden() throws Exception {
        Activity screen = open(ActivityDownloadList.class, "id", "112", "title", "Screwdriver", "img", "http://srv1.shop.example/img/screwdriver.png");
        waitForAnswer(screen);
        assertEquals(Arrays.asList("Screwdriver", "Screwdriver manual"), texts(screen.getWindow().getDecorView()));
        // For this item the screen must hide lilImages entirely, with GONE rather than INVISIBLE.
        assertEquals(View.GONE, screen.findViewById(R.id.lilImages).getVisibility());
    }
}
