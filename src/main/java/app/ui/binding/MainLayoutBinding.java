/*
 * Inflates the main layout and wraps its root ConstraintLayout. bind looks up the bottom
 * navigation, navigation host and toolbar by id and casts them, but the constructor keeps only the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mellabex.simpledictionary.R;

public final class MainLayoutBinding {
    public final ConstraintLayout layout;

    // Only the root layout is kept; the other views are not stored.
    public MainLayoutBinding(ConstraintLayout layout, BottomNavigationView bottomNavigationView,
                             FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        this.layout = layout;
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the unattached root, which the caller must
        // set as content.
        return bind(inflater.inflate(R.layout.main_layout, null, false));
    }

    public static MainLayoutBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException; a missing child id
        // gives null, which does no harm since it is dropped.
        return new MainLayoutBinding((ConstraintLayout) rootView,
                (BottomNavigationView) rootView.findViewById(R.id.bottom_navigation),
                (FragmentContainerView) rootView.findViewById(R.id.nav_host_fragment),
                (Toolbar) rootView.findViewById(R.id.toolbar));
    }
}
