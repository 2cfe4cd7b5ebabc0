/*
 * Backs a list view with a plain list of strings and draws each one as a built-in single-line text
 * row. The sites list is public and is read on every adapter call, so callers can replace or edit
 * it; the list view redraws only after the adapter is notified of the change.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row a site.
 */
public final class SiteAdapter extends BaseAdapter {
    public List<String> sites = new ArrayList<>();

    @Override // android.widget.Adapter
    public int getCount() {
        return this.sites.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return this.sites.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id shifts when earlier items are inserted or
        // removed.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and otherwise inflates a new one,
        // passing attachToRoot false because the list adds the row itself; the cast holds because
        // that built-in layout's root is a TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        textView.setText(this.sites.get(position));
        return textView;
    }
}
