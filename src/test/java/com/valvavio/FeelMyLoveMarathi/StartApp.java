package com.valvavio.FeelMyLoveMarathi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.HeartWillGoOn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's launcher (README): starts the content server stand-in and the manifest's
 * launcher activity under Robolectric, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity is built, since setup() may already send the first feed
        // request.
        StandIn.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is read from the manifest's launch intent; with no launcher activity,
        // launch is null and this throws NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("== " + launcher.getSimpleName() + ": " + toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).isSelected() ? " [" : " ").append(tabs.getTabAt(i).getText()).append(tabs.getTabAt(i).isSelected() ? "]" : "");
        }
        System.out.println("tabs:" + titles);

        // Takes scroll_view's first child as the row container; only clickable TextViews count as
        // home rows.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.scroll_view)).getChildAt(0);
        StringBuilder home = new StringBuilder("home rows:");
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof android.widget.TextView && rows.getChildAt(i).isClickable()) {
                home.append(" | ").append(((android.widget.TextView) rows.getChildAt(i)).getText());
            }
        }
        System.out.println(home);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The feed fills in asynchronously, so this waits until the adapter holds at least one
        // card.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laid out by hand at 480 by 800 so the list binds its visible cards; getChildAt(0) below
        // needs one.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StandIn.waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.feedImage)).getDrawable() instanceof BitmapDrawable);
        // Assumes at least two tabs.
        System.out.println("next tab, " + tabs.getTabAt(1).getText() + ": " + list.getAdapter().getItemCount() + " cards loaded; on screen:");
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.feedImage);
            String shown = picture.getDrawable() instanceof BitmapDrawable
                    ? String.format("picture #%06X", ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF)
                    : "picture loading";
            System.out.println("  card " + (i + 1) + ": " + shown);
        }
    }
}
