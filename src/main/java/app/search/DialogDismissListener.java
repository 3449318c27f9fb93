/*
 * Dismisses the dialog given at construction on any click, whichever view was clicked.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }

   public DialogDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }
}
