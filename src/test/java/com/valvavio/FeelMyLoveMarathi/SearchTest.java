/*
 * Robolectric tests of search. The search helper types a word into the home page's search field,
 * fires the keyboard's search action, checks that the intent targets SearchSubsActivity and builds
 * that screen from it. Results are read through CategoryScreensTest.shown: tab 0 holds quotes and
 * tab 1 holds pictures, and each item's author text must contain the searched word or tag. The
 * tests also cover tapping a hashtag span in a home card, paging and refresh of results, and a
 * word with no matches.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Activities.CategoryScreensTest;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    private static SearchSubsActivity search(String word) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText field = home.pagerAdapter.getItem(0).getView().findViewById(R.id.searchEditText);
        field.setText(word);
        // Firing IME_ACTION_SEARCH on the field is what starts the results screen; the started
        // intent is then built into that screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSubsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchSubsActivity.class, intent).setup().get();
    }

    @Test
    public void aTypedWordShowsMatchingQuotesAndPictures() throws Exception {
        SearchSubsActivity results = search("life");
        // Tab 0 must hold non-picture items and tab 1 pictures, judged by the first item's image
        // address. Every item in both tabs must carry the #life tag in its author text.
        for (int tab = 0; tab < 2; tab++) {
            List<QuoteItem> items = CategoryScreensTest.shown(results, tab);
            for (QuoteItem item : items) {
                assertTrue(item.getAuthor().contains("#life"));
            }
            assertEquals(tab == 1, items.get(0).getImageUrl().contains("/pictures/"));
        }
        // A plain word of the text, not a tag, finds its quotes too.
        String newest = CategoryScreensTest.shown(search("quote"), 0).get(0).getAuthor();
        // newest holds the bare word but not the #quote tag, so the match came from the text and
        // not from a tag.
        assertTrue(newest.contains("quote") && !newest.contains("#quote"));
    }

    @Test
    public void aTypedMarathiWordShowsTheQuotesThatHoldIt() throws Exception {
        // Every quote on tab 0 must hold the typed Marathi word in its author text.
        List<QuoteItem> items = CategoryScreensTest.shown(search("प्रेम"), 0);
        for (QuoteItem item : items) {
            assertTrue(item.getAuthor().contains("प्रेम"));
        }
        // A typed phrase, whose space needs encoding too, finds the pictures that hold it.
        for (QuoteItem item : CategoryScreensTest.shown(search("picture 362"), 1)) {
            assertTrue(item.getAuthor().contains("picture 362"));
        }
    }

    @Test
    public void tappingAHashtagInAQuoteCardSearchesForIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // searchTerm is static, so it is cleared first; that way a value left by an earlier test
        // cannot satisfy the title check below.
        SearchSubsActivity.searchTerm = null;
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(3).select();
        StandIn.waitFor(() -> home.pagerAdapter.getItem(3).getView() != null);
        RecyclerView list = home.pagerAdapter.getItem(3).getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        StandIn.layout(list);
        TextView text = list.getChildAt(0).findViewById(R.id.icon);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] tags = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first card on home tab 3 must hold exactly one clickable span.
        assertEquals(1, tags.length);
        // Adding 1 to the span start skips the leading '#', so a span over #life gives tag = life.
        String tag = spanned.subSequence(spanned.getSpanStart(tags[0]) + 1, spanned.getSpanEnd(tags[0])).toString();
        // Calling onClick directly does what a tap on the span would.
        tags[0].onClick(text);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSubsActivity.class.getName(), intent.getComponent().getClassName());
        SearchSubsActivity results = Robolectric.buildActivity(SearchSubsActivity.class, intent).setup().get();
        // The results screen's title must be the bare tag, and every quote on its first tab must
        // carry the tag.
        assertEquals(tag, results.getSupportActionBar().getTitle());
        for (QuoteItem item : CategoryScreensTest.shown(results, 0)) {
            assertTrue(item.getAuthor().contains("#" + tag));
        }
    }

    @Test
    public void resultsPageOnAndPullToRefreshStops() throws Exception {
        SearchSubsActivity results = search("life");
        CategoryScreensTest.shown(results, 0);
        android.view.View page = results.getPagerAdapter().getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        StandIn.layout(list);
        list.scrollToPosition(49);
        StandIn.layout(list);
        // 60 after the scroll to 49 means a first page of 50 and a second of 10.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 60);

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        StandIn.pull(swipe);
        StandIn.waitFor(() -> !swipe.isRefreshing());
        // Unlike the other screens, the refresh here leaves all 60 items in place.
        assertEquals(60, list.getAdapter().getItemCount());
    }

    @Test
    public void aWordThatMatchesNothingShowsEmptyLists() throws Exception {
        SearchSubsActivity results = search("nothingmatches");
        // A fixed idle replaces shown, which waits for at least one item, so both tabs can be
        // checked at 0 items.
        StandIn.idle(2000);
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = results.getPagerAdapter().getItem(tab).getView().findViewById(R.id.recycler_view);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
