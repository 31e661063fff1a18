/*
 * Binds a rating history view model to a screen whose only stored child is a nested toolbar
 * binding. The constructor hands the base values to ViewDataBinding and keeps the toolbar binding
 * in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.userrating.history.BrideNorRatingHistoryViewModel;

@SuppressWarnings("unchecked")
public abstract class BrideNorRatingHistoryBinding extends ViewDataBinding {
    @Bindable
    public BrideNorRatingHistoryViewModel viewModel;
    @NonNull
    public final ToolbarBinding buttonArea;

    public BrideNorRatingHistoryBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ToolbarBinding buttonArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
    }

}
