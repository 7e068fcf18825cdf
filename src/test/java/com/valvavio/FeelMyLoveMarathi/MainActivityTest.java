/*
 * Robolectric tests of the home activity: seven pager tabs filled from the server, paging on
 * scroll, pull-to-refresh on a rebuilt page, tab reselection, the home page's rate, share and site
 * rows, and the rate dialog. The list helper selects a tab, waits for the pager to give its page a
 * view and for the list to hold items, then returns the RecyclerView that the tests scroll, lay
 * out and observe.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    private static RecyclerView list(MainActivity activity, int tab) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The page's view stays null until selecting the tab makes the pager build it, so the
        // lookup waits for it.
        StandIn.waitFor(() -> activity.pagerAdapter.getItem(tab).getView() != null);
        RecyclerView list = activity.pagerAdapter.getItem(tab).getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void startsOnTheHomeTabsFilledFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 0 is the Home page of rows, so only tabs 1 to 6 are lists, and each must start with
        // one page of 50 items.
        assertEquals(7, activity.pagerAdapter.getCount());
        assertEquals("Home", activity.pagerAdapter.getPageTitle(0));
        for (int tab = 1; tab < 7; tab++) {
            assertEquals(50, list(activity, tab).getAdapter().getItemCount());
        }

        RecyclerView list = list(activity, 1);
        StandIn.layout(list);
        // The newest picture (item 720 of the stand-in's data) comes first: purple.
        ImageView picture = list.getChildAt(0).findViewById(R.id.feedImage);
        // The image arrives later than the list item, so the pixel is read only once a bitmap
        // drawable is set.
        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.rgb(142, 36, 170), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5));
        String url = com.valvavio.FeelMyLoveMarathi.Activities.CategoryScreensTest.shown(activity, 1).get(0).getImageUrl();
        // The first item's image address, read from the adapter's list, must now be in the
        // application's image loader cache.
        assertTrue(((ApplicationContext) activity.getApplication()).getImageLoader().isCached(url, 0, 0));
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageAndAnnouncesItAtTheOldEnd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 1; tab < 7; tab++) {
            RecyclerView list = list(activity, tab);
            List<Integer> inserted = new ArrayList<>();
            // The observer records each insertion as a start and count pair. The expected [50, 50]
            // means one insertion of 50 items at position 50, right after the old last index 49.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    inserted.add(start);
                    inserted.add(count);
                }
            });
            StandIn.layout(list);
            list.scrollToPosition(49);
            StandIn.layout(list);
            StandIn.waitFor(() -> list.getAdapter().getItemCount() == 100 && !inserted.isEmpty());
            assertEquals("tab " + tab, Arrays.asList(50, 50), inserted);
            // Scrolling onto position 50 must produce a view holder there, showing that the
            // appended items are bound.
            list.scrollToPosition(50);
            StandIn.layout(list);
            StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(50) != null);
        }
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinnerAlsoOnAPageRebuiltByThePager() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(activity, 3);
        // Two tabs away the pager drops the page's view; coming back builds it again.
        list(activity, 4);
        list(activity, 5);
        // The wait confirms that tab 3's view was dropped after moving to tab 5, so the next list
        // call works on a rebuilt page.
        StandIn.waitFor(() -> activity.pagerAdapter.getItem(3).getView() == null);
        RecyclerView list = list(activity, 3);
        View page = activity.pagerAdapter.getItem(3).getView();
        // The rebuilt page's root must be the SwipeRefreshLayout that holds the list and is
        // attached to the pager, so the pull acts on the live list.
        assertTrue(page instanceof SwipeRefreshLayout);
        assertEquals(page, list.getParent());
        assertEquals(activity.findViewById(R.id.viewpager), page.getParent());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page;
        StandIn.layout(list);
        list.scrollToPosition(49);
        StandIn.layout(list);
        // 100 items are two pages of 50, loaded before the pull.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 100);
        StandIn.pull(swipe);
        // The refresh reloads the first page in place of the two that were shown.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 50 && !swipe.isRefreshing());
    }

    @Test
    public void reselectingATabScrollsItsListToTheTop() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(activity, 3);
        StandIn.layout(list);
        // Scrolling to 20 makes the first visible position positive. Tab 3 is already current, so
        // selecting it again is a reselect that must bring the list back to 0.
        list.scrollToPosition(20);
        StandIn.layout(list);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
        StandIn.waitFor(() -> {
            StandIn.layout(list);
            return manager.findFirstVisibleItemPosition() == 0;
        });
    }

    @Test
    public void homeRowsRateShareAndViewSiteStartTheirIntents() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.pagerAdapter.getItem(0).getView();

        home.findViewById(R.id.row_admin).performClick();
        // The rate row must start a view intent whose address ends with the app's id.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.valvavio.HeartWillGoOn"));

        home.findViewById(R.id.row_share).performClick();
        // Share goes through a chooser whose wrapped intent's text includes the store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.playStoreLink)));

        home.findViewById(R.id.row_view_site).performClick();
        // The view-site row must open the short link string as its data.
        assertEquals(activity.getString(R.string.appShortLink), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theRateDialogStopsOnceAnsweredYes() throws Exception {
        // Launching the activity shows the rate dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the preference is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After a yes, the yesclicked preference must hold 13486; 0 is what getInt returns when
        // the key is missing.
        assertEquals(13486, RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", 0).getInt("yesclicked", 0));

        // With the dialog record reset, a second launch must show no dialog, because the stored
        // answer stops it.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
