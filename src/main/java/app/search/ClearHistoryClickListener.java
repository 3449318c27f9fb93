package app.search;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.mellabex.simpledictionary.HistoryFragment;

public final class ClearHistoryClickListener implements View.OnClickListener {
   public final HistoryFragment fragment;
   public final Dialog dialog;

   @Override
   public final void onClick(View it) {
      // History is cleared before the toast and dismissal. The toast needs activityContext set in
      // AppGlobals, or the lookup throws.
      this.fragment.getHistoryViewModel().repository.dao.clearHistory();
      Toast.makeText(AppGlobals.getActivityContext(), "History Cleared", Toast.LENGTH_SHORT).show();
      this.dialog.dismiss();
   }

   public ClearHistoryClickListener(HistoryFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
