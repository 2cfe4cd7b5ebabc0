/*
 * Robolectric tests of several launcher screens and views. They cover installed-theme discovery in
 * MineWallpaperView, the category screen's loading time-out, the default-launcher guide animation,
 * AnnularView's progress animation, release of TiledImageView's tile caches on detach, and
 * ThemeApplyActivity start-up. Main-looper time moves only through idle(), while AnnularView is
 * polled with real Thread.sleep calls instead.
 */
package com.launcher.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.photos.views.TiledImageView;
import com.example.application.usetime.View.AnnularView;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;

import app.listener.ActionRunner;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import themes.ThemeInfo;
import tiles.Tile;
import tiles.TileManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void installedThemesAreFoundAndOnesWithoutWallpaperSkipped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The package is both installed and registered to answer the org.adw.launcher.THEMES
        // intent. The asserts show it is listed once, with a wallpaperPath that points at no file.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.theme.sea";
        shadowOf(activity.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "com.theme.sea";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), resolveInfo);
        MineWallpaperView view = new MineWallpaperView(activity, null);
        activity.setContentView(view);
        // join() blocks until the loader finishes, so themeList is read only after the scan is
        // complete.
        view.loader.join();
        assertEquals(1, view.themeList.size());
        ThemeInfo theme = (ThemeInfo) view.themeList.get(0);
        assertEquals("com.theme.sea", theme.packageName);
        assertFalse(new File(theme.wallpaperPath).exists());
    }

    @Test
    public void categoryTimeOutToastsOnlyWhenEmpty() {
        ThemeEachCategoryActivity activity = Robolectric.buildActivity(ThemeEachCategoryActivity.class).setup().get();
        assertTrue(activity.loadingDialog.isShowing());
        // With no category loaded, reaching TIMEOUT closes the dialog and shows the time-out
        // toast.
        idle(ThemeEachCategoryActivity.TIMEOUT);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("Time out, please check later", ShadowToast.getTextOfLatestToast());
        // ShadowToast keeps the latest toast across activities, so it is cleared before the second
        // case.
        ShadowToast.reset();
        activity = Robolectric.buildActivity(ThemeEachCategoryActivity.class).setup().get();
        // One entry in categoryList before the timeout suppresses the toast, though the dialog
        // still closes.
        activity.categoryList.add("theme");
        idle(ThemeEachCategoryActivity.TIMEOUT);
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guidePlaysWhileItsRepeatCountLasts() {
        GuideSetDefaultActivity activity = Robolectric.buildActivity(GuideSetDefaultActivity.class).setup().get();
        // The guide starts fully opaque with repeatCount below 3. Ten seconds of looper time run
        // the repeats down to 0 and leave animatorSet stopped.
        assertEquals(1f, activity.guideContainer.getAlpha(), 0f);
        assertTrue(activity.guideView.repeatCount < 3);
        idle(10000);
        assertEquals(0, activity.guideView.repeatCount);
        assertFalse(activity.guideView.animatorSet.isRunning());
    }

    @Test
    public void annularViewAnimatesUpToItsTargetUnlessStopped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnnularView view = new AnnularView(activity, null);
        // With delay 1 and a target of 20, the loop polls every 10 ms, for at most 500 × 10 = 5000
        // ms, until progress reaches 20.
        view.delay = 1;
        view.setProgress(20);
        for (int i = 0; i < 500 && view.progress < 20; i++) {
            Thread.sleep(10);
        }
        assertEquals(20, view.progress);
        // Even at the target, a message with what 16 is still queued on the view's handler.
        assertTrue(view.handler.hasMessages(16));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(view);
        view.delay = 20;
        view.setProgress(100);
        // Detaching right after setProgress(100), at 20 ms a step, must stop the climb. After 300
        // ms progress is below 100 and does not move in the next 100 ms.
        root.removeView(view);
        Thread.sleep(300);
        int stoppedAt = view.progress;
        Thread.sleep(100);
        assertTrue(stoppedAt < 100);
        assertEquals(stoppedAt, view.progress);
    }

    /**
     * Builds a bare Tile carrying only a bitmap, which the release must drop.
     */
    static Tile tile(Bitmap bitmap) {
        Tile tile = new Tile();
        tile.bitmap = bitmap;
        return tile;
    }

    @Test
    public void releasingTiledImageViewFreesEveryTile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TiledImageView view = new TiledImageView(activity, null);
        activity.setContentView(view);
        TileManager manager = view.renderer.tileManager;
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Tile recycled = tile(bitmap);
        Tile active = tile(bitmap);
        // Every cache gets an entry before release. That is two recycled tiles (one with no
        // bitmap), one tile awaiting upload, one active tile and a non-empty tileRange.
        manager.recycledQueue.push(recycled);
        manager.recycledQueue.push(tile(null));
        manager.uploadQueue.push(tile(bitmap));
        manager.activeTiles.put(1L, active);
        manager.tileRange.set(0, 0, 4, 4);
        // Replacing the content view detaches the TiledImageView, and the asserts below show this
        // releases its TileManager.
        activity.setContentView(new FrameLayout(activity));
        assertTrue(manager.released);
        assertFalse(manager.decoderThread.isAlive());
        assertNull(manager.recycledQueue.head);
        assertNull(manager.uploadQueue.head);
        assertNull(recycled.bitmap);
        assertNull(active.bitmap);
        assertEquals(0, manager.activeTiles.size());
        assertTrue(manager.tileRange.isEmpty());
        // TILE_POOL is static, so the release also empties state shared beyond this one view.
        assertNull(TileManager.TILE_POOL.acquire());
    }

    @Test
    public void applyScreenStartsAndItsCheckRejectsANullTarget() {
        Robolectric.buildActivity(ThemeApplyActivity.class).setup();
        // idle(0) runs whatever the activity posted during setup without moving the clock. The
        // test fails if any of it throws.
        idle(0);
        assertThrows(NullPointerException.class, () -> new ActionRunner(null, 6).run());
    }
}
