package com.valvavio.FeelMyLoveMarathi;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvavio.HeartWillGoOn.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void startsOnTheHomeTabsFilledFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.pagerAdapter.getCount());

        View page = activity.pagerAdapter.getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(50, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The newest picture (item 720 of the stand-in's data) comes first: purple.
        ImageView picture = list.getChildAt(0).findViewById(R.id.feedImage);
        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.rgb(142, 36, 170), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.pagerAdapter.getItem(0).getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 50);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(49);
        list.layout(0, 0, 480, 800);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 100);
        list.scrollToPosition(50);
        list.layout(0, 0, 480, 800);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(50) != null);
        assertEquals(100, list.getLayoutManager().getItemCount());

    }
}
