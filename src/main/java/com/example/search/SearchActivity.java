/*
 * Builds the search screen's views through SearchBinding, connects the top-sites list to its
 * SiteAdapter and prepares a fade of the content view from alpha 0 to 1. The first work step,
 * ActionRunner kind 3, is posted to the content view. refresh runs ActionRunner kind 4 with an
 * ActivityCallback on the calling thread and then posts DispatchRunnable kind 1 to the content
 * view.
 */
package com.example.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;

import adapter.SiteAdapter;

import app.listener.ActionRunner;

import callback.ActivityCallback;

import com.ixlevia.widget.DispatchRunnable;

import java.util.List;

/**
 * The search screen: shows a loading view, then the content with the top sites of TopSites.txt.
 */
public class SearchActivity extends Activity {
    public SearchBinding binding;
    public Animator enterAnim;
    public List<String> topSites;
    public final SiteAdapter topSitesAdapter = new SiteAdapter();

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = new SearchBinding(this);
        this.binding.topSitesView.setAdapter(this.topSitesAdapter);
        // The fade-in animator is only built here, not started.
        this.enterAnim = ObjectAnimator.ofFloat(this.binding.contentView, "alpha", 0f, 1f);
        // Posting defers the step until the view is attached and the current main-thread work has
        // finished.
        this.binding.contentView.post(new ActionRunner(this, 3));
    }

    public void refresh() {
        // Runs synchronously, so this step is done before the DispatchRunnable below is even
        // queued.
        new ActionRunner(new ActivityCallback(this), 4).run();
        this.binding.contentView.post(new DispatchRunnable(this, 1));
    }
}
