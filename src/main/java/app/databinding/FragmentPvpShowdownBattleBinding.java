/*
 * Binds the PvP showdown battle screen. The constructor takes the views and included bindings from
 * the array that mapBindings fills, wires the two charged-move buttons to the view model, and
 * schedules a first bind. A long of dirty bits, guarded by synchronized(this), records what
 * changed: setViewModel sets one bit, invalidateAll another, and each LiveData change reported to
 * onFieldChange sets the bit for its slot. executeBindings takes and clears those bits, rereads
 * every observed value, writes the battle state, the names and both charged-move buttons, then
 * runs the eight included bindings, which also receive invalidation, lifecycle-owner and
 * pending-binding calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.showdown.battle.PvpShowdownBattleViewModel;
import me.pokemate.R;

/**
 * Binding of fragment_pvp_showdown_battle as the data-binding compiler makes it, from what the
 * battle screen and the mapper read: the toolbar, the three battle dialogs (in BattleDialogType
 * order: charged move, use shield, switch pokemon), the two HP bars and the two charged-move
 * buttons as included bindings, and the views the screen animates. The view model (variable 62)
 * goes on to the two dialogs that take it; the battle's state (text and icon) and the names of the
 * two pokemon in battle are bound from it here.
 */
public class FragmentPvpShowdownBattleBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 matches the array size given to mapBindings: index 0 is the root, 1-8 are the
        // includes listed below, 9-16 the views with ids, and 17-20 the views whose tags the
        // constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // In the order the includes stand in the layout: the toolbar, the HP bars, the charged-move
        // buttons, then the dialogs drawn over the battle.
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_pvp_showdown_progress_bar", "view_pvp_showdown_progress_bar",
                "view_pvp_showdown_battle_charged_move_button", "view_pvp_showdown_battle_charged_move_button",
                "dialog_pvp_showdown_battle_charged_attack", "dialog_pvp_showdown_battle_use_shield",
                "dialog_pvp_showdown_battle_switch_pokemon"},
            new int[] {1, 5, 6, 7, 8, 2, 3, 4},
            new int[] {R.layout.view_bound_toolbar, R.layout.view_pvp_showdown_progress_bar,
                R.layout.view_pvp_showdown_progress_bar, R.layout.view_pvp_showdown_battle_charged_move_button,
                R.layout.view_pvp_showdown_battle_charged_move_button, R.layout.dialog_pvp_showdown_battle_charged_attack,
                R.layout.dialog_pvp_showdown_battle_use_shield, R.layout.dialog_pvp_showdown_battle_switch_pokemon});
        // Maps each view id to its slot, 9-16, where the constructor casts it to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battleArea, 9);
        sViewsWithIds.put(R.id.llPokemon2, 10);
        sViewsWithIds.put(R.id.dvPokemon1, 11);
        sViewsWithIds.put(R.id.dvPokemon2, 12);
        sViewsWithIds.put(R.id.ivUseShield, 13);
        sViewsWithIds.put(R.id.ivOutgoingChargedAttack, 14);
        sViewsWithIds.put(R.id.tvChargedMove, 15);
        sViewsWithIds.put(R.id.tvChargedMove1, 16);
    }

    @NonNull
    public final ToolbarBinding tbPvpShowdownBattle;
    /**
     * dialogBinding0 to dialogBinding2 sit in slots 2-4, which hold the charged-attack, use-shield
     * and switch-pokemon dialog layouts in that order.
     */
    @NonNull
    public final PvpShowdownBattleBinding dialogBinding0;
    @NonNull
    public final PvpBattleBinding dialogBinding1;
    @NonNull
    public final PvpShowdownBattleBinding4 dialogBinding2;
    /**
     * Slots 5 and 6, both inflated from view_pvp_showdown_progress_bar.
     */
    @NonNull
    public final CardStyleBinding lytHpBar1;
    @NonNull
    public final CardStyleBinding lytHpBar2;
    /**
     * Slots 7 and 8; the constructor puts a click listener on each one's clButton.
     */
    @NonNull
    public final ViewPvpShowdownBattleChargedMoveButtonBindingImpl lytChargeMove;
    @NonNull
    public final ViewPvpShowdownBattleChargedMoveButtonBindingImpl lytChargeMove1;
    @NonNull
    public final View battleArea;
    @NonNull
    public final LinearLayout llPokemon2;
    @NonNull
    public final SimpleDraweeView dvPokemon1;
    @NonNull
    public final SimpleDraweeView dvPokemon2;
    @NonNull
    public final ImageView ivUseShield;
    @NonNull
    public final ImageView ivOutgoingChargedAttack;
    @NonNull
    public final TextView tvChargedMove;
    @NonNull
    public final TextView tvChargedMove1;

    // The battle's state (its text and icon) and the two pokemon in battle by name.
    @NonNull
    public final TextView tvBattleState;
    @NonNull
    public final TextView tvPokemonName1;
    @NonNull
    public final TextView tvPokemonName2;
    @NonNull
    public final ImageView ivBattleState;

    /**
     * Set through setViewModel or setVariable with id 62; it may be null, and every read below
     * checks for that.
     */
    @Bindable
    public PvpShowdownBattleViewModel viewModel;

    // dirty bits: 0x1 viewModel, 0x2 set by invalidateAll, 0x4-0x2000 the twelve observed values (slots 0-11)
    public long mDirtyFlags = -1L;

    public FragmentPvpShowdownBattleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentPvpShowdownBattleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots, 0-11, that observed() registers and onFieldChange
        // accepts.
        super(bindingComponent, root, 12);
        this.tbPvpShowdownBattle = (ToolbarBinding) bindings[1];
        // Registering each include as contained ties it to this binding, so it is not bound on its
        // own.
        setContainedBinding(this.tbPvpShowdownBattle);
        this.dialogBinding0 = (PvpShowdownBattleBinding) bindings[2];
        setContainedBinding(this.dialogBinding0);
        this.dialogBinding1 = (PvpBattleBinding) bindings[3];
        setContainedBinding(this.dialogBinding1);
        this.dialogBinding2 = (PvpShowdownBattleBinding4) bindings[4];
        setContainedBinding(this.dialogBinding2);
        this.lytHpBar1 = (CardStyleBinding) bindings[5];
        setContainedBinding(this.lytHpBar1);
        this.lytHpBar2 = (CardStyleBinding) bindings[6];
        setContainedBinding(this.lytHpBar2);
        this.lytChargeMove = (ViewPvpShowdownBattleChargedMoveButtonBindingImpl) bindings[7];
        setContainedBinding(this.lytChargeMove);
        this.lytChargeMove1 = (ViewPvpShowdownBattleChargedMoveButtonBindingImpl) bindings[8];
        setContainedBinding(this.lytChargeMove1);
        this.battleArea = (View) bindings[9];
        this.llPokemon2 = (LinearLayout) bindings[10];
        this.dvPokemon1 = (SimpleDraweeView) bindings[11];
        this.dvPokemon2 = (SimpleDraweeView) bindings[12];
        this.ivUseShield = (ImageView) bindings[13];
        this.ivOutgoingChargedAttack = (ImageView) bindings[14];
        this.tvChargedMove = (TextView) bindings[15];
        this.tvChargedMove1 = (TextView) bindings[16];
        this.tvBattleState = (TextView) bindings[17];
        // Clearing the tag that mapBindings used to find the view leaves the view with no tag.
        this.tvBattleState.setTag(null);
        this.tvPokemonName1 = (TextView) bindings[18];
        this.tvPokemonName1.setTag(null);
        this.tvPokemonName2 = (TextView) bindings[19];
        this.tvPokemonName2.setTag(null);
        this.ivBattleState = (ImageView) bindings[20];
        this.ivBattleState.setTag(null);
        ((View) bindings[0]).setTag(null);
        // A tap on a charged-move button (android:onClick) throws that move once its energy allows it.
        this.lytChargeMove.clButton.setOnClickListener(v -> onChargedMoveClicked(PvpShowdownBattleViewModel.ChargedMoveIndex.First));
        this.lytChargeMove1.clButton.setOnClickListener(v -> onChargedMoveClicked(PvpShowdownBattleViewModel.ChargedMoveIndex.Second));
        setRootTag(root);
        // Sets the flags to 0x2, replacing the initial -1, so the first executeBindings binds
        // everything and wires the includes.
        invalidateAll();
    }

    /**
     * A tap that comes before setViewModel, or after it is given null, is ignored.
     */
    private void onChargedMoveClicked(PvpShowdownBattleViewModel.ChargedMoveIndex index) {
        PvpShowdownBattleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onChargedMoveClicked(index);
        }
    }

    /**
     * Builds a new array on each call, in field order, and the five loops that forward calls to
     * the includes all use it.
     */
    private ViewDataBinding[] included() {
        return new ViewDataBinding[] {tbPvpShowdownBattle, dialogBinding0, dialogBinding1, dialogBinding2,
            lytHpBar1, lytHpBar2, lytChargeMove, lytChargeMove1};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so pending bits are replaced; this loses nothing, because
            // 0x2 alone passes both the 0x3 test and the nonzero test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        for (ViewDataBinding binding : included()) {
            binding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the lock; the includes are checked after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding binding : included()) {
            if (binding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (62 == variableId) {
            // A value that is not a PvpShowdownBattleViewModel fails the cast with
            // ClassCastException, while null is accepted.
            setViewModel((PvpShowdownBattleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PvpShowdownBattleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 62 before the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their own LiveData are observed for the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding binding : included()) {
            binding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) in slots 0-11 count. For example, slot 3 sets 0x4
        // << 3 = 0x20, and slot 11 sets 0x2000, the highest bit used.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 11) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L << localFieldId;
        }
        return true;
    }

    /**
     * Unwraps the moko LiveData through ld() and registers it in the slot even when it is null,
     * which replaces whatever the slot observed before, so an absent source reads as null.
     */
    private Object observed(int localFieldId, dev.icerock.moko.mvvm.livedata.LiveData<?> data) {
        androidx.lifecycle.LiveData<?> liveData = data != null ? data.ld() : null;
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static void bindChargedMove(ViewPvpShowdownBattleChargedMoveButtonBindingImpl button, TextView name,
            Object text, Object icon, Object shown, Object enabled) {
        // Any value except Boolean.TRUE, null included, hides the button; INVISIBLE keeps its
        // layout space, so the other button does not shift.
        int visibility = Boolean.TRUE.equals(shown) ? View.VISIBLE : View.INVISIBLE;
        name.setText(text != null ? text.toString() : null);
        name.setVisibility(visibility);
        button.clButton.setVisibility(visibility);
        // a hidden button keeps no animation: a parent still draws a child that holds one (the enable scale fills after)
        if (visibility != View.VISIBLE) button.clButton.clearAnimation();
        if (icon != null) {
            // The icon must be an Integer drawable resource id; a null icon clears the background.
            button.clButton.setBackgroundResource((Integer) icon);
        } else {
            button.clButton.setBackground(null);
        }
        // Like visibility, only Boolean.TRUE enables the button, so a null value leaves it
        // disabled.
        button.clButton.setEnabled(Boolean.TRUE.equals(enabled));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during
            // binding set fresh bits and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpShowdownBattleViewModel viewModel = this.viewModel;
        // 0x3 means the view model was set or everything was invalidated; only then do the
        // charged-attack and use-shield dialogs receive the model, and no other include is given
        // it here.
        if ((dirtyFlags & 0x3L) != 0) {
            dialogBinding0.setViewModel(viewModel);
            dialogBinding1.setViewModel(viewModel);
        }
        // Any set bit rebinds every view below; for example, a change in slot 5 (0x80) also
        // rewrites the state text and both names.
        if (dirtyFlags != 0) {
            Object stateText = observed(0, viewModel != null ? viewModel.getBattleStateText() : null);
            Object stateIcon = observed(1, viewModel != null ? viewModel.getBattleStateIcon() : null);
            Object currentName = observed(2, viewModel != null ? viewModel.getCurrentPokemonName() : null);
            Object opponentName = observed(3, viewModel != null ? viewModel.getOpponentPokemonName() : null);
            // The state text must be a moko StringDesc, resolved to a string with the root view's
            // context.
            tvBattleState.setText(stateText != null
                ? ((dev.icerock.moko.resources.desc.StringDesc) stateText).toString(getRoot().getContext()) : null);
            if (stateIcon != null) {
                // The state icon must be an Integer drawable resource id; null clears the image.
                ivBattleState.setImageResource((Integer) stateIcon);
            } else {
                ivBattleState.setImageDrawable(null);
            }
            tvPokemonName1.setText(currentName != null ? currentName.toString() : null);
            tvPokemonName2.setText(opponentName != null ? opponentName.toString() : null);
            // the two charged-move buttons: the move's name, its type icon, shown while fighting with a
            // move in the slot, enabled once the energy allows the move
            bindChargedMove(lytChargeMove, tvChargedMove,
                observed(4, viewModel != null ? viewModel.getChargedMoveText() : null),
                observed(5, viewModel != null ? viewModel.getChargedMove1Icon() : null),
                observed(6, viewModel != null ? viewModel.getDisplayChargedMoveButton() : null),
                observed(7, viewModel != null ? viewModel.getChargedMove1Enabled() : null));
            // The second button uses slots 8-11, in the same text, icon, shown and enabled order
            // as the first.
            bindChargedMove(lytChargeMove1, tvChargedMove1,
                observed(8, viewModel != null ? viewModel.getChargedMove2Text() : null),
                observed(9, viewModel != null ? viewModel.getChargedMove2Icon() : null),
                observed(10, viewModel != null ? viewModel.getDisplayChargedMove2Button() : null),
                observed(11, viewModel != null ? viewModel.getChargedMove2Enabled() : null));
        }
        // The includes bind after this binding's own views, even when no bit of this binding was
        // set.
        for (ViewDataBinding binding : included()) {
            executeBindingsOn(binding);
        }
    }
}
