/*
 * Abstract binding for a settings screen with a swipe-to-refresh wrapper, a divider and two
 * FrameLayouts, a content container and a footer, plus a bindable SettingsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout footer;

    @Bindable
    public SettingsViewModel viewModel;

    public SettingsBinding(final Object o, final View view, final int n, final SwipeRefreshLayout swipeRefreshLayout, final View view2, final FrameLayout frameLayout, final FrameLayout frameLayout2) {
        super(o, view, n);
        // Arguments map in order to swipeRefresh, divider, container and footer, so a subclass
        // must pass the views in that order.
        this.swipeRefresh = swipeRefreshLayout;
        this.divider = view2;
        this.container = frameLayout;
        this.footer = frameLayout2;
    }
}
