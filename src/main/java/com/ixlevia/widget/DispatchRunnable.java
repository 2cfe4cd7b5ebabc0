/*
 * Runs one of several deferred jobs on a target object, chosen by the integer stored with it. The
 * constructor keeps both values, and run switches on the action type, casting target to the class
 * that job needs; a mismatched pair fails with ClassCastException in the cases that cast. The jobs
 * include a single animation frame that reposts itself, UI state changes, a wallpaper copy from
 * installed theme packages, and tile-cache teardown. Others are a preferences commit and two loops
 * that keep the running thread busy until they finish or are interrupted.
 */
package com.ixlevia.widget;

import math.MathUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.android.photos.views.TiledImageView;
import com.example.application.usetime.View.AnnularView;
import com.example.search.SearchActivity;
import com.launcher.theme.store.MineWallpaperView;
import com.launcher.theme.store.RippleView;
import com.launcher.theme.store.ThemeEachCategoryActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import tiles.Tile;
import tiles.TileManager;
import themes.ThemeInfo;
import actions.ActionEvent;
import actions.ActionHolder;
import util.CommonUtils;
import worker.Task;
import worker.TaskWorker;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 10 have their own cases, and any other value runs the
     * progress loop in the default case.
     */
    public final int actionType;
    /**
     * Cast separately in each case; case 6 never reads it.
     */
    public final Object target;

    public DispatchRunnable(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionType) {
            // One frame of the switch thumb animation. progress is the elapsed fraction of
            // animDuration capped at 1, so 50 ms into a 200 ms animation gives 0.25. When
            // unchecked, the thumb moves from startPosition toward 0 as (1 - interpolation) *
            // startPosition.
            case 0: {
                Switch switchView = (Switch) this.target;
                float progress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - switchView.startTime) / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(progress);
                switchView.thumbPosition = switchView.checked
                        ? MathUtils.interpolate(1.0f, interpolation, switchView.startPosition, interpolation)
                        : (1.0f - interpolation) * switchView.startPosition;
                // Once the full duration has passed the animation is stopped here, so the check
                // below no longer reposts.
                if (progress == 1.0f) {
                    switchView.stopAnimation();
                }
                // While still running, the updater is reposted about 16 ms later, roughly one
                // frame. A detached view has no handler, so the animation is stopped rather than
                // left running with nothing to drive it.
                if (switchView.running) {
                    if (switchView.getHandler() != null) {
                        Handler handler = switchView.getHandler();
                        long nextFrameTime = SystemClock.uptimeMillis() + 16L;
                        handler.postAtTime(switchView.updater, nextFrameTime);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                // Invalidated on every frame, the last included, so the final thumb position is
                // drawn.
                switchView.invalidate();
                return;
            }
            case 1:
                // Shows the search content, hides the loading view, then starts the entry
                // animation.
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.binding.contentView.setVisibility(View.VISIBLE);
                searchActivity.binding.loadingView.setVisibility(View.GONE);
                searchActivity.enterAnim.start();
                return;
            case 2:
                // Makes the guide container fully opaque before its translate and alpha animations
                // start. It then replays the guide view's animator set while repeatCount is
                // nonzero, using up one repeat each time this runs.
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) this.target;
                guideSetDefaultActivity.guideContainer.setAlpha(1.0f);
                guideSetDefaultActivity.translateAnimation.start();
                guideSetDefaultActivity.alphaAnimation.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                if (guideSetDefaultView != null && guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                }
                return;
            case 3:
                // Rebuilds themeList from installed packages, then copies each theme's wallpaper
                // drawable to its wallpaperPath file; an existing list is reused, so its old
                // entries are cleared first.
                MineWallpaperView mineWallpaperView = (MineWallpaperView) this.target;
                PackageManager packageManager = null;
                if (mineWallpaperView.themeList == null) {
                    mineWallpaperView.themeList = new ArrayList();
                } else {
                    mineWallpaperView.themeList.clear();
                }
                // Five queries over different theme intents and categories feed addThemes. Any
                // Exception or OutOfMemoryError silently stops the remaining queries and keeps
                // whatever was added so far.
                try {
                    packageManager = mineWallpaperView.context.getPackageManager();
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent iconPackIntent = new Intent(Intent.ACTION_MAIN);
                    iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(iconPackIntent, 0));
                    Intent themeIntent = new Intent(Intent.ACTION_MAIN);
                    themeIntent.addCategory("com.anddoes.launcher.THEME");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                Iterator it = mineWallpaperView.themeList.iterator();
                while (it.hasNext()) {
                    ThemeInfo themeInfo = (ThemeInfo) it.next();
                    InputStream inputStream = null;
                    FileOutputStream fileStream = null;
                    BufferedOutputStream bufferedStream = null;
                    try {
                        // Each theme's resources are loaded from its own package; a failure for
                        // one theme is printed and the loop moves on to the next.
                        Resources resources = mineWallpaperView.context.createPackageContext(themeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        // Two-step lookup: the string resource theme_wallpaper holds the name of
                        // the drawable to copy. A lookup result of 0 means not found, so either
                        // missing resource skips the theme without writing a file.
                        int nameId = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                        if (nameId > 0) {
                            int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", themeInfo.packageName);
                            if (drawableId > 0) {
                                inputStream = resources.openRawResource(drawableId);
                                fileStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                                bufferedStream = new BufferedOutputStream(fileStream);
                                // Copies one byte per read until read returns -1 at end of stream.
                                // Both branches write a single byte, but only the second checks
                                // for the end marker, which is reached once fewer than 1024 bytes
                                // remain available.
                                while (true) {
                                    if (inputStream.available() >= 1024) {
                                        bufferedStream.write(inputStream.read());
                                    } else {
                                        int read = inputStream.read();
                                        if (read == -1) {
                                            break;
                                        }
                                        bufferedStream.write(read);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Each stream is closed even after a failure; the buffered stream is
                        // closed before the file stream under it, so its buffered bytes are
                        // flushed through first.
                        CommonUtils.closeInputQuietly(inputStream);
                        CommonUtils.closeOutputQuietly(bufferedStream);
                        CommonUtils.closeOutputQuietly(fileStream);
                    }
                }
                return;
            case 4:
                ((RippleView) this.target).invalidate();
                return;
            case 5: {
                // Dismisses the loading dialog if one exists; the timeout toast appears only when
                // the category list exists and is empty, so a null list shows nothing.
                ThemeEachCategoryActivity categoryActivity = (ThemeEachCategoryActivity) this.target;
                Dialog loadingDialog = categoryActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ArrayList categoryList = categoryActivity.categoryList;
                if (categoryList != null && categoryList.size() <= 0) {
                    CommonUtils.makeToast(categoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                }
                return;
            }
            // Action type 6 does nothing.
            case 6:
                return;
            case 7:
                // Releases the tile manager in a fixed order: mark it released, stop the decoder
                // thread and wait for it, then free the queued, recycled and active tiles, so
                // decoding has ended before tiles are freed.
                TiledImageView tiledImageView = (TiledImageView) this.target;
                TileManager tileManager = tiledImageView.renderer.tileManager;
                tileManager.released = true;
                Thread thread = tileManager.decoderThread;
                thread.interrupt();
                // join waits for the interrupted thread to exit; an InterruptedException is
                // ignored, so cleanup goes ahead even if the wait was cut short.
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                }
                // Under queueLock, the decode and upload queues are emptied by dropping their
                // heads. The recycled queue is drained one tile at a time, with the head popped
                // before each tile is reset and its bitmap recycled.
                synchronized (tileManager.queueLock) {
                    tileManager.decodeQueue.head = null;
                    tileManager.uploadQueue.head = null;
                    Tile tile = tileManager.recycledQueue.head;
                    if (tile != null) {
                        tileManager.recycledQueue.head = tile.next;
                    }
                    while (tile != null) {
                        tile.reset();
                        if (tile.bitmap != null) {
                            tile.recycleBitmap();
                        }
                        Tile nextTile = tileManager.recycledQueue.head;
                        if (nextTile != null) {
                            tileManager.recycledQueue.head = nextTile.next;
                        }
                        tile = nextTile;
                    }
                }
                // Active tiles are freed outside the lock; the map is then cleared and the tile
                // range reset to empty.
                int size = tileManager.activeTiles.size();
                for (int i = 0; i < size; i++) {
                    Tile activeTile = tileManager.activeTiles.valueAt(i);
                    activeTile.reset();
                    if (activeTile.bitmap != null) {
                        activeTile.recycleBitmap();
                    }
                }
                tileManager.activeTiles.clear();
                tileManager.tileRange.set(0, 0, 0, 0);
                // Drains the shared tile pool by acquiring until it returns null, discarding each
                // pooled object.
                do {
                } while (TileManager.TILE_POOL.acquire() != null);
                return;
            // Commits the preferences editor synchronously on whatever thread runs this; both the
            // boolean result and any exception are discarded.
            case 8:
                try {
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Passes the DISPATCHED event to the holder's delegate.
            case 9:
                ((ActionHolder) this.target).delegate.handle(ActionEvent.DISPATCHED);
                return;
            case 10:
                // Holds the running thread for the worker's whole life, because the loop below
                // only ends on interruption or an unchecked exception.
                TaskWorker taskWorker = (TaskWorker) this.target;
                // Tasks are taken from the queue one at a time until the thread is interrupted.
                while (true) {
                    try {
                        taskWorker.process((Task) taskWorker.queue.remove());
                    } catch (InterruptedException e) {
                        // Interrupt status is restored before returning, so code further up the
                        // stack still sees the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            default:
                // Counts progress from 1 to maxProgress on the running thread, sending an empty
                // message to the view's handler before each step and sleeping delay milliseconds
                // between steps. It stops after maxProgress, or early once animating is false.
                int step = 1;
                while (true) {
                    AnnularView annularView = (AnnularView) this.target;
                    if (step > annularView.maxProgress) {
                        return;
                    }
                    // Sent before progress is set for this step.
                    annularView.handler.sendEmptyMessage(16);
                    if (annularView.animating) {
                        annularView.progress = step;
                        try {
                            Thread.sleep(annularView.delay);
                        } catch (InterruptedException e) {
                            // An interrupted sleep is printed, and the loop continues with the
                            // next step instead of ending.
                            e.printStackTrace();
                        }
                        // slow down over the last eighth of the animation
                        if (step > (annularView.maxProgress * 7) / 8) {
                            // With maxProgress 80 the threshold is 70, so steps 71 to 80 each add
                            // 1 ms, and the last sleep is 9 ms longer than the first.
                            annularView.delay++;
                        }
                        step++;
                    } else {
                        return;
                    }
                }
        }
    }
}
