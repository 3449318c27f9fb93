/*
 * Tied at construction to one holder and one list position, so a click acts on the item at that
 * captured position.
 */
package app.search;

import android.view.View;

public final class FlashCardClickListener implements View.OnClickListener {
   public final FlashCardAdapter adapter;
   public final FlashCardAdapter.FlashCardViewHolder holder;
   public final int position;

   // reveals the definition and marks the card as opened
   @Override
   public final void onClick(View it) {
      this.holder.definitionTextView.setVisibility(View.VISIBLE);
      // A float size is in scaled pixels, here 27 sp.
      this.holder.wordTextView.setTextSize(27.0F);
      // Set on the list item rather than the view, so it survives the holder being rebound.
      this.adapter.getCurrentList().get(this.position).opened = true;
   }

   public FlashCardClickListener(FlashCardAdapter adapter, FlashCardAdapter.FlashCardViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }
}
