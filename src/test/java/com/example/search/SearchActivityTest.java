/*
 * Robolectric tests of SearchActivity start-up. With a TopSites.txt in the app's files directory,
 * starting the activity shows the site list, shows the content, hides the loading view and starts
 * the enter animation exactly once. Without the file, the list is gone while the content still
 * shows.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void topSitesAreShownOnceLoaded() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "TopSites.txt");
        // The file holds three sites, one blank line and one padded entry. The asserts below
        // expect 3 entries with "wikipedia.org" at index 1, so blank lines are dropped and entries
        // are trimmed.
        Files.write(file.toPath(), "google.com\n\n  wikipedia.org \nyoutube.com\n".getBytes());
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).create();
        SearchActivity activity = controller.get();
        List<Animator> started = new ArrayList<>();
        // The listener is registered after create() but before start(), so the list records every
        // start of enterAnim from then on.
        activity.enterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                started.add(animation);
            }
        });
        // After create() alone, the loading view is still visible. The list and content are
        // checked only after the activity is started.
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        controller.start().resume().visible();
        assertEquals(View.VISIBLE, activity.binding.topSitesView.getVisibility());
        assertEquals(3, activity.binding.topSitesView.getAdapter().getCount());
        assertEquals("wikipedia.org", activity.binding.topSitesView.getAdapter().getItem(1));
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        // The enter animation must have started once and only once, with no other animator
        // reported.
        assertEquals(List.of(activity.enterAnim), started);
    }

    @Test
    public void topSitesAreGoneWithoutTheFile() {
        // setup() runs the whole lifecycle with no TopSites.txt written by this test.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.topSitesView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
    }
}
