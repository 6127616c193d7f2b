/*
 * Opens the know-us screen with each type and checks that txtDescription shows the page's HTML as
 * plain text.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

public class ActivityKnowUsTest extends Screens {

    /**
     * Waits for the answer before reading, since txtDescription is filled only after the fetch;
     * the callers' trim ignores whitespace at either end.
     */
    private static String shownText(String type) throws Exception {
        Activity screen = open(ActivityKnowUs.class, "type", type);
        waitForAnswer(screen);
        return ((TextView) screen.findViewById(R.id.txtDescription)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheHtmlAsText() throws Exception {
        assertEquals("About us\n\nWe sell tools and garden goods, with their manuals to download.", shownText("about").trim());
    }

    @Test
    public void contactUsShowsTheHtmlAsText() throws Exception {
        assertEquals("Contact us\n\nPhone: 555-0100\nMail: info@shop.example", shownText("contact").trim());
    }
}
