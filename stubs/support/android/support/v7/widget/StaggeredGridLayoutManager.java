/*
 * Stand-in for the Android support library's StaggeredGridLayoutManager, which Maven Central does
 * not serve: it tells RecyclerView how many columns to lay its items out in.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    /**
     * Orientation is ignored, unlike the library class.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount);
    }
}
