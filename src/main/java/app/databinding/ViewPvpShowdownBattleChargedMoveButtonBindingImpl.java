/*
 * Exposes the button's root and its background image for other code to use, with no variables,
 * observed fields or expressions; a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pokemate.R;

/**
 * Binding of view_pvp_showdown_battle_charged_move_button as the data-binding compiler makes it:
 * the button (root, clButton) and its white background image (ivWhiteBg), the views the battle
 * screen animates; no expression is bound.
 */
public class ViewPvpShowdownBattleChargedMoveButtonBindingImpl extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivWhiteBg is found by its id rather than by a binding tag, and mapBindings stores it at
        // slot 1.
        sViewsWithIds.put(R.id.ivWhiteBg, 1);
    }

    @NonNull
    public final ConstraintLayout clButton;
    @NonNull
    public final ImageView ivWhiteBg;

    public long mDirtyFlags = -1L;

    public ViewPvpShowdownBattleChargedMoveButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root, 1 the id-mapped background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewPvpShowdownBattleChargedMoveButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clButton = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear; ivWhiteBg was located by id, so its tag is
        // left alone.
        this.clButton.setTag(null);
        this.ivWhiteBg = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
