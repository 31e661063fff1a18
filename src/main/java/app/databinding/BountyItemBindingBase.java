/*
 * Holds an icon and four texts of a bounty row as final fields, set once by the constructor, plus
 * a public bindable bounty view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.bounty.BountyItemViewModel;

/** Binding of item_bounty: an icon and four texts, bound to a BountyItemViewModel. */
public abstract class BountyItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView dateRange;
    @NonNull
    public final TextView statusText;

    /**
     * Public and mutable, with no setter declared in this class, so assigning the field is how
     * this class lets the model change.
     */
    @Bindable
    public BountyItemViewModel mViewModel;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public BountyItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, TextView subtitle, TextView dateRange, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.dateRange = dateRange;
        this.statusText = statusText;
    }
}
