/*
 * Groups the views of a selector screen, two of which are nested bindings, with the selector view
 * model. The constructor stores them in final fields after the superclass is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.selector.SelectorViewModel;

/** Base binding of fragment_selector: the option list, the toolbar and the default-option note. */
public abstract class SelectorBindingBase extends ViewDataBinding {
    /**
     * Nested bindings for included layouts, so their own views are reached through these objects.
     */
    @NonNull
    public final RecyclerListBinding recyclerListBinding;

    @NonNull
    public final ToolbarBinding3 toolbarBinding;

    @NonNull
    public final TextView textView;

    @Bindable
    public SelectorViewModel viewModel;

    public SelectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerListBinding recyclerListBinding, ToolbarBinding3 toolbarBinding, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerListBinding = recyclerListBinding;
        this.toolbarBinding = toolbarBinding;
        this.textView = textView;
    }
}
