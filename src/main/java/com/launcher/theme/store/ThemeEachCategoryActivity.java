/*
 * On create, shows a progress dialog with no title and keeps it in loadingDialog. It also
 * schedules DispatchRunnable kind 5 to run on the main thread once TIMEOUT has passed.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.widget.DispatchRunnable;

import java.util.ArrayList;

/**
 * The themes of one category. A loading dialog shows until the time-out.
 */
public class ThemeEachCategoryActivity extends Activity {
    /**
     * 10000 ms, which is ten seconds.
     */
    public static final long TIMEOUT = 10000L;
    public final ArrayList categoryList = new ArrayList();
    public Dialog loadingDialog;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingDialog = ProgressDialog.show(this, null, "Loading");
        // The handler is not tied to the activity, so the step still runs ten seconds later even
        // if the activity has finished by then.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 5), TIMEOUT);
    }
}
