/*
 * Holds a nested toolbar binding and a FrameLayout container with no view model, both fixed in the
 * constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ContainerBinding extends ViewDataBinding {
    /**
     * A nested binding object rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;
    @NonNull
    public final FrameLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding3 toolbar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

}
