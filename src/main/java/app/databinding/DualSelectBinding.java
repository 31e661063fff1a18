package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Two labels, each bound to its own q9.e_2 item. Each item has a separate abstract setter, so
 * either can be changed alone.
 */
public abstract class DualSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @Bindable
    public q9.e_2 firstItem;
    @Bindable
    public q9.e_2 secondItem;

    public DualSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView firstLabel
        ,TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;

    }
    public abstract void setFirstItem(@Nullable q9.e_2 firstItem);
    public abstract void setSecondItem(@Nullable q9.e_2 secondItem);
}
