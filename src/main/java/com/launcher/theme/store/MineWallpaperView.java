/*
 * Each time the view is attached, it starts a new background thread running DispatchRunnable kind
 * 3 and keeps that thread in loader. addThemes turns each resolved activity into a ThemeInfo and
 * appends it to themeList. Each ThemeInfo holds the activity's package name and a per-package file
 * path in the app's private files folder.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevia.widget.DispatchRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import themes.ThemeInfo;

/**
 * The user's own wallpapers: once attached, copies the wallpaper of every installed theme package
 * into the app's files folder on a background thread.
 */
public class MineWallpaperView extends View {
    public final Context context;
    public ArrayList themeList;
    public Thread loader;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new thread starts on every attach; loader only tracks the most recent one, and an
        // earlier thread is not stopped here.
        this.loader = new Thread(new DispatchRunnable(this, 3));
        this.loader.start();
    }

    public void addThemes(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        for (ResolveInfo resolveInfo : resolveInfos) {
            // The package comes from the resolved activity, so two activities of one package give
            // two entries with the same path.
            String packageName = resolveInfo.activityInfo.packageName;
            // The name is the package plus _wallpaper, for example com.a.b_wallpaper; only the
            // path is built here, and no file is created or read.
            File file = new File(this.context.getFilesDir(), packageName + "_wallpaper");
            this.themeList.add(new ThemeInfo(packageName, file.getPath()));
        }
    }
}
