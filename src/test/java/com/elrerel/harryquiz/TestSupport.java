/*
 * Host set-up shared by the tests: startHost() starts the question server, lets sounds load and
 * registers a billing service the app can bind to, and setNetwork() switches connectivity.
 * advance() and waitFor() run the main looper: advance() moves its clock, while waitFor() gives
 * background threads real time until a condition holds. next() follows the activity a screen
 * started by building it from that intent.
 */
package com.elrerel.harryquiz;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sdk.BillingService;
import server.QuestionServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared host steps for the tests: the question server, the network, sounds, the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the question server stand-in, lets MediaPlayer.create find its sounds and gives the device the store's
     * billing service, whose binder (the store stand-in) is returned.
     */
    public static BillingService startHost() throws Exception {
        // The same port StartApp's server:up step uses.
        QuestionServer.start(8089);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ComponentName component = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(component,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        BillingService store = new BillingService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(component, store);
        return store;
    }

    public static void setNetwork(boolean available) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; on means a connected mobile network.
        shadowOf(manager).setActiveNetworkInfo(available ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper, advancing the clock by the given time. */
    public static void advance(long millis) {
        // Runs every task due within that span of the looper clock, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting background work (HTTP, images) finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s of wall time; the sleep lets HTTP and image
        // threads post their results and idle() runs them.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Builds and starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent, so a second call for the same start fails the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
