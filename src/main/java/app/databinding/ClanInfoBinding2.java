/*
 * Binding with no stored views, only a bindable clan info view model; the constructor just
 * forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.info.ClanInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class ClanInfoBinding2 extends ViewDataBinding {
    @Bindable
    public ClanInfoViewModel viewModel;

    public ClanInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
