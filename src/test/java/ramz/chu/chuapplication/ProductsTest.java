/*
 * Walks the three catalogue levels: categories, their sub-categories, then items shown in two
 * columns with pictures. Each test checks the titles shown, taps one and checks the next screen's
 * class and extras. Those extras carry the tapped entry's id and title, and for an item also its
 * img URL.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

public class ProductsTest extends Screens {

    /** Opens the screen, checks the titles it shows, taps one and returns the intent it starts. */
    private static Intent tapAfterTitles(Activity screen, String word, String... titles) {
        waitForAnswer(screen);
        assertEquals(Arrays.asList(titles), texts(screen.getWindow().getDecorView()));
        tap(find(screen.getWindow().getDecorView(), word));
        return nextStarted();
    }

    @Test
    public void productsListTheCategoriesAndOpenTheTappedOne() throws Exception {
        // "Garden" is the word tapped and "Tools", "Garden" are the titles expected; Garden's id
        // is 2, so ActivityProducts1 receives id "2".
        Intent started = tapAfterTitles(open(ActivityProducts.class), "Garden", "Tools", "Garden");
        assertEquals(ActivityProducts1.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("Garden", started.getStringExtra("title"));
    }

    @Test
    public void subProductsListTheCategorysOwnAndOpenTheTappedOne() throws Exception {
        // id 1 asks for the Tools category's sub-categories; tapping Power tools should pass its
        // id 12.
        Activity screen = open(ActivityProducts1.class, "id", "1", "title", "Tools");
        Intent started = tapAfterTitles(screen, "Power tools", "Hand tools", "Power tools");
        assertEquals(ActivityProducts2.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("id"));
        assertEquals("Power tools", started.getStringExtra("title"));
    }

    @Test
    public void itemsShowInTwoColumnsWithTheirPicturesAndOpenTheTappedOne() throws Exception {
        Activity screen = open(ActivityProducts2.class, "id", "11", "title", "Hand tools");
        waitForAnswer(screen);
        View window = screen.getWindow().getDecorView();
        View hammer = find(window, "Hammer"), screwdriver = find(window, "Screwdriver");
        // The same top with different parent lefts puts the two items side by side in one row,
        // which is what two columns means here.
        assertEquals(hammer.getTop(), screwdriver.getTop());
        assertNotEquals(((View) hammer.getParent()).getLeft(), ((View) screwdriver.getParent()).getLeft());
        final View picture = ((View) screwdriver.getParent()).findViewById(R.id.imgItem);
        // Polled because the picture loads on another thread; the colour is the one expected at
        // the centre of the screwdriver's picture.
        waitFor(() -> centreColour(picture) == 0xFFFB8C00);

        Intent started = tapAfterTitles(screen, "Screwdriver", "Hammer", "Screwdriver");
        assertEquals(ActivityDownloadList.class.getName(), started.getComponent().getClassName());
        assertEquals("112", started.getStringExtra("id"));
        assertEquals("http://srv1.shop.example/img/screwdriver.png", started.getStringExtra("img"));
        assertEquals("Screwdriver", started.getStringExtra("title"));
    }
}
