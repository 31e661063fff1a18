/*
 * Builds the binding for a layout whose only bound view is its root and which declares no
 * variables or observed fields. Construction clears the root's tag, registers this binding on the
 * root and asks for one rebind, and that rebind sets nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_user_profile_coin_amount. Only the mapper names it; no caller sets a variable,
 * so it holds the root alone and binds nothing.
 */
public class ViewUserProfileCoinAmountBindingImpl extends ViewDataBinding {

    public ViewUserProfileCoinAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, holding the root view at index 0. No include layouts and no view
        // ids are mapped, so both are passed as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewUserProfileCoinAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever watched, so onFieldChange returns
        // false for every id.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
