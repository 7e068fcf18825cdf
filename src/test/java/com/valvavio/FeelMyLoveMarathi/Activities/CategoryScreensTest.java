/*
 * Robolectric tests that tap rows on the home activity's first pager page and check the category
 * screens those rows open. The open helper builds the home activity, clicks a row, checks that the
 * recorded intent names the expected screen class, and builds that screen from the intent. The
 * shown helper selects a pager tab, waits until that tab's list has items, and pulls the adapter's
 * backing list out by reflection. The tests compare each item's category to a key paired by index
 * with its row, check that status screens mix categories, and drive scrolling, paging, tab
 * reselection and pull-to-refresh. The other test classes reuse open and shown.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.StandIn;
import com.valvavio.HeartWillGoOn.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * Runs StandIn.start once for the class, before any test builds an activity whose lists the
     * later waits depend on.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** Taps a home row and starts the screen it asks for. */
    public static <T extends Activity> T open(int row, Class<T> screen) {
        // setup drives the activity through create, start and resume, so the pager and its first
        // page already have views when the row is looked up.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 0 of the home pager holds the category rows that the tests click.
        View page = ((FragmentPagerAdapter) ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        page.findViewById(row).performClick();
        // getNextStartedActivity consumes the intent the click recorded. The class name is checked
        // before the screen is built from that same intent, so the intent's extras reach the new
        // activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The items that a page of the screen's pager shows, once loaded. */
    @SuppressWarnings("unchecked")
    public static List<QuoteItem> shown(Activity screen, int tab) throws Exception {
        // Selecting the tab first lets the pager create and attach that page, so the page's
        // getView below can stop returning null.
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Two waits are needed: the page's view appears only after the pager builds it, and the
        // adapter and its items arrive later still. A list that stays empty keeps the second wait
        // from passing.
        StandIn.waitFor(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Adapters name their backing list differently, so each known name is tried in turn. The
        // field value is returned as the same object the adapter holds, so callers can wait on it
        // to grow as later pages are added.
        for (String name : new String[] {"quotes", "items", "feedItems", "images"}) {
            try {
                // getDeclaredField sees only fields declared on the adapter's own class, not
                // inherited ones, and throws NoSuchFieldException for any other name.
                java.lang.reflect.Field field = adapter.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return (List<QuoteItem>) field.get(adapter);
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        // No name matched, so the failure message carries the adapter class whose field name needs
        // adding to the array.
        throw new AssertionError(adapter.getClass());
    }

    @Test
    public void textCategoryRowsOpenTheReaderOnTheirCategory() throws Exception {
        // rows and keys pair by index: the i-th row must open a reader whose three tabs hold only
        // items of category keys[i].
        int[] rows = {R.id.row_blog_posts, R.id.row_media, R.id.row_pages, R.id.row_comments, R.id.row_themes, R.id.row_jokes};
        String[] keys = {"R", "L", "W", "A", "S", "J"};
        for (int i = 0; i < rows.length; i++) {
            ReaderSubsActivity reader = open(rows[i], ReaderSubsActivity.class);
            // All three tabs are checked. Because shown waits for at least one item, an empty tab
            // fails rather than passing with nothing to compare.
            for (int tab = 0; tab < 3; tab++) {
                for (QuoteItem item : shown(reader, tab)) {
                    assertEquals(keys[i], item.getCategory());
                }
            }
        }
    }

    @Test
    public void statusRowsOpenTrendAcrossAllCategories() throws Exception {
        // The trend and popular status rows must both open TrendSubsActivity.
        for (int row : new int[] {R.id.row_trendSTatus, R.id.row_popularSTatus}) {
            TrendSubsActivity trend = open(row, TrendSubsActivity.class);
            for (int tab = 0; tab < 3; tab++) {
                Set<String> categories = new HashSet<>();
                for (QuoteItem item : shown(trend, tab)) {
                    categories.add(item.getCategory());
                }
                // More than one distinct category in a tab shows that the screen is not filtered
                // down to a single key.
                assertTrue(categories.size() > 1);
            }
            // Reselecting a tab brings its list back to the top.
            RecyclerView list = trend.pagerAdapter.getItem(2).getView().findViewById(R.id.recycler_view);
            StandIn.layout(list);
            list.scrollToPosition(30);
            StandIn.layout(list);
            assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
            ((TabLayout) trend.findViewById(R.id.tab_layout)).getTabAt(2).select();
            // Layout runs inside the wait so that each check sees any scroll the reselect posted.
            StandIn.waitFor(() -> {
                StandIn.layout(list);
                return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0;
            });
            // The first tab pages on from its last item, so the next page repeats none.
            List<QuoteItem> first = shown(trend, 0);
            RecyclerView quotes = trend.pagerAdapter.getItem(0).getView().findViewById(R.id.recycler_view);
            StandIn.layout(quotes);
            // Position 49 is the last item of a first page of 50; the wait then needs more than 50
            // items, meaning a second page arrived.
            quotes.scrollToPosition(49);
            StandIn.layout(quotes);
            StandIn.waitFor(() -> first.size() > 50);
            // Set.add returns false for an id already seen, so any item repeated across the two
            // pages fails the assert.
            Set<Integer> ids = new HashSet<>();
            for (QuoteItem item : first) {
                assertTrue(ids.add(item.getItemId()));
            }
        }
    }

    @Test
    public void pictureRowsOpenImagesOnTheirCategory() throws Exception {
        int[] rows = {R.id.row_blog_posts1, R.id.row_media1, R.id.row_pages1, R.id.row_comments1, R.id.row_themes1, R.id.row_jokes1};
        String[] keys = {"romantic", "motivation", "wish", "attitude", "life", "others"};
        for (int i = 0; i < rows.length; i++) {
            ImagesSubsActivity images = open(rows[i], ImagesSubsActivity.class);
            for (int tab = 0; tab < 3; tab++) {
                for (QuoteItem item : shown(images, tab)) {
                    assertEquals(keys[i], item.getCategory());
                }
            }
        }
        // The trend and popular picture rows also open the images screen. There only the first
        // item of each tab is checked, and only for the pictures path in its image address.
        for (int row : new int[] {R.id.row_trendDP, R.id.row_popularDP}) {
            ImagesSubsActivity images = open(row, ImagesSubsActivity.class);
            for (int tab = 0; tab < 3; tab++) {
                assertTrue(shown(images, tab).get(0).getImageUrl().contains("/pictures/"));
            }
        }
    }

    @Test
    public void pictureTabsPageOnAndRefresh() throws Exception {
        // The first picture row pairs with the romantic key in the test above.
        ImagesSubsActivity images = open(R.id.row_blog_posts1, ImagesSubsActivity.class);
        for (int tab = 0; tab < 3; tab++) {
            shown(images, tab);
            Fragment page = images.pagerAdapter.getItem(tab);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            StandIn.layout(list);
            // Scrolling to 49, the end of the first 50, asks for the next page; 60 in total means
            // a second page of 10.
            list.scrollToPosition(49);
            StandIn.layout(list);
            // The romantic category holds 60 pictures.
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 60);
            SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh);
            // Only the spinner stopping is checked after the pull, not the item count.
            StandIn.pull(swipe);
            StandIn.waitFor(() -> !swipe.isRefreshing());
        }
    }

    @Test
    public void aCategoryWithNoItemsShowsEmptyLists() throws Exception {
        // The activity is built without an intent here, so the static categoryName alone picks the
        // category.
        ImagesSubsActivity.categoryName = "none";
        ImagesSubsActivity images = Robolectric.buildActivity(ImagesSubsActivity.class).setup().get();
        // Fixed idles are used in place of shown, because shown waits for at least one item and an
        // empty list never meets that condition.
        StandIn.idle(2000);
        for (int tab = 0; tab < 3; tab++) {
            ((android.support.v4.view.ViewPager) images.findViewById(R.id.viewpager)).setCurrentItem(tab);
            StandIn.idle(500);
            Fragment page = ((FragmentPagerAdapter) ((android.support.v4.view.ViewPager) images.findViewById(R.id.viewpager)).getAdapter()).getItem(tab);
            // Each of the three tabs must end with an adapter reporting 0 items.
            assertEquals(0, ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    @Test
    public void readerTabsPageRefreshScrollToTopAndGoBack() throws Exception {
        // The first text row opens the reader. Its tab 0 is used for paging, reselect, refresh and
        // back in turn.
        ReaderSubsActivity reader = open(R.id.row_blog_posts, ReaderSubsActivity.class);
        shown(reader, 0);
        Fragment page = reader.pagerAdapter.getItem(0);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        StandIn.layout(list);
        list.scrollToPosition(49);
        StandIn.layout(list);
        // More than 50 means the scroll to 49 appended at least part of a second page.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 50);

        ((TabLayout) reader.findViewById(R.id.tab_layout)).getTabAt(0).select();
        StandIn.waitFor(() -> {
            StandIn.layout(list);
            return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0;
        });

        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh);
        StandIn.pull(swipe);
        // After the refresh, only the first page of 50 remains in place of the more than 50 loaded
        // before it.
        StandIn.waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 50);

        ((TabLayout) reader.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 must move the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) reader.findViewById(R.id.viewpager)).getCurrentItem());
        ((Toolbar) reader.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertTrue(reader.isFinishing());
    }
}
