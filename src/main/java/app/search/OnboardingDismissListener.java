/*
 * On a click, closes the dialog and shows a toast centred on screen. It then writes three values
 * to the SharedPreferences from AppGlobals, under keys read from string resources.
 */
package app.search;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mellabex.simpledictionary.MainActivity;
import com.mellabex.simpledictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingDismissListener implements View.OnClickListener {
   public final MainActivity activity;
   public final Dialog dialog;

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
      Toast toast = Toast.makeText(this.activity, R.string.welcom_dialog_toast, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      // AppGlobals.sharedPref must be set before any click, or getSharedPref throws after the
      // dialog is already closed.
      SharedPreferences.Editor editor = AppGlobals.getSharedPref().edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean(this.activity.getString(R.string.first_time_app_start_key), false);
      // Each value gets its own editor and apply; apply updates memory at once and writes to disk
      // in the background.
      editor.apply();
      editor = AppGlobals.getSharedPref().edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      // Milliseconds since the epoch, from the wall clock.
      editor.putLong(this.activity.getString(R.string.on_boarding_time_key), System.currentTimeMillis());
      editor.apply();
      editor = AppGlobals.getSharedPref().edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putInt(this.activity.getString(R.string.on_boarding_version_key), 22);
      editor.apply();
   }

   public OnboardingDismissListener(MainActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
