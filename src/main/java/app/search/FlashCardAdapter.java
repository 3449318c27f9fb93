/*
 * Shows flash cards in a RecyclerView, one inflated card per FlashCardItem, with the card's word
 * and definition text taken from the item. The item's opened flag picks how the card is laid out.
 * ListAdapter holds the current list, and FlashCardDiffCallback tells it which rows changed when a
 * new list is submitted. Each bound card gets a FlashCardClickListener that holds this adapter,
 * the card's view holder and its position, so clicks are handled outside this file.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mellabex.simpledictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class FlashCardAdapter extends ListAdapter<FlashCardItem, RecyclerView.ViewHolder> {
    public FlashCardAdapter() {
        // The diff callback lets submitList update only the rows that changed instead of redrawing
        // the whole list.
        super(new FlashCardDiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view to the parent itself. Passing
        // parent still lets the layout's own size parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_card_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new FlashCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FlashCardViewHolder flashCardViewHolder = (FlashCardViewHolder) holder;
        // an opened card shows the definition below a smaller word
        if (this.getCurrentList().get(position).opened) {
            // setTextSize with a bare float uses sp, so opening a card shrinks the word from 42sp
            // to 27sp.
            flashCardViewHolder.wordTextView.setTextSize(27.0f);
            flashCardViewHolder.definitionTextView.setVisibility(View.VISIBLE);
        } else {
            flashCardViewHolder.wordTextView.setTextSize(42.0f);
            flashCardViewHolder.definitionTextView.setVisibility(View.GONE);
        }
        flashCardViewHolder.wordTextView.setText(this.getCurrentList().get(position).word);
        flashCardViewHolder.definitionTextView.setText(this.getCurrentList().get(position).definition);
        // Every bind sets a fresh listener, which replaces the one left from the view's previous
        // item. The position it holds is the one bound here.
        holder.itemView.setOnClickListener(new FlashCardClickListener(this, flashCardViewHolder, position));
    }

    public static final class FlashCardDiffCallback extends DiffUtil.ItemCallback<FlashCardItem> {
        @Override
        public boolean areItemsTheSame(FlashCardItem oldItem, FlashCardItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two items count as the same card when both word and definition match, each compared
            // null-safely. The opened flag plays no part here, so opening a card keeps its
            // identity, and only areContentsTheSame, through FlashCardItem's equals, decides
            // whether it changed.
            return Intrinsics.areEqual(oldItem.word, newItem.word) && Intrinsics.areEqual(oldItem.definition, newItem.definition);

        }

        @Override
        public boolean areContentsTheSame(FlashCardItem oldItem, FlashCardItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class FlashCardViewHolder extends RecyclerView.ViewHolder {
      public final TextView wordTextView;
      public final TextView definitionTextView;

      public FlashCardViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         TextView wordView = (TextView)itemView.findViewById(R.id.flashCardItem_word_textView);
         Intrinsics.checkNotNullExpressionValue(wordView, "itemView.flashCardItem_word_textView");
         this.wordTextView = wordView;
         TextView definitionView = (TextView)itemView.findViewById(R.id.flashCardItem_defenition_textView);
         Intrinsics.checkNotNullExpressionValue(definitionView, "itemView.flashCardItem_defenition_textView");
         this.definitionTextView = definitionView;
      }
   }
}
