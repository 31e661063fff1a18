/*
 * Holds an icon, a progress bar, a name text, a status text and a FrameLayout container for a
 * showdown battle view model. The views are fixed in the constructor, and the view model changes
 * through the abstract setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;

@SuppressWarnings("unchecked")
public abstract class PvpShowdownBattleBinding extends ViewDataBinding {
    /**
     * Public field alongside the setter; writing it directly bypasses whatever the setter
     * implementation does.
     */
    @Bindable
    public PvpShowdownBattleViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView statusText;

    public PvpShowdownBattleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage
        , ProgressBar progressBar, TextView nameText, FrameLayout container
        , TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.container = container;
        this.statusText = statusText;
    }

    /**
     * Declared to accept null, so an implementation has to tolerate an absent view model rather
     * than assume one is set.
     */
    public abstract void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel);

}
