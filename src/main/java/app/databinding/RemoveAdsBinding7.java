/*
 * Binding holder for an ad removal screen. It keeps a content view and an included toolbar
 * binding, both passed in through the constructor, plus a bindable view model field that starts
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.RemoveAdsViewModel;

public abstract class RemoveAdsBinding7 extends ViewDataBinding {
    @NonNull
    public final View contentView;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public RemoveAdsViewModel viewModel;

    public RemoveAdsBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                View contentView, ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.toolbar = toolbar;
    }
}
