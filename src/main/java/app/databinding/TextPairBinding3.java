/*
 * Binds a ClanViewModel item to a title text view and a subtitle text view. The views are fixed at
 * construction, and setItem is abstract, so the concrete subclass defines how a new item updates
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import navigation.ClanViewModel;

public abstract class TextPairBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public ClanViewModel item;

    public TextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleView
        ,TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
    /**
     * Null is accepted; the subclass decides what the texts show in that case.
     */
    public abstract void setItem(@Nullable ClanViewModel item);
}
