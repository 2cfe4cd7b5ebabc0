/*
 * Runs one of twelve actions on a stored target, picked by the kind given at construction, so one
 * Runnable type can be posted for many small UI, storage and billing jobs. The target must be of
 * the type its kind casts to, or run throws ClassCastException. Kinds 0 to 10 each have their own
 * branch, and every other value reaches the billing branch.
 */
package app.listener;

import adapter.SiteAdapter;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import billing.BillingManager;

import callback.ActivityCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.j0_2;
import com.example.search.SearchActivity;
import com.launcher.theme.store.ThemeApplyActivity;

import dialog.DialogHolder;

import drawable.ProgressDrawable;

import java.io.File;

import rounded.corners.roundcorner.Views.RippleView;
import rounded.corners.roundcorner.protectprocess.OnePixelActivity;

import state.DoneFlag;

import task.TaskRunnable;

import util.FileUtil;

public final class ActionRunner implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((RippleView) obj).invalidate();
                return;
            case 1:
                // Clears a and g on the task's d, then hands the same shared result to d.l,
                // wrapped with 24 and 6, and to the task's own a.
                g0_2 billingTask = (g0_2) obj;
                billingTask.d.a = 0;
                billingTask.d.g = null;
                BillingResult result = j0_2.m;
                billingTask.d.l(h0_2.a(24, 6, result));
                billingTask.a(result);
                return;
            case 2:
                ((OnePixelActivity) obj).moveTaskToBack(true);
                return;
            case 3:
                ((SearchActivity) obj).refresh();
                return;
            case 4:
                ActivityCallback callback = (ActivityCallback) obj;
                // A missing file gives null content, which TextUtils.isEmpty treats as empty, so
                // the list is hidden in that case too.
                File file = FileUtil.getFile((SearchActivity) callback.owner, "TopSites.txt");
                String content = file != null ? FileUtil.readFile(file) : null;
                boolean isEmpty = TextUtils.isEmpty(content);
                SearchActivity searchActivity = (SearchActivity) callback.owner;
                if (isEmpty) {
                    // The list takes no layout space when there is nothing to show.
                    searchActivity.binding.topSitesView.setVisibility(View.GONE);
                    return;
                }
                searchActivity.binding.topSitesView.setVisibility(View.VISIBLE);
                // The parsed list is stored on the activity, and the adapter is pointed at that
                // same list before it is told to redraw.
                searchActivity.topSites = FileUtil.parseList(content);
                SiteAdapter adapter = searchActivity.topSitesAdapter;
                adapter.sites = searchActivity.topSites;
                adapter.notifyDataSetChanged();
                return;
            case 5:
                ((DoneFlag) obj).done = true;
                return;
            case 6:
                // Only checks the target for null
                ((ThemeApplyActivity) obj).getClass();
                return;
            case 7:
                ((DialogHolder) obj).dialog.dismiss();
                return;
            // The view is hidden but still occupies layout space.
            case 8:
                ((View) obj).setVisibility(View.INVISIBLE);
                return;
            case 9:
                ((SharedPreferences.Editor) obj).commit();
                return;
            case 10:
                ProgressDrawable drawable = (ProgressDrawable) obj;
                // Fraction of the duration that has elapsed, capped at 1; with startTime 1000 and
                // duration 200, now 1100 gives 0.5, while now 1300 gives 1.5, capped to 1.
                float progress = Math.min(1.f, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) drawable.duration));
                drawable.progress = progress;
                // Reaching 1 stops the loop; otherwise the frame runnable is rescheduled about 16
                // ms later, close to one frame at 60 Hz. invalidateSelf still runs either way, so
                // the final frame is drawn.
                if (progress == 1.f) {
                    drawable.running = false;
                }
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.frameRunnable, SystemClock.uptimeMillis() + 16);
                }
                drawable.invalidateSelf();
                return;
            default:
                BillingManager manager = (BillingManager) obj;
                manager.updatesListener.onBillingClientSetupFinished();
                // The listener is told setup finished before the task runs; if the service is not
                // connected yet, the task is handed to startServiceConnection instead of being run
                // here.
                TaskRunnable task = new TaskRunnable(manager, 5);
                if (manager.serviceConnected) {
                    task.run();
                    return;
                } else {
                    manager.startServiceConnection(task);
                    return;
                }
        }
    }
}
