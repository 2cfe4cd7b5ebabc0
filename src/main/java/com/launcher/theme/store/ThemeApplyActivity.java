package com.launcher.theme.store;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import app.listener.ActionRunner;

/**
 * Applies a theme; it needs the storage permissions.
 */
public class ThemeApplyActivity extends Activity {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new ActionRunner(this, 6));
    }
}
