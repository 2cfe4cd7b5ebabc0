/*
 * Keeps one Dialog in a final field so other code can reach it.
 */
package dialog;

import android.app.Dialog;

public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
