/*
 * Abstract data binding for three text views, a title, a value and a subtitle, bound from an
 * EliteRaidGymItemPresenter that a generated subclass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.elite.raid.EliteRaidGymItemPresenter;

public abstract class TextTripleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    // variables
    @Bindable
    public EliteRaidGymItemPresenter mViewModel;

    /**
     * Argument order is title, value, subtitle. All three are TextViews, so a swapped call would
     * compile and bind the wrong views.
     */
    public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView valueView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
