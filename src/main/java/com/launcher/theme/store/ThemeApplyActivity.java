/*
 * On create, posts ActionRunner kind 6 to the window's decor view, so the step runs after the
 * current main-thread work has finished.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.os.Bundle;

import app.listener.ActionRunner;

/**
 * Applies a theme.
 */
public class ThemeApplyActivity extends Activity {

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new ActionRunner(this, 6));
    }
}
