/*
 * Pairs a PvP readiness view model with two text views. The constructor passes the base values to
 * ViewDataBinding and then stores the two text views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import app.pvp.onboarding.PvpReadyViewModel;

@SuppressWarnings("unchecked")
public abstract class ButtonAreaTextBinding extends ViewDataBinding {
    /**
     * Object field, so it starts null until a view model is assigned.
     */
    @Bindable
    public PvpReadyViewModel viewModel;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ButtonAreaTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea buttonArea, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
