/*
 * Binding holder for a clan info screen. It keeps only its included toolbar binding, supplied
 * through the constructor, and a bindable view model field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.info.ClanInfoViewModel;

public abstract class ClanInfoBinding3 extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public ClanInfoViewModel viewModel;

    public ClanInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
