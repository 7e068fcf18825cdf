/*
 * Robolectric tests of what a card's buttons do on the home, category, reader and full-size
 * picture screens. Each test builds its activity, waits through StandIn until a list is filled and
 * laid out, clicks a button, then checks the clipboard, the next started intent taken from the
 * activity's shadow, or the file written to external storage. StandIn.start runs once for the
 * class and freshStorage before each test. The expected quotes come from
 * CategoryScreensTest.shown, which gives the items a screen's tab lists.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.SearchSubsActivity;
import com.valvavio.FeelMyLoveMarathi.StandIn;
import com.valvavio.HeartWillGoOn.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Before
    public void storage() throws Exception {
        StandIn.freshStorage();
    }

    /** The laid-out list of a home tab, once filled. */
    private static RecyclerView homeList(MainActivity home, int tab) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Casting to FragmentPagerAdapter and calling getItem assumes the pager's adapter returns
        // the very fragment it shows, as a fixed-list adapter such as TabPagesAdapter does.
        android.support.v4.app.Fragment page = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(tab);
        // The page's view exists only after the pager has created it, so the test waits for the
        // view first and then for the list to receive items.
        StandIn.waitFor(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Children exist only after a layout pass, so the callers' getChildAt(0) depends on this
        // step.
        StandIn.layout(list);
        return list;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item of the primary clip as plain text, which is what the copy buttons
        // put there.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The intent inside the chooser the screen started last. */
    private static Intent chosen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start,
        // and the checks must follow the clicks in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File saved(String name) {
        // The path is the external storage root, then a folder named by R.string.appNameEnglish,
        // then the file name.
        return new File(Environment.getExternalStorageDirectory() + "/" + RuntimeEnvironment.getApplication().getString(R.string.appNameEnglish), name);
    }

    @Test
    public void anImageCardCopiesSharesAndSaves() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(home, 1);
        View card = list.getChildAt(0);
        ImageView picture = card.findViewById(R.id.feedImage);
        // Waits until the picture has loaded as a BitmapDrawable, since the save and share actions
        // read the picture from that drawable.
        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        List<QuoteItem> items = CategoryScreensTest.shown(home, 1);

        // Before the grant a save asks for storage and writes nothing until the user answers.
        File file = saved(items.get(0).getSource() + items.get(0).getSource() + ".jpg");
        file.delete();
        card.findViewById(R.id.save).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(file.exists());
        // Granted only after the first save has been refused, so the later save below writes the
        // file straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        card.findViewById(R.id.copy).performClick();
        assertEquals(items.get(0).getAuthor(), clipboard());

        card.findViewById(R.id.like).performClick();
        // A picture card's like still goes through a chooser, with the targeted intent inside it
        // carrying the picture as EXTRA_STREAM, unlike a text card's direct send.
        Intent whatsApp = chosen(home);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertNotNull(whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        card.findViewById(R.id.share).performClick();
        assertNotNull(chosen(home).getParcelableExtra(Intent.EXTRA_STREAM));

        file.delete();
        card.findViewById(R.id.save).performClick();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        int pixel = bitmap.getPixel(5, 5);
        // Each colour channel of the saved pixel must be within 7 of the expected value, which
        // allows for JPEG's lossy encoding.
        assertTrue(Math.abs(Color.red(pixel) - 142) < 8 && Math.abs(Color.green(pixel) - 36) < 8 && Math.abs(Color.blue(pixel) - 170) < 8);
        // Saving also broadcasts a media-scan request, and it is the first broadcast in this test.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aTextCardCopiesAndShares() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 of the home screen holds text cards, so the same buttons act on text rather than
        // on a picture.
        View card = homeList(home, 3).getChildAt(0);
        String quote = CategoryScreensTest.shown(home, 3).get(0).getAuthor();

        card.findViewById(R.id.copy).performClick();
        assertEquals(quote, clipboard());

        card.findViewById(R.id.like).performClick();
        Intent whatsApp = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // A send to a named package goes out without '#', while the chooser share below keeps the
        // text unchanged.
        assertEquals(quote.replace("#", ""), whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        card.findViewById(R.id.share).performClick();
        assertEquals(quote, chosen(home).getStringExtra(Intent.EXTRA_TEXT));

        // The category screens' text cards.
        ReaderSubsActivity reader = CategoryScreensTest.open(R.id.row_media, ReaderSubsActivity.class);
        String first = CategoryScreensTest.shown(reader, 1).get(0).getAuthor();
        // The category screen's page 1 holds the list, which is laid out before its first card is
        // clicked.
        RecyclerView list = reader.pagerAdapter.getItem(1).getView().findViewById(R.id.recycler_view);
        StandIn.layout(list);
        list.getChildAt(0).findViewById(R.id.copy).performClick();
        assertEquals(first, clipboard());
    }

    @Test
    public void tappingAQuoteOpensTheReaderThere() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(home, 3);
        List<QuoteItem> items = CategoryScreensTest.shown(home, 3);
        // Tapping the third card, at index 2, should open the reader positioned on that same
        // index.
        list.getChildAt(2).findViewById(R.id.titleText).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());

        Main2Activity reader = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        ViewPager pager = reader.findViewById(R.id.container);
        assertEquals(2, pager.getCurrentItem());
        View shown = null;
        // Visits pages 2, 3 and 4, so the first tab's list needs at least five quotes, and each
        // page must show the quote at its own index.
        for (int page = 2; page < 5; page++) {
            pager.setCurrentItem(page);
            // Gives the pager 100 ms to settle so that the fragment for the new page exists.
            StandIn.idle(100);
            // FragmentPagerAdapter tags each page fragment as "android:switcher:" followed by the
            // pager id and the page position.
            shown = reader.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + page).getView();
            TextView text = shown.findViewById(R.id.icon);
            assertEquals(items.get(page).getAuthor(), text.getText().toString());
        }

        shown.findViewById(R.id.copy).performClick();
        // The card on page 4 copies and sends its own quote, items.get(4).
        assertEquals(items.get(4).getAuthor(), clipboard());
        shown.findViewById(R.id.tel).performClick();
        Intent messenger = shadowOf(reader).getNextStartedActivity();
        assertEquals("com.facebook.orca", messenger.getPackage());
        assertEquals(items.get(4).getAuthor().replace("#", ""), messenger.getStringExtra(Intent.EXTRA_TEXT));
        shown.findViewById(R.id.like).performClick();
        assertEquals("com.whatsapp", shadowOf(reader).getNextStartedActivity().getPackage());
        shown.findViewById(R.id.share).performClick();
        assertEquals(items.get(4).getAuthor(), chosen(reader).getStringExtra(Intent.EXTRA_TEXT));

        TextView text = shown.findViewById(R.id.icon);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] tags = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        tags[0].onClick(text);
        assertEquals(SearchSubsActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        // The tag tap sets searchTerm from the span it was given, and the quote on page 4 ends
        // with "#" plus that term.
        assertTrue(items.get(4).getAuthor().endsWith("#" + SearchSubsActivity.searchTerm));
    }

    @Test
    public void theLastQuoteOfAListOpensInTheReaderToo() throws Exception {
        ReaderSubsActivity category = CategoryScreensTest.open(R.id.row_blog_posts, ReaderSubsActivity.class);
        List<QuoteItem> items = CategoryScreensTest.shown(category, 1);
        RecyclerView list = category.pagerAdapter.getItem(1).getView().findViewById(R.id.recycler_view);
        StandIn.layout(list);
        int last = items.size() - 1;
        // Scrolls and lays out again so that a holder exists for the last position before it is
        // clicked.
        list.scrollToPosition(last);
        StandIn.layout(list);
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.titleText).performClick();

        Intent intent = shadowOf(category).getNextStartedActivity();
        Main2Activity reader = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        ViewPager pager = reader.findViewById(R.id.container);
        // The reader opens on the same index as the tapped last item, which checks the upper edge
        // of the position range.
        assertEquals(last, pager.getCurrentItem());
        View shown = reader.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + last).getView();
        assertEquals(items.get(last).getAuthor(), ((TextView) shown.findViewById(R.id.icon)).getText().toString());

        // A tap that found no list position (-1) opens the reader on an empty card.
        com.valvavio.FeelMyLoveMarathi.ApplicationContext.selectedPosition = -1;
        // The same intent is reused, so only the static selectedPosition differs between the two
        // builds.
        reader = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        shown = reader.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":0").getView();
        assertEquals("", ((TextView) shown.findViewById(R.id.icon)).getText().toString());
    }

    @Test
    public void tappingAPictureShowsItFullSizeAndSavesIt() throws Exception {
        // Granted before anything runs, so the save below writes the file without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ImagesSubsActivity reads its category from this static, so it is set before the activity
        // is built.
        ImagesSubsActivity.categoryName = "romantic";
        ImagesSubsActivity images = Robolectric.buildActivity(ImagesSubsActivity.class).setup().get();
        QuoteItem item = CategoryScreensTest.shown(images, 1).get(0);
        RecyclerView list = images.pagerAdapter.getItem(1).getView().findViewById(R.id.recycler_view);
        StandIn.layout(list);
        list.getChildAt(0).findViewById(R.id.feedImage).performClick();
        Intent intent = shadowOf(images).getNextStartedActivity();
        assertEquals(ImgActivity.class.getName(), intent.getComponent().getClassName());

        ImgActivity full = Robolectric.buildActivity(ImgActivity.class, intent).setup().get();
        ImageView picture = full.findViewById(R.id.feedImage);
        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The full-size screen takes its picture address from the static ImgActivity.imageUrl,
        // which must match the tapped item.
        assertEquals(item.getImageUrl(), ImgActivity.imageUrl);
        int shown = ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10);

        File file = saved(item.getSource() + item.getSource() + ".jpg");
        file.delete();
        full.findViewById(R.id.save).performClick();
        int pixel = BitmapFactory.decodeFile(file.getPath()).getPixel(10, 10);
        // The saved pixel's red and blue values together may differ from the displayed ones by
        // less than 16, allowing for JPEG loss.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(shown)) + Math.abs(Color.blue(pixel) - Color.blue(shown)) < 16);

        full.findViewById(R.id.like).performClick();
        Intent whatsApp = chosen(full);
        // The picture is shared as a content URI with read permission granted to the receiving
        // app, not as a plain file path.
        assertEquals("content", ((android.net.Uri) whatsApp.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((whatsApp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aDeniedStoragePermissionIsAskedAndNotRecorded() throws Exception {
        // Denied up front, so the save click can only trigger a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = homeList(home, 1).getChildAt(0);
        ImageView picture = card.findViewById(R.id.feedImage);
        StandIn.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        card.findViewById(R.id.save).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // After the refusal, the permission_prefs preferences must not hold the PermiGrant key.
        assertFalse(home.getSharedPreferences("permission_prefs", 0).contains("PermiGrant"));
    }
}
