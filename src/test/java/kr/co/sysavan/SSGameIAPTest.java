/*
 * Drives SSGameIAP's static bridge methods the way the game's native code does and checks the
 * result calls recorded in NativeCalls. setUp registers ActivityHolder.tracker, starts a plain
 * game Activity, resets the SSGameIAP singleton and fills StoreImplMain with two products, coin
 * and noads. Purchases and restores start a StoreActivity; runStore plays the system's part by
 * building each started StoreActivity from its intent and, once it finishes, handing the
 * foreground back to the game. From the test names, item type 1 is a consumable, 2 a
 * non-consumable and 0 none; in purchase results 1 is a purchase and 2 a restore, and 3 is a
 * failure.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import kr.co.sysavan.ssgamelib.SharedGLQueue;
import kr.co.sysavan.sscore.ActivityHolder;
import kr.co.sysavan.ssiap.StoreActivity;
import kr.co.sysavan.ssiap.StoreImplMain;

import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Calls SSGameIAP as the game's native code does (from its GL thread) and reads what the game was told. */
@RunWith(RobolectricTestRunner.class)
public class SSGameIAPTest {
    private Application app;
    /**
     * Controller for the game's screen, paused and resumed by runStore around each store screen.
     */
    private ActivityController<Activity> game;

    @Before
    public void setUp() {
        System.loadLibrary("cocos2dcpp");
        app = RuntimeEnvironment.getApplication();
        // The app's activity tracker follows this test's application, and the game's activity runs.
        app.registerActivityLifecycleCallbacks(ActivityHolder.tracker);
        // Built after the tracker is registered, so the tracker sees this activity's lifecycle.
        game = Robolectric.buildActivity(Activity.class).setup();
        // As on a device, only activities that the manifest declares can be started.
        shadowOf(app).checkActivities(true);
        // SSGameIAP.INSTANCE keeps its fields from one test to the next, so the store and extra
        // data are cleared first.
        SSGameIAP.INSTANCE.setPublishingStore(null);
        SSGameIAP.INSTANCE.setExtraData(new org.json.JSONObject());
        // Drops the products and state an earlier test left before adding the two this class uses.
        StoreImplMain.reset();
        StoreImplMain.addProduct("coin", "Coin", "100 coins", "$0.99");
        StoreImplMain.addProduct("noads", "No ads", "Removes ads", "$2.99");
        // Calls made during setup are kept out of every test's expected list.
        NativeCalls.clear();
    }

    /** Runs a call on another thread, as the game does, then lets the store answer every request it gets. */
    private void fromGame(Runnable call) {
        // The task returns null because execute takes a lambda that yields a value.
        SharedGLQueue.INSTANCE.execute(() -> {
            call.run();
            return null;
        });
        runStore();
    }

