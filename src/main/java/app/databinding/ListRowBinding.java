package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bridenor.SomethingWentWrongViewModel;

/**
 * Row binding whose item is a SomethingWentWrongViewModel, set only through the abstract setItem.
 */
public abstract class ListRowBinding extends ViewDataBinding {

    /**
     * Fixed value of 0.
     */
    public static final int NO_ID = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @Bindable
    public SomethingWentWrongViewModel item;

    public ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout container
        ,TextView titleView
        ,View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.divider = divider;

    }
    public abstract void setItem(@Nullable SomethingWentWrongViewModel item);
}
