package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
   public final ViewGroup container;

   public ContainerViewHolder(View itemView) {
      super(itemView);
      g.o.b.j.f(itemView, "itemView");
      // The item view must be a ViewGroup. Any other view fails this cast at construction.
      this.container = (ViewGroup)itemView;
   }
}
