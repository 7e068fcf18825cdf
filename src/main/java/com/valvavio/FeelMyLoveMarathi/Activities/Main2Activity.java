/*
 * Shows the shared static item list as swipeable cards in a ViewPager, opening at the position
 * chosen before launch and stored in ApplicationContext. The pager adapter builds one
 * PlaceholderFragment per item, and every third fragment it builds triggers showing or loading an
 * interstitial ad. Each fragment fills its card from its item, turning "#word" tags in the author
 * text into spans and wiring the card's buttons. ApplicationContext.openAtSelected links activity
 * and fragments: set in onCreate, cleared after the first card is filled or on pause.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.HeartWillGoOn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main2Activity extends android.support.v7.app.AppCompatActivity {
    private AdView adView;


    Toolbar toolbar;
    //AdMob
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    private Main2Activity.SectionsPagerAdapter pagerAdapter;


    private ViewPager viewPager;


    /**
     * Static and shared by every instance; the adapter and fragments read it when pages are built,
     * so replacing it through setItems changes what later pages show, and fragments cast its
     * elements to QuoteItem.
     */
    public static List<Object> items = new ArrayList<Object>();

    public static void setItems(List<Object> items) {
        Main2Activity.items = items;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        pagerAdapter = new Main2Activity.SectionsPagerAdapter(getSupportFragmentManager());

        //set openAtSelected true if loaded from Main2Activity else false
        ApplicationContext.openAtSelected = true;
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        // Opens at the item chosen before this activity started, stored in
        // ApplicationContext.selectedPosition.
        viewPager.setCurrentItem(ApplicationContext.selectedPosition);

        adView = this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The interstitial is created here but not loaded; its first load happens in showOrLoadAd
        // when a third page is built.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        ApplicationContext.loaded = true;
        // The listener reloads after each close, so the next third-page trigger can find an ad
        // ready.
        interstitialAd.setAdListener(new InterstitialReloadListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is set in onCreate; the check covers destruction before that assignment ran.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled here only, so it is processed once.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After a pause, pages are built from their own section number instead of selectedPosition.
        ApplicationContext.openAtSelected = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public SectionsPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // The counter is static in ApplicationContext, so it keeps counting across adapter
            // instances; at 2, building the next page makes it 3 and triggers the ad, then 6, 9
            // and so on, and getItem runs only when the pager needs a new fragment.
            ApplicationContext.readerPageCount++;
            if (ApplicationContext.readerPageCount % 3 == 0) {
                showOrLoadAd();
            }
            // Called to instantiate the fragment for the given page.
            return Main2Activity.PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * Shows a ready ad; otherwise starts a load unless one is already running, so an ad missed
         * now can show at a later trigger.
         */
        private void showOrLoadAd() {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(adRequest);
                }
            }


        }

        @Override
        public int getCount() {
            if (items != null && items.size() > 0) {
                // One page for each item, the last one included; an
                // empty or null list gives zero pages.
                return items.size();
            } else
                return 0;


        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles exist for the first three positions only; any other position gets the fixed
            // fallback title.
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
            }
            return "Ravi";
        }
    }


    /**
     * Card page for one item; its 1-based section number goes into the fragment arguments, which
     * the framework keeps when the fragment is recreated.
     */
    public static class PlaceholderFragment extends android.support.v4.app.Fragment {

        public static Main2Activity.PlaceholderFragment newInstance(int sectionNumber) {
            Main2Activity.PlaceholderFragment fragment = new Main2Activity.PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main2, container, false);

            View card = rootView.findViewById(R.id.card_view);
            TextView textView = card.findViewById(R.id.icon);
            TextView dateText = card.findViewById(R.id.textdate);
            TextView textTitle = card.findViewById(R.id.titleText);
            ImageView copy = card.findViewById(R.id.copy);
            ImageView fb = card.findViewById(R.id.tel);
            ImageView hike = card.findViewById(R.id.mail);
            hike.setOnClickListener(new HikeShareListener(this));

            fb.setOnClickListener(new MessengerShareListener(this));
            copy.setOnClickListener(new CopyTextListener(this));
            ImageView like = card.findViewById(R.id.like);
            like.setOnClickListener(new LikeClickListener(this));
            ImageView comment = card.findViewById(R.id.comment);
            ImageView share = card.findViewById(R.id.share);
            comment.setOnClickListener(new CommentClickListener(this));
            share.setOnClickListener(new ShareClickListener(this));

            QuoteItem detailItem = null;
            // While openAtSelected is set the first built page shows the item at selectedPosition;
            // it is cleared once a page is filled, so later pages use their own position.
            if (ApplicationContext.openAtSelected) {
                try {
                    // A selectedPosition at or past the list end leaves detailItem null, so the
                    // card is returned empty.
                    if (items.size() > ApplicationContext.selectedPosition) {
                        detailItem = (QuoteItem) items.get(ApplicationContext.selectedPosition);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {

                    // Section numbers start at 1, so section 1 reads index 0; an out-of-range
                    // index or a non-QuoteItem element throws, is printed and leaves detailItem
                    // null.
                    detailItem = (QuoteItem) items.get(getArguments().getInt("section_number") - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // If neither lookup found an item, the card is returned empty instead of throwing
            // here, outside the try blocks.
            if (detailItem == null) return rootView;


            // sharableText swaps the old short link for the current one and is written back into
            // the item, so a later build of the same item sees the updated text; author drops both
            // links for display, giving the same display text either way.
            String sharableText = detailItem.getAuthor().replace(getString(R.string.prevShortLink), getString(R.string.appShortLink));
            String author = detailItem.getAuthor().replace(getString(R.string.prevShortLink), "").replace(getString(R.string.appShortLink), "");
            try {
                final Spannable s = new SpannableString(author);
                // Matches "#", optional whitespace and a run of word characters, so "# love you"
                // marks "# love"; \w is ASCII-only by default, so a Marathi word after "#" gives
                // no match.
                Pattern pattern = Pattern.compile("#\\s*(\\w+)");

                Matcher matcher = pattern.matcher(author);
                while (matcher.find()) {
                    // Matches come from the stripped text that the spans are set on, so a match
                    // that runs past its end is skipped to keep offsets in range.
                    if (matcher.end() <= s.length()) {
                        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of a match
                        // part of its span.
                        s.setSpan(new SearchSpan(this), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                textView.setText(s, TextView.BufferType.SPANNABLE);
                // LinkMovementMethod is what delivers taps on the text to its click spans.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                detailItem.setAuthor(sharableText);
                textTitle.setText(detailItem.getTitle());
                ApplicationContext.openAtSelected = false;
                // getSource holds epoch milliseconds as text, shown relative to now, e.g. a value
                // 90 000 ms old reads as "1 minute ago"; a non-number throws here after title and
                // flag are already set, leaving only the date blank.
                dateText.setText(DateUtils.getRelativeTimeSpanString(Long.parseLong(detailItem.getSource()), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS));

            } catch (Exception e) {
                e.printStackTrace();
            }


            return rootView;
        }


    }


}
