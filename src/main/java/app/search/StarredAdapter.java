/*
 * Shows starred results from paged data. onCreateViewHolder inflates R.layout.starred_item into a
 * StarredViewHolder, onBindViewHolder fills its word and meaning, and a tap on a row passes the
 * word to the StarredListener given at construction. getItem returns null for a position not yet
 * loaded; the bind then clears both texts, and a tap there does nothing. StarredDiffCallback
 * decides which rows match as new pages arrive.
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

public final class StarredAdapter extends PagingDataAdapter<StarredResultItem, RecyclerView.ViewHolder> {
   public final StarredAdapter.StarredListener listener;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateViewHolder creates only StarredViewHolder.
      StarredAdapter.StarredViewHolder h = (StarredAdapter.StarredViewHolder)holder;
      TextView textView = h.wordTextView;
      StarredResultItem wordItem = this.getItem(position);
      textView.setText(wordItem != null ? wordItem.word : null);
      textView = h.meaningTextView;
      StarredResultItem meaningItem = this.getItem(position);
      // A null item clears the meaning as well, so a recycled row shows no stale pair.
      textView.setText(meaningItem != null ? meaningItem.meaning : null);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the view itself; passing parent still
      // lets the layout params be read.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.starred_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      return new StarredAdapter.StarredViewHolder(itemView);
   }

   public StarredAdapter(StarredListener listener) {
      // The superclass uses this callback to work out which rows changed when new data is
      // submitted.
      super(new StarredAdapter.StarredDiffCallback());
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public static final class StarredDiffCallback extends DiffUtil.ItemCallback<StarredResultItem> {
      // same word and meaning
      @Override
      public boolean areItemsTheSame(StarredResultItem oldItem, StarredResultItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Example: ("bank", "shore") and ("bank", "lender") are different items, so such a change
         // is dispatched as a removal and an insertion.
         return Intrinsics.areEqual(oldItem.word, newItem.word) && Intrinsics.areEqual(oldItem.meaning, newItem.meaning);
      }

      @Override
      public boolean areContentsTheSame(StarredResultItem oldItem, StarredResultItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Equality also compares just word and meaning, so this is true whenever areItemsTheSame
         // is, and matched rows never count as changed.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   public interface StarredListener {
      /**
       * Receives only the word, not the meaning or the position.
       */
      void onWordClick(String word);
   }

   public final class StarredViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final TextView wordTextView;
      public final TextView meaningTextView;

      @Override
      public void onClick(View view) {
         StarredListener starredListener = StarredAdapter.this.listener;
         int position = this.getAdapterPosition();
         // A tap on a row on its way out (no position) or not loaded yet is ignored.
         StarredResultItem item = position == RecyclerView.NO_POSITION ? null : StarredAdapter.this.getItem(position);
         if (item != null) {
            starredListener.onWordClick(item.word);
         }
      }

      public StarredViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         TextView textView = (TextView)itemView.findViewById(R.id.word_textView);
         Intrinsics.checkNotNullExpressionValue(textView, "itemView.word_textView");
         this.wordTextView = textView;
         textView = (TextView)itemView.findViewById(R.id.meaning_textView);
         Intrinsics.checkNotNullExpressionValue(textView, "itemView.meaning_textView");
         this.meaningTextView = textView;
         // The whole row takes the tap.
         itemView.setOnClickListener(this);
      }
   }
}
