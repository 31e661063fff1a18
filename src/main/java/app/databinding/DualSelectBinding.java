/*
 * Pairs two text views with two nullable string descriptions and leaves to the concrete subclass
 * how each description reaches its label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Two labels, each bound to its own dev.icerock.moko.resources.desc.StringDesc item. Each item has a separate abstract setter, so
 * either can be changed alone.
 */
public abstract class DualSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Public field holding the current description; assigning it directly skips any update logic a
     * subclass puts in setFirstItem.
     */
    @Bindable
    public dev.icerock.moko.resources.desc.StringDesc firstItem;
    @Bindable
    public dev.icerock.moko.resources.desc.StringDesc secondItem;

    public DualSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView firstLabel
        ,TextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;

    }
    /**
     * Null is allowed by the annotation; what the label then shows depends on the subclass.
     */
    public abstract void setFirstItem(@Nullable dev.icerock.moko.resources.desc.StringDesc firstItem);
    public abstract void setSecondItem(@Nullable dev.icerock.moko.resources.desc.StringDesc secondItem);
}
