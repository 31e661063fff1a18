/*
 * Abstract binding holder that pairs two nested bindings, one for user info and one for the
 * toolbar, with a rating text view. It keeps a bindable view model that has no setter in this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.userrating.rate.RateHostViewModel;

public abstract class RateHostBinding extends ViewDataBinding {

    @NonNull
    public final RateUserBinding2 hostInfo;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final TextView ratingText;

    @Bindable
    public RateHostViewModel mViewModel;

    public RateHostBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RateUserBinding2 hostInfo, ToolbarBinding toolbarBinding,
        TextView ratingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hostInfo = hostInfo;
        this.toolbarBinding = toolbarBinding;
        this.ratingText = ratingText;
    }

}
