/*
 * Caches a row's part-of-speech and definition text views and its star image. Star taps go to
 * ExtensionUtils.getStarClickHandler with the adapter position and synsetId.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellabex.simpledictionary.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The smallest of the detail row holders: part of speech, definition and star. Only the star image
 * takes clicks, and synsetId stays 0 until set.
 */
public final class MeaningViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   /**
    * Not reset when the holder is recycled; a bind that skips it leaves the previous item's id in
    * place.
    */
   public int synsetId;
   public final TextView posTextView;
   public final TextView definitionTextView;
   public final ImageView starImageView;

   @Override
   public void onClick(View view) {
      // Sends RecyclerView.NO_POSITION (-1) unchanged if the row is being removed or updates are
      // pending.
      ExtensionUtils.getStarClickHandler().onStarClick(this.getAdapterPosition(), this.synsetId);
   }

   public MeaningViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // Each lookup is checked, so a layout missing one of these ids throws NullPointerException
      // here, not at bind time.
      TextView textView = (TextView)itemView.findViewById(R.id.pos_textView);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.pos_textView");
      this.posTextView = textView;
      textView = (TextView)itemView.findViewById(R.id.definition_textView);
      Intrinsics.checkNotNullExpressionValue(textView, "itemView.definition_textView");
      this.definitionTextView = textView;
      ImageView imageView = (ImageView)itemView.findViewById(R.id.star_imageView);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.star_imageView");
      this.starImageView = imageView;
      this.starImageView.setOnClickListener(this);
   }
}
