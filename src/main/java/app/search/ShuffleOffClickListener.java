/*
 * On click, writes false for the random-shuffle preference into the fragment's preferences, then
 * dismisses the dialog passed in.
 */
package app.search;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.mellabex.simpledictionary.R;
import com.mellabex.simpledictionary.SearchFragment;

public final class ShuffleOffClickListener implements View.OnClickListener {

    public final SearchFragment fragment;
    public final Dialog dialog;

    public ShuffleOffClickListener(SearchFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = fragment.getPreferences().edit();
        editor.putBoolean(fragment.getString(R.string.random_shuffle_preference_key), false);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // dismissal is not held up.
        editor.apply();

        dialog.dismiss();
    }
}
