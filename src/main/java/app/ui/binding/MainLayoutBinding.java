package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutBinding {
    /**
     * This is the only view kept, so the toolbar and navigation view cannot be reached through
     * this binding.
     */
    public final ConstraintLayout layout;

    // Only the root layout is kept; the other views are not stored.
    public MainLayoutBinding(ConstraintLayout layout, BottomNavigationView bottomNavigationView,
                             FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        this.layout = layout;
    }
}
