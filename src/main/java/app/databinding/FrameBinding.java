/*
 * Abstract binding for a layout whose only exposed view is a FrameLayout container; it declares no
 * bindable variables, so callers use it only to reach that container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public FrameBinding(final Object o, final View view, final int n, final FrameLayout frameLayout) {
        super(o, view, n);
        this.container = frameLayout;
    }
}
