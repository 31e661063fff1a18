/*
 * Wraps the dialog_daily_rewarded_video layout: mapBindings finds the root and messageText, the
 * constructor clears the root's binding tag, and a rebind has no view work, so executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_daily_rewarded_video, which the mapper builds; its layout binds no variable,
 * so there is nothing to bind. messageText is the reminder's text, which the active raids tab sets.
 */
public class DescriptionBinding2 extends ViewDataBinding {
    /**
     * Maps the messageText id to slot 1 of the array mapBindings fills; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(me.pokemate.R.id.messageText, 1);
    }
    public final android.widget.TextView messageText;
    /**
     * Non-zero from creation, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DescriptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: the root and messageText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DescriptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DescriptionBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places getRoot() where it is
        // needed.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_daily_rewarded_video, null, false);
    }
}
