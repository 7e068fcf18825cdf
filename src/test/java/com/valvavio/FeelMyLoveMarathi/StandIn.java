package com.valvavio.FeelMyLoveMarathi;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the content server stand-in, where strings.xml points the app, and
 * runs the main looper until a condition holds.
 */
public final class StandIn {
    /**
     * Shared by every test class in the run. Replaced whenever start is called.
     */
    private static ContentServer server;

    private StandIn() {
    }

    /** A fresh stand-in for each test class, so uploads of one class don't show in another. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Plain HTTP on DEFAULT_PORT and secure connections on 443.
        server = new ContentServer().start(ContentServer.DEFAULT_PORT).startSecure(443);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s in all. Each round runs the looper's tasks due
        // within 50 ms of Robolectric's clock, then sleeps in real time so network threads
        // progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Forgets the storage roots FileProvider keeps in a static cache: each test here gets its own
     * external storage folder, while a device keeps one.
     */
    public static void freshStorage() throws Exception {
        // Reads a private field by name, so renaming it in the support library breaks this call.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the main looper and the network run for a while. */
    public static void idle(long millis) throws InterruptedException {
        // Runs in 50 ms steps, rounded up: 1000 gives 20 rounds, 60 gives 2.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Lays a view out on a 480 x 800 screen, as a device would before showing it. */
    public static void layout(View view) {
        // EXACTLY forces the full 480 x 800 size whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Pulls to refresh: calls the listener the screen registered on its SwipeRefreshLayout. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private, so it is read by reflection.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing does not call the listener. The spinner is shown first so tests can wait
        // for the screen to turn it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
