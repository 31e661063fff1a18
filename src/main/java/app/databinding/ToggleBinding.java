package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of view_subscription_free_label: one label whose look follows the enabled
 * variable.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    @Bindable
    public Boolean enabled;

    public ToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
}
