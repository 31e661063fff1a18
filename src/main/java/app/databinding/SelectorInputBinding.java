/*
 * Abstract binding holder for an input screen with a toolbar. It keeps the Material edit text and
 * its TextInputLayout as separate references, together with the included toolbar's nested binding
 * and a bindable selector view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.selector.BaseSelectorViewModel;

public abstract class SelectorInputBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public BaseSelectorViewModel mViewModel;

    public SelectorInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText input, ToolbarBinding toolbarBinding, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.toolbarBinding = toolbarBinding;
        this.inputLayout = inputLayout;
    }

}