    private void runStore() {
        // Twenty rounds of 200 ms give the store four seconds of main-looper time, and a
        // StoreActivity is picked up in whichever round it was started.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The store's screen covers the game's; once it finishes, the game's screen is back.
                game.pause();
                ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class, next).setup();
                // A store that already finished while being set up is torn down at once; one still
                // open stays up.
                if (store.get().isFinishing()) {
                    // Pausing the store, resuming the game and only then stopping the store
                    // follows the order Android uses when a finished activity uncovers the one
                    // below.
                    store.pause();
                    game.resume();
                    store.stop().destroy();
                }
            }
        }
        // Passes an empty task through SharedGLQueue so results the store posted there have run
        // before NativeCalls is read.
        SharedGLQueue.INSTANCE.execute(() -> null);
    }

    @Test
    public void initCreatesTheStoreManagerThatStartsTheStore() {
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForAmazon());
        assertEquals(billing.StoreManager.StoreType.AmazonStore, SSGameIAP.INSTANCE.getPublishingStore());
        SSGameIAP.restoreNonConsumableItems();
        // restoreNonConsumableItems ran on the test thread without runStore, so the started
        // StoreActivity is still waiting in the application's record.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void requestProductsReportsEachItemTheStoreSells() {
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        // Only coin is reported; the unknown id yields no call at all.
        fromGame(() -> SSGameIAP.requestProducts("[\"coin\",\"unknown\"]"));
        assertEquals(List.of("SSGameIAP_ProductInfoResult({\"productId\":\"coin\",\"price\":\"$0.99\"}, ssiap-stand-in, $0.99, Coin, 100 coins, coin)"),
                NativeCalls.all());
    }

    @Test
    public void unpaidPurchaseFails() {
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        fromGame(() -> SSGameIAP.purchaseItem("coin", "Coin", "$0.99", 1));
        assertEquals(List.of("SSGameIAP_PurchaseProductResult(coin, 3)"), NativeCalls.all());
        // A failed purchase leaves no validation data, so the getter gives an empty string.
        assertEquals("", SSGameIAP.getPurchaseValidationJson());
    }

    @Test
    public void paidPurchasesAreReportedAndNonConsumablesRestored() {
        StoreImplMain.setPaid(true);
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        fromGame(() -> SSGameIAP.purchaseItem("noads", "No ads", "$2.99", 2));
        assertTrue(SSGameIAP.getPurchaseValidationJson().contains("\"productId\":\"noads\""));
        // Bought again, the non-consumable the player owns comes back as restored.
        fromGame(() -> SSGameIAP.purchaseItem("noads", "No ads", "$2.99", 2));
        // Restore lists the one non-consumable owned, with code 2.
        fromGame(SSGameIAP::restoreNonConsumableItems);
        assertEquals(List.of("SSGameIAP_PurchaseProductResult(noads, 1)", "SSGameIAP_PurchaseProductResult(noads, 2)",
                "SSGameIAP_RestoreProductResult([\"noads\"], 2)"), NativeCalls.all());
    }

    @Test
    public void aPurchaseRunsAfterTheGameScreenIsRecreated() {
        StoreImplMain.setPaid(true);
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        WeakReference<Activity> old = new WeakReference<>(game.get());
        game.recreate();
        // Collects garbage up to 100 times until the old activity is gone, so the purchase can
        // only succeed through the recreated one; if it stays reachable the loop simply ends.
        for (int i = 0; i < 100 && old.get() != null; i++) {
            System.gc();
        }
        fromGame(() -> SSGameIAP.purchaseItem("coin", "Coin", "$0.99", 1));
        assertEquals(List.of("SSGameIAP_PurchaseProductResult(coin, 1)"), NativeCalls.all());
    }

    @Test
    public void aConsumableIsConsumedBeforeItIsBoughtAgain() {
        StoreImplMain.setPaid(true);
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        fromGame(() -> SSGameIAP.purchaseItem("coin", "Coin", "$0.99", 1));
        fromGame(() -> SSGameIAP.purchaseItem("coin", "Coin", "$0.99", 1));
        // Both purchases report 1: the first coin is consumed, so the store lets it be bought
        // again.
        assertEquals(List.of("SSGameIAP_PurchaseProductResult(coin, 1)", "SSGameIAP_PurchaseProductResult(coin, 1)"), NativeCalls.all());
    }

    @Test
    public void runAfterConsumeAllWaitsForTheStore() {
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        // A one-element array lets the lambda set a flag the test reads afterwards.
        boolean[] ran = {false};
        SSGameIAP.runAfterConsumeAll(() -> ran[0] = true);
        // runAfterConsumeAll was called on the test thread and nothing has let the store run yet.
        assertFalse(ran[0]);
        runStore();
        assertTrue(ran[0]);
    }

    @Test
    public void restoreFindsNothingUnpaidAndFailsWithoutAStore() {
        fromGame(SSGameIAP::restoreNonConsumableItems);
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        fromGame(SSGameIAP::restoreNonConsumableItems);
        // Before initializeSSGameIAP there is no store, so restore fails with 3; after it, restore
        // finds nothing and answers 2.
        assertEquals(List.of("SSGameIAP_RestoreProductResult([], 3)", "SSGameIAP_RestoreProductResult([], 2)"), NativeCalls.all());
    }

    @Test
    public void purchaseFailsWithoutAStoreOrForAnItemTypeOfNone() {
        fromGame(() -> SSGameIAP.purchaseItem("coin", "Coin", "$0.99", 1));
        SSGameIAP.initializeSSGameIAP(SSGameIAP.Config.createForGoogle("key"));
        // Type 0 is turned down at once with false and reports nothing to the game, so only the
        // earlier uninitialized purchase's 3 appears.
        assertFalse(SSGameIAP.purchaseItemInternal("coin", "Coin", "$0.99", 0));
        runStore();
        assertEquals(List.of("SSGameIAP_PurchaseProductResult(coin, 3)"), NativeCalls.all());
    }
}
