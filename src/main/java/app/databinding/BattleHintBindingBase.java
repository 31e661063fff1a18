/*
 * Binds a battle hint overlay: two move grids, type and weakness icons, a weakness row and an
 * info-sheet text, all fixed at construction. A protected bindable view model is written through
 * setViewModel and read through getViewModel. The static inflate builds the overlay from its
 * layout into an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import me.dravomex.battle.BattleHintViewModel;
import me.pokemate.R;

/**
 * Binding of the battle hint overlay (view_battle_hint): the views its concrete binding fills, in
 * the order that binding passes them, and the view model.
 */
public abstract class BattleHintBindingBase extends ViewDataBinding {
    /**
     * This is the AndroidX GridLayout, not the platform one, so code that adds cells must use that
     * library's LayoutParams.
     */
    @NonNull
    public final GridLayout chargedMovesGrid;
    @NonNull
    public final GridLayout fastMovesGrid;
    @NonNull
    public final ImageView ivType1;
    @NonNull
    public final ImageView ivType2;
    @NonNull
    public final ImageView ivWeakness;
    @NonNull
    public final LinearLayout llWeakness;
    @NonNull
    public final TextView txtInfoSheet;
    /**
     * Protected and prefixed with m; outside the package and subclasses it is reached only through
     * the accessor pair.
     */
    @Bindable
    protected BattleHintViewModel mViewModel;

    public BattleHintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            GridLayout chargedMovesGrid, GridLayout fastMovesGrid, ImageView ivType1, ImageView ivType2,
            ImageView ivWeakness, LinearLayout llWeakness, TextView txtInfoSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargedMovesGrid = chargedMovesGrid;
        this.fastMovesGrid = fastMovesGrid;
        this.ivType1 = ivType1;
        this.ivType2 = ivType2;
        this.ivWeakness = ivWeakness;
        this.llWeakness = llWeakness;
        this.txtInfoSheet = txtInfoSheet;
    }

    public abstract void setViewModel(@Nullable BattleHintViewModel viewModel);

    @Nullable
    public BattleHintViewModel getViewModel() {
        // Returns the field as is, null until a model has been stored.
        return mViewModel;
    }

    @NonNull
    public static BattleHintBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through. With attachToRoot true the overlay is
        // added to root; with a null root, attachToRoot has no effect.
        return DataBindingUtil.inflate(inflater, R.layout.view_battle_hint, root, attachToRoot);
    }
}
