/*
 * Builds a menu screen inside a scroll view, where each row opens something through its own click
 * listener constructed with this fragment. onCreateView inflates the layout, wires the search
 * field's editor action and every row, and returns the root. Each call to onCreateView inflates a
 * fresh view. refresh scrolls the menu back to the top when the fragment is attached. The
 * lifecycle overrides other than onCreateView only call through to super.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.HeartWillGoOn.R;

public class MySiteFragment extends android.support.v4.app.Fragment implements MainActivity.Refreshable {
    /**
     * Set in onCreateView and read by refresh to scroll back to the top.
     */
    private ScrollView scrollView;
    /**
     * Public and assigned in onCreateView, so it stays null until the view is created.
     */
    public EditText searchField;

    public static MySiteFragment newInstance() {
        return new MySiteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the returned view.
        ViewGroup mRoot = (ViewGroup) inflater.inflate(R.layout.my_site_fragment, container, false);

        scrollView = mRoot.findViewById(R.id.scroll_view);
        // findViewById is generic here, so no cast is needed. Each id must exist in the layout;
        // otherwise it returns null and the following listener call throws.
        searchField = mRoot.findViewById(R.id.searchEditText);
        // Editor actions from the search field go to SearchEditorActionListener, which receives
        // this fragment.
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        // First block of six category rows, each wired to a listener of its own.
        View blogPostsRow = mRoot.findViewById(R.id.row_blog_posts);
        blogPostsRow.setOnClickListener(new CategoryRomanticClickListener(this));

        View mediaRow = mRoot.findViewById(R.id.row_media);
        mediaRow.setOnClickListener(new CategoryLifeClickListener(this));

        View pagesRow = mRoot.findViewById(R.id.row_pages);
        pagesRow.setOnClickListener(new CategoryWisheshClickListener(this));

        View commentsRow = mRoot.findViewById(R.id.row_comments);
        commentsRow.setOnClickListener(new CategoryStatusClickListener(this));

        View themesRow = mRoot.findViewById(R.id.row_themes);
        themesRow.setOnClickListener(new CategoryQuotesClickListener(this));

        View jokesRow = mRoot.findViewById(R.id.row_jokes);
        jokesRow.setOnClickListener(new CategoryJokesClickListener(this));

        // Second block of six rows, with ids ending in 1, again each wired to its own listener.
        View blogPostsRow1 = mRoot.findViewById(R.id.row_blog_posts1);
        blogPostsRow1.setOnClickListener(new CategoryRomanticListener(this));

        View mediaRow1 = mRoot.findViewById(R.id.row_media1);
        mediaRow1.setOnClickListener(new CategoryMotivationClickListener(this));

        View pagesRow1 = mRoot.findViewById(R.id.row_pages1);
        pagesRow1.setOnClickListener(new WishCategoryClickListener(this));

        View commentsRow1 = mRoot.findViewById(R.id.row_comments1);
        commentsRow1.setOnClickListener(new AttitudeCategoryClickListener(this));

        View themesRow1 = mRoot.findViewById(R.id.row_themes1);
        themesRow1.setOnClickListener(new LifeCategoryClickListener(this));

        View jokesRow1 = mRoot.findViewById(R.id.row_jokes1);
        jokesRow1.setOnClickListener(new OthersCategoryClickListener(this));


        // Four more rows: trendDP, popularDP, trendSTatus and popularSTatus.
        View trendDP = mRoot.findViewById(R.id.row_trendDP);
        trendDP.setOnClickListener(new TrendingDpClickListener(this));

        View popularDP = mRoot.findViewById(R.id.row_popularDP);
        popularDP.setOnClickListener(new PopularDpClickListener(this));

        View trendSTatus = mRoot.findViewById(R.id.row_trendSTatus);
        trendSTatus.setOnClickListener(new TrendingStatusClickListener(this));

        View popularSTatus = mRoot.findViewById(R.id.row_popularSTatus);
        popularSTatus.setOnClickListener(new PopularClickListener(this));


        // The listener names for row_settings, row_schat and row_people do not follow the row ids;
        // the pairing written here is what takes effect.
        View settings = mRoot.findViewById(R.id.row_settings);
        settings.setOnClickListener(new PopularUserClickListener(this));

        View schat = mRoot.findViewById(R.id.row_schat);
        schat.setOnClickListener(new BcUserClickListener(this));

        View people = mRoot.findViewById(R.id.row_people);
        people.setOnClickListener(new TrendingUserClickListener(this));


        View viewSite = mRoot.findViewById(R.id.row_view_site);
        viewSite.setOnClickListener(new ViewSiteClickListener(this));

        View rate = mRoot.findViewById(R.id.row_admin);
        rate.setOnClickListener(new RateAppClickListener(this));

        View my_searchContainer = mRoot.findViewById(R.id.search_container);
        // SearchClickListener also receives mRoot, unlike the other listeners, which receive only
        // the fragment.
        my_searchContainer.setOnClickListener(new SearchClickListener(this, mRoot));

        View removeAds = mRoot.findViewById(R.id.row_share);
        removeAds.setOnClickListener(new ShareClickListener(this));

        // The root ViewGroup is returned without being cached, so the whole menu is rebuilt each
        // time the view is created.
        return mRoot;
    }


    @Override
    public void refresh() {
        // Scrolls only when isAdded() is true, so a refresh before the view exists does not touch
        // scrollView.
        if (isAdded()) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
