/*
 * Shows history entries from paged data. onCreateViewHolder inflates R.layout.history_item into a
 * HistoryViewHolder, onBindViewHolder writes the entry's text into it, and a tap passes that text
 * to the HistoryListener given at construction. getItem returns null for a position whose item is
 * not loaded, and both the bind and click paths allow for it. HistoryDiffCallback compares whole
 * HistoryItem values, which are equal when their text is.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mellabex.simpledictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends PagingDataAdapter<HistoryItem, RecyclerView.ViewHolder> {
   public final HistoryAdapter.HistoryListener listener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateViewHolder creates only HistoryViewHolder.
      HistoryAdapter.HistoryViewHolder h = (HistoryAdapter.HistoryViewHolder)holder;
      TextView textView = h.wordTextView;
      HistoryItem item = this.getItem(position);
      // A null item sets empty text, so a recycled row does not keep showing an older word.
      textView.setText(item != null ? item.item : null);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the view itself; passing parent still
      // lets the layout params be read.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      return new HistoryAdapter.HistoryViewHolder(itemView);
   }

   public HistoryAdapter(HistoryListener listener) {
      super(new HistoryAdapter.HistoryDiffCallback());
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public static final class HistoryDiffCallback extends DiffUtil.ItemCallback<HistoryItem> {
      @Override
      public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Identity and contents both come down to equal text, so an entry whose text changes is
         // dispatched as a removal and an insertion, not an update.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   public interface HistoryListener {
      /**
       * Gets the entry's text, not its position.
       */
      void onHistoryClick(String item);
   }

   public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView wordTextView;

      @Override
      public void onClick(View view) {
         HistoryListener historyListener = HistoryAdapter.this.listener;
         int position = this.getAdapterPosition();
         // A tap on a row on its way out (no position) or not loaded yet is ignored.
         HistoryItem item = position == RecyclerView.NO_POSITION ? null : HistoryAdapter.this.getItem(position);
         if (item != null) {
            historyListener.onHistoryClick(item.item);
         }
      }

      public HistoryViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         TextView textView = (TextView)itemView.findViewById(R.id.history_item);
         Intrinsics.checkNotNullExpressionValue(textView, "itemView.history_item");
         this.wordTextView = textView;
         // The whole row takes the tap.
         itemView.setOnClickListener(this);
      }
   }
}
