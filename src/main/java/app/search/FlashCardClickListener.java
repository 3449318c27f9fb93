package app.search;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

/**
 * The position is captured at bind time. If the list shifts before the click, the opened flag
 * lands on whatever item now sits at that index.
 */
public final class FlashCardClickListener implements View.OnClickListener {
   public final FlashCardAdapter adapter;
   public final FlashCardAdapter.FlashCardViewHolder holder;
   public final int position;

   // reveals the definition and marks the card as opened
   @Override
   public final void onClick(View it) {
      this.holder.definitionTextView.setVisibility(View.VISIBLE);
      // The word is enlarged once the definition shows. 27 is in scaled pixels, the default unit
      // of setTextSize.
      this.holder.wordTextView.setTextSize(27.0F);
      ListAdapter adapter = this.adapter;
      int position = this.position;
      ((FlashCardItem)adapter.getCurrentList().get(position)).opened = true;
   }

   public FlashCardClickListener(FlashCardAdapter adapter, FlashCardAdapter.FlashCardViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }
}
