/*
 * Row holder that keeps its root view, cast to ViewGroup, as container.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
   public final ViewGroup container;

   public ContainerViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // Throws ClassCastException if the row's root view is not a ViewGroup.
      this.container = (ViewGroup)itemView;
   }
}
