/*
 * Declares the abstract binding that holds a title and a subtitle text view, plus a bindable
 * ReadyViewModel field that starts out null. The constructor hands the component, root and field
 * count to ViewDataBinding and stores the two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pvp.matcher.ReadyViewModel;
import me.dravomex.design.ButtonArea;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @Bindable
    public ReadyViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonArea separatorView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount );
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
