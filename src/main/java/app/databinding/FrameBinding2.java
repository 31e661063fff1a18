/*
 * Base binding for a layout whose only exposed view is a FrameLayout container, and it forwards
 * the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;

    public FrameBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
