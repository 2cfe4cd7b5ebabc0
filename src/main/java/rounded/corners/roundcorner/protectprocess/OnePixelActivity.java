/*
 * Shrinks its window to a single pixel at the top-left corner and posts an ActionRunner step to
 * the decor view, so the step runs once the window is set up. SmallRunnablesTest expects a width
 * of 1 and the task moved to the back after setup.
 */
package rounded.corners.roundcorner.protectprocess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.listener.ActionRunner;

/**
 * A one-pixel window that keeps the process in the foreground, then moves its task to the back.
 */
public class OnePixelActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // START | TOP pins the one-pixel window to the top-left corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        window.getDecorView().post(new ActionRunner(this, 2));
    }
}
