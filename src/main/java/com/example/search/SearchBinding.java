/*
 * Sets the activity's layout and looks up its content, loading and top-sites views once, so
 * callers read fields instead of repeating findViewById.
 */
package com.example.search;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ixlevia.widget.R;

/**
 * The views of activity_search.xml that the search screen uses.
 */
public final class SearchBinding {
    public final View contentView;
    public final View loadingView;
    public final ListView topSitesView;

    public SearchBinding(Activity activity) {
        // This must come before the lookups; without a content view set, findViewById returns
        // null.
        activity.setContentView(R.layout.activity_search);
        this.contentView = activity.findViewById(R.id.content);
        this.loadingView = activity.findViewById(R.id.loading);
        this.topSitesView = activity.findViewById(R.id.top_sites);
    }
}
