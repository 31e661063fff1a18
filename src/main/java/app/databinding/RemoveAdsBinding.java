/*
 * Holds the single text view of the coin amount in the remove-ads menu, together with its view
 * model. bind attaches a binding to an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.RemoveAdsViewModel;
import me.pokemate.R;

/**
 * The coin amount in the remove-ads toolbar menu (view_coin_amount_remove_ads).
 */
public abstract class RemoveAdsBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    /**
     * Protected, so outside code can change the model only through setViewModel.
     */
    @Bindable
    protected RemoveAdsViewModel viewModel;

    protected RemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable RemoveAdsViewModel viewModel);

    @NonNull
    public static RemoveAdsBinding bind(@NonNull View view) {
        // Uses the default binding component and the view_coin_amount_remove_ads layout id. The
        // cast fails if that layout's binding is not of this type.
        return (RemoveAdsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_coin_amount_remove_ads);
    }
}
