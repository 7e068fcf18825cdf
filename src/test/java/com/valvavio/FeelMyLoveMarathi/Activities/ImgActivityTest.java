package com.valvavio.FeelMyLoveMarathi.Activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.valvavio.FeelMyLoveMarathi.StandIn;
import com.valvavio.FeelMyLoveMarathi.widgets.FeedImageView;
import com.valvavio.HeartWillGoOn.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImgActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void showsThePictureItIsGiven() throws Exception {
        ImgActivity.imageUrl = "http://127.0.0.1:18080/pictures/red.png";
        ImgActivity activity = Robolectric.buildActivity(ImgActivity.class).setup().get();
        FeedImageView picture = activity.findViewById(R.id.feedImage);

        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(Color.rgb(229, 57, 53), bitmap.getPixel(10, 10));
    }
}
