/*
 * Wraps an already inflated search layout whose root is a SwipeRefreshLayout. bind resolves the
 * children by id and hands them to the constructor, which keeps only the root and the search view,
 * exposed through getRoot and the public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellabex.simpledictionary.R;

public final class SearchLayoutBinding {
    public final SwipeRefreshLayout refreshLayout;

    public final SearchView searchView;

    // Only the root layout and the search view are kept.
    public SearchLayoutBinding(SwipeRefreshLayout refreshLayout, FloatingActionButton button,
                               FloatingActionButton button1, LinearLayout linearLayout,
                               RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                               SearchView searchView) {
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
    }

    public SwipeRefreshLayout getRoot() {
        return refreshLayout;
    }

    public static SearchLayoutBinding bind(View rootView) {
        // The root is cast once and passed twice, as root and as the swipeRefreshLayout argument,
        // since it is itself the refresh layout.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        // A missing id gives null without error; only a null searchView matters, as it is the one
        // child kept.
        return new SearchLayoutBinding(refreshLayout,
                (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton1),
                (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton2),
                (LinearLayout) rootView.findViewById(R.id.search_linear_layout),
                (RecyclerView) rootView.findViewById(R.id.search_results_recycler_view),
                refreshLayout,
                (SearchView) rootView.findViewById(R.id.searchView));
    }
}
