/*
 * Declares the abstract binding for a screen that holds an included toolbar binding and a bindable
 * TorbeTecViewModel. The constructor stores the toolbar and passes the component, root and field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.elite.info.TorbeTecViewModel;

public abstract class TorbeTecBinding2 extends ViewDataBinding {

    @Bindable
    public TorbeTecViewModel viewModel;
    @NonNull
    public final ToolbarBinding toolbar;

    public TorbeTecBinding2(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount );
        this.toolbar = toolbar;
    }
}
