/*
 * Robolectric tests of the user feed screens and the web-page screens that their rows open. A
 * shadow of DownloadManager.Request lets a download target a public folder of any name, and each
 * test starts with fresh storage and write permission granted. pageRequests hands a resource
 * address to the screen's WebViewClient as a page would; the save, like, share and copy buttons
 * then act on that resource. Results are read back from the folder named by appNameEnglish, and
 * from the intents, download requests and clipboard that the screens leave behind. served supplies
 * the expected bytes for byte-for-byte comparison.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.valvavio.FeelMyLoveMarathi.Model.QuoteItem;
import com.valvavio.FeelMyLoveMarathi.StandIn;
import com.valvavio.HeartWillGoOn.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserFeedsTest.LegacyStorageRequest.class)
public class UserFeedsTest {
    /**
     * The page address that tests put into the web screens' static fields before building them.
     */
    private static final String PAGE = "http://127.0.0.1:18080/pages/721.html";

    /**
     * The device's side of an app that targets API 28: with legacy external storage a download may
     * go to a public folder of any name (Robolectric allows only the standard ones).
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * Robolectric injects the real Request behind this shadow, so the override can return it
         * for chaining as the real method does.
         */
        @RealObject
        DownloadManager.Request request;

        /**
         * Creates the folder under external storage before setting the destination, so any
         * directory name works. For example, a dirType equal to the app's English name gives
         * storage/thatName/subPath.
         */
        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File folder = new File(Environment.getExternalStorageDirectory(), dirType);
            folder.mkdirs();
            setDestinationFromBase(folder, subPath);
            return request;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Before
    public void grant() throws Exception {
        // Fresh storage per test means the folder checks below see only files written in that
        // test. The permission is granted on the application, so every screen built later finds
        // it.
        StandIn.freshStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Does what a page does in a real WebView: asks for one of its resources. */
    private static void pageRequests(WebView web, String url) {
        // Only the client's shouldInterceptRequest is called. The stub request reports a GET
        // outside the main frame, with no headers and no redirect or gesture, as a page's
        // sub-resource fetch would.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
    }

    private static File folder() {
        // Saved and downloaded files land in an external storage folder named by the
        // appNameEnglish string.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.appNameEnglish));
    }

    private static byte[] served(String name) throws Exception {
        // Looks the name up among contentserver.ContentServer's classpath resources. A name that
        // is not found makes getResource return null, and the test fails here.
        return Files.readAllBytes(new File(contentserver.ContentServer.class.getResource(name).toURI()).toPath());
    }

    @Test
    public void userRowsOpenTheirFeedsAndTheirRowsTheMediaScreens() throws Exception {
        // rows and screens pair by index: each user row opens a nameActivity feed, and the first
        // card's click there must start screens[i].
        int[] rows = {R.id.row_settings, R.id.row_schat, R.id.row_people};
        Class<?>[] screens = {InstaDpActivity.class, schatDpActivity.class, InstaActivity.class};
        for (int i = 0; i < rows.length; i++) {
            nameActivity feed = CategoryScreensTest.open(rows[i], nameActivity.class);
            RecyclerView list = feed.findViewById(R.id.recycler_view);
            StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
            StandIn.layout(list);
            // The list is laid out first so that getChildAt(0) exists; that card's linearLayY view
            // is then clicked.
            list.getChildAt(0).findViewById(R.id.linearLayY).performClick();
            Intent intent = shadowOf(feed).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // After the clicks, each screen's static address field must hold a page on the local
        // server, even though none of the three screens was built here.
        assertTrue(InstaDpActivity.config.getTitle().startsWith("http://127.0.0.1:18080/pages/"));
        assertTrue(schatDpActivity.homeUrl.startsWith("http://127.0.0.1:18080/pages/"));
        assertTrue(InstaActivity.homeUrl.startsWith("http://127.0.0.1:18080/pages/"));
    }

    @Test
    public void aUserFeedPagesOnAndRefreshes() throws Exception {
        nameActivity feed = CategoryScreensTest.open(R.id.row_schat, nameActivity.class);
        RecyclerView list = feed.findViewById(R.id.recycler_view);
        // The feed starts with 50 items and reaches 60 after the scroll to its last item, so the
        // next page holds 10.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 50);
        StandIn.layout(list);
        list.scrollToPosition(49);
        StandIn.layout(list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 60);

        SwipeRefreshLayout swipe = feed.findViewById(R.id.swipe_refresh);
        StandIn.pull(swipe);
        // The refresh must drop back to the first page of 50 and also stop its spinner.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 50 && !swipe.isRefreshing());
    }

    @Test
    public void aPagesPictureAndVideoAreSavedAndShared() throws Exception {
        // homeUrl is static and read when the screen is built, so it is set beforehand.
        InstaActivity.homeUrl = PAGE;
        // This screen's save button acts on videos only.
        saveAndShare(Robolectric.buildActivity(InstaActivity.class).setup().get(),
                new int[] {R.id.like, R.id.share}, new int[] {R.id.save, R.id.like, R.id.share});
        // InstaDpActivity takes its page from the title of the static QuoteItem in config, so one
        // is built holding the page address.
        QuoteItem item = new QuoteItem();
        item.setTitle(PAGE);
        InstaDpActivity.config = item;
        saveAndShare(Robolectric.buildActivity(InstaDpActivity.class).setup().get(),
                new int[] {R.id.save, R.id.like, R.id.share}, new int[] {R.id.save, R.id.like, R.id.share});
    }

    private static void saveAndShare(android.app.Activity screen, int[] pictureButtons, int[] videoButtons) throws Exception {
        WebView web = screen.findViewById(R.id.webview);
        // The picture is requested first, then the video. Each button click acts on the last
        // resource the page asked for.
        for (String media : new String[] {"jpg", "mp4"}) {
            pageRequests(web, "http://127.0.0.1:18080/media/721." + media);
            for (int button : media.equals("jpg") ? pictureButtons : videoButtons) {
                // The folder is emptied before every click, so the wait can require exactly one
                // file. listFiles returns null while the folder does not exist, so that case
                // counts as nothing to delete.
                for (File old : folder().listFiles() == null ? new File[0] : folder().listFiles()) {
                    old.delete();
                }
                screen.findViewById(button).performClick();
                // Requiring a non-zero length as well as a single entry keeps the check from
                // passing on a file that was created but not yet written.
                StandIn.waitFor(() -> folder().listFiles() != null && folder().listFiles().length == 1
                        && folder().listFiles()[0].length() > 0);
                File file = folder().listFiles()[0];
                assertTrue(file.getName().endsWith("." + media));
                // The saved file must match, byte for byte, the resource the server serves for
                // that media type.
                assertArrayEquals(served(media.equals("jpg") ? "media/photo.jpg" : "media/clip.mp4"), Files.readAllBytes(file.toPath()));
                // Like and share also start a share chooser, while save starts none, so only those
                // two are checked here.
                if (button != R.id.save) {
                    // The chooser may be started after the file is written, so the test waits for
                    // it before consuming it.
                    StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
                    Intent chooser = shadowOf(screen).getNextStartedActivity();
                    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                    // The like button's share is bound to one fixed package, while plain share
                    // leaves the package unset.
                    assertEquals(button == R.id.like ? "com.whatsapp" : null, share.getPackage());
                    assertEquals(media.equals("jpg") ? "image/*" : "video/*", share.getType());
                }
            }
        }
    }

    @Test
    public void aPageDownloadLinkIsEnqueued() throws Exception {
        schatDpActivity.homeUrl = PAGE;
        schatDpActivity screen = Robolectric.buildActivity(schatDpActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        // The listener gets the address, user agent, content disposition, MIME type and length.
        // The enqueued request must keep the address and name its file after the address's last
        // segment, so a request for 722.jpg goes to folder/722.jpg.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/media/722.jpg", "agent", "attachment", "image/jpeg", 676);
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("http://127.0.0.1:18080/media/722.jpg", shadowOf(request).getUri().toString());
        assertEquals(new File(folder(), "722.jpg"), new File(shadowOf(request).getDestination().getPath()));

        // A second download adds a second request, and the video likewise keeps its own file name.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/media/721.mp4", "agent", "attachment", "video/mp4", 8);
        assertEquals(2, shadowOf(manager).getRequestCount());
        assertEquals(new File(folder(), "721.mp4"), new File(shadowOf(shadowOf(manager).getRequest(1)).getDestination().getPath()));
    }

    @Test
    public void textIsCopiedFromAPictureWithEnglishWords() throws Exception {
        // An English line is drawn large in black over a filled background and written as a JPEG,
        // so the copy button has readable words to find.
        BufferedImage image = new BufferedImage(480, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.fillRect(0, 0, 480, 120);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString("HELLO WORLD", 20, 80);
        File words = File.createTempFile("words", ".jpg");
        ImageIO.write(image, "jpg", words);

        QuoteItem item = new QuoteItem();
        item.setTitle(PAGE);
        InstaDpActivity.config = item;
        InstaDpActivity screen = Robolectric.buildActivity(InstaDpActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        // A file URI for the drawn picture, not a server address, is handed to the page, so copy
        // reads that local image.
        pageRequests(web, words.toURI().toString());
        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets a clip once the copy finishes its work, so the test waits for it
        // before reading the text.
        StandIn.waitFor(clipboard::hasPrimaryClip);
        assertEquals("HELLO WORLD", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        // The clipboard is cleared so the next wait detects a new clip. For the served picture,
        // which has no English words, a clip still appears, and after a short idle the latest
        // toast must give the English-only message.
        clipboard.clearPrimaryClip();
        pageRequests(web, "http://127.0.0.1:18080/media/721.jpg");
        screen.findViewById(R.id.copy).performClick();
        StandIn.waitFor(clipboard::hasPrimaryClip);
        StandIn.idle(200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copy works only for English word Images"));

        // Save after copy still writes the picture.
        screen.findViewById(R.id.save).performClick();
        // The picture still in view is the served photo, so its bytes are what the saved file must
        // hold.
        StandIn.waitFor(() -> folder().listFiles() != null && folder().listFiles().length == 1 && folder().listFiles()[0].length() > 0);
        assertArrayEquals(served("media/photo.jpg"), Files.readAllBytes(folder().listFiles()[0].toPath()));
    }

    @Test
    public void anUploadedPictureShowsInTheFeeds() throws Exception {
        QuoteItem item = new QuoteItem();
        item.setTitle(PAGE);
        InstaDpActivity.config = item;
        InstaDpActivity screen = Robolectric.buildActivity(InstaDpActivity.class).setup().get();
        pageRequests(screen.findViewById(R.id.webview), "http://127.0.0.1:18080/media/723.jpg");
        screen.findViewById(R.id.save).performClick();

        // A fixed idle gives the save's work time to finish before a fresh home screen reads tab
        // 1.
        StandIn.idle(1000);
        com.valvavio.FeelMyLoveMarathi.MainActivity home = Robolectric.buildActivity(com.valvavio.FeelMyLoveMarathi.MainActivity.class).setup().get();
        // The newest item on home tab 1 must now be the address of the picture just saved.
        assertEquals("http://127.0.0.1:18080/media/723.jpg", CategoryScreensTest.shown(home, 1).get(0).getImageUrl());

        // A picture address with a query string reaches the server whole.
        pageRequests(screen.findViewById(R.id.webview), "http://127.0.0.1:18080/media/724.jpg?w=1&h=2");
        screen.findViewById(R.id.save).performClick();
        StandIn.idle(1000);
        home = Robolectric.buildActivity(com.valvavio.FeelMyLoveMarathi.MainActivity.class).setup().get();
        // The saved address must come back with its query string unchanged.
        assertEquals("http://127.0.0.1:18080/media/724.jpg?w=1&h=2", CategoryScreensTest.shown(home, 1).get(0).getImageUrl());
    }
}
