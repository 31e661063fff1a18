/*
 * Declares the binding for a battle layout made of two nested BattleBinding areas and title and
 * subtitle texts, together with a bindable battle view model. Subclasses provide the views and
 * have to implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;

public abstract class PvpShowdownBattleBinding3 extends ViewDataBinding {

    // variables
    @Bindable
    public PvpShowdownBattleViewModel viewModel;
    // views
    @NonNull
    public final BattleBinding leftArea;
    @NonNull
    public final BattleBinding rightArea;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public PvpShowdownBattleBinding3(Object bindingComponent, View root, int localFieldCount, BattleBinding leftArea, BattleBinding rightArea, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftArea = leftArea;
        this.rightArea = rightArea;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The method is abstract, so each subclass decides how the model is stored and rebound.
     * Writing the public viewModel field directly only changes the field and starts no rebind, so
     * callers should go through this setter.
     */
    public abstract void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel);
}
