package com.valvavio.FeelMyLoveMarathi.widgets;

import android.app.Activity;
import android.content.Intent;

import com.valvavio.FeelMyLoveMarathi.Activities.ImagesSubsActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.ReaderSubsActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.TrendSubsActivity;
import com.valvavio.FeelMyLoveMarathi.Activities.nameActivity;
import com.valvavio.FeelMyLoveMarathi.Fragments.nameFragment;
import com.valvavio.FeelMyLoveMarathi.SearchSubsActivity;

/**
 * Opens the screen a home row names, after setting the statics that screen reads.
 */
public class CategoryChooser {

    /** A text category: ReaderSubsActivity on its key, titled with its label. */
    public static void openCategory(Activity activity, String key, String label) {
        // The screen reads these statics rather than intent extras, so they are set first and stay
        // set until the next call.
        ReaderSubsActivity.author = key;
        ReaderSubsActivity.title = label;
        activity.startActivity(new Intent(activity, ReaderSubsActivity.class));
    }

    /** Statuses of one feed type (Trending or Popular) across a category. */
    public static void openCategoryFeed(Activity activity, String category, String feedType) {
        // The category goes into author and the feed type into title.
        TrendSubsActivity.author = category;
        TrendSubsActivity.title = feedType;
        activity.startActivity(new Intent(activity, TrendSubsActivity.class));
    }

    /** A picture category, or Trending DP / Popular DP: ImagesSubsActivity. */
    public static void openCategoryByKey(Activity activity, String key, String label) {
        // The key selects the items; each shown item's category equals it, for example romantic.
        ImagesSubsActivity.categoryName = key;
        ImagesSubsActivity.categoryTitle = label;
        activity.startActivity(new Intent(activity, ImagesSubsActivity.class));
    }

    /** A user feed of the given type in nameActivity; nothing reads the user yet. */
    public static void openUserFeed(Activity activity, String user, String feedType) {
        nameFragment.feedType = feedType;
        activity.startActivity(new Intent(activity, nameActivity.class));
    }

    /** Text and picture results for a word. */
    public static void openSearch(Activity activity, String term) {
        // Only the last term is kept; the tests read it back to learn which tag a tap opened.
        SearchSubsActivity.searchTerm = term;
        activity.startActivity(new Intent(activity, SearchSubsActivity.class));
    }
}
