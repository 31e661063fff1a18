/*
 * Ties a raid creation view model to a nested toolbar binding and a FrameLayout container. The
 * constructor initialises ViewDataBinding first and then stores both children in final fields, so
 * they stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.create.CreateBrideNorViewModel;

@SuppressWarnings("unchecked")
public abstract class CreateBrideNorBinding extends ViewDataBinding {
    @Bindable
    public CreateBrideNorViewModel viewModel;
    @NonNull
    public final ToolbarBinding buttonArea;
    @NonNull
    public final FrameLayout container;

    public CreateBrideNorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding buttonArea, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.container = container;
    }

}
