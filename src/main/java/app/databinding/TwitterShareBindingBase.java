package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.social.TwitterShareViewModel;

/**
 * Abstract binding of fragment_twitter_share: the included toolbar above the stateful content,
 * bound to a TwitterShareViewModel.
 */
public abstract class TwitterShareBindingBase extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @Bindable
    public TwitterShareViewModel viewModel;

    public TwitterShareBindingBase(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
    }
}
