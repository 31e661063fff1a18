/*
 * Holds a battle card's icon, its action button and three text views for title, subtitle and
 * status. The view model is public and bindable, and setViewModel is abstract, so each concrete
 * subclass decides how a new model updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TextButton;
import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;

public abstract class PvpBattleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextButton actionButton;
    @NonNull
    public final TextView titleView;
    /**
     * Three TextView parameters in a row are told apart only by position, so the arguments must
     * come in the order title, subtitle, status.
     */
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView statusView;
    @Bindable
    public PvpShowdownBattleViewModel viewModel;

    public PvpBattleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView iconView
        ,TextButton actionButton
        ,TextView titleView
        ,TextView subtitleView
        ,TextView statusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;

    }
    /**
     * Null is accepted; the subclass decides what the views show in that case.
     */
    public abstract void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel);
}
