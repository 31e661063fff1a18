/*
 * Holds two text views for a calendar date item view model. The constructor sets up
 * ViewDataBinding and then stores both texts in final fields, while the view model stays
 * assignable after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import reservation.ui.CalendarDateItemViewModel;

@SuppressWarnings("unchecked")
public abstract class TextPairBinding2 extends ViewDataBinding {
    /**
     * Object field, so it starts null until assigned.
     */
    @Bindable
    public CalendarDateItemViewModel viewModel;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
