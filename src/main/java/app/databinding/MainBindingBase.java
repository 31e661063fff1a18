/*
 * Holds the two views that a concrete binding for the main screen passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding base for activity_main: the root container and the bottom navigation. */
public abstract class MainBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BottomNavigationView navView;

    /**
     * The subclass passes the container and navigation view it found, along with its local field
     * count.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, BottomNavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navView = navView;
    }
}
