/*
 * Abstract binding that composes two nested bindings, a CounterDetailsBindingBase header and a
 * ToolbarBinding body, under one bindable CounterDetailsViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import counter.details.CounterDetailsViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    @NonNull
    public final CounterDetailsBindingBase header;
    @NonNull
    public final ToolbarBinding body;

    @Bindable
    public CounterDetailsViewModel viewModel;

    public ViewModelBinding(Object o, View view, int n, CounterDetailsBindingBase counterDetailsBase, ToolbarBinding toolbarViewBinding) {
        super(o, view, n);
        // header and body are bindings, not views; reach their views through their own fields.
        this.header = counterDetailsBase;
        this.body = toolbarViewBinding;
    }
}
