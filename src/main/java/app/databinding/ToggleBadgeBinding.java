/*
 * Renders a badge as a single TextView whose text, colors and icon are fixed and whose
 * translucency follows a nullable enabled flag. Pending work lives in mDirtyFlags: bit 0x1 marks a
 * changed enabled value and bit 0x2 a full refresh. setEnabled and invalidateAll set the bits
 * under the object's lock and request a rebind. executeBindings later takes and clears the bits
 * and updates only the parts they cover.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;

public class ToggleBadgeBinding extends ToggleBinding  {

    @NonNull
    public final TextView mboundView0;

    public ToggleBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table, so only the tagged root is mapped; slot 0 is the root
        // TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the layout's binding tag now that the view is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds all ones from its initializer; invalidateAll narrows it
        // to 0x2, so the first pass sets the constant parts and also applies the translucency,
        // because that step tests 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 is replaced by 0x2, which still triggers
                // the translucency step through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 59 is the only variable accepted; the value is cast to Boolean, so a non-Boolean
        // argument throws ClassCastException.
        if (59 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Stores into the inherited field before raising the flag, so a rebind that sees the flag
        // reads the new value.
        this.enabled = Enabled;
        synchronized(this) {
            // ORs in 0x1 so that a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 59 that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; a change made during binding sets fresh bits and
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean enabledUnboxed = false;
        int value= 0;
        dev.icerock.moko.resources.desc.ResourceStringDesc text = null;

        // Only a full refresh (0x2) resolves the icon and label, since neither depends on enabled.
        if ((dirtyFlags & 0x2L) != 0) {


                value = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadgeIcon());

                // read StringResolver.resource(StringIds.INSTANCE.getBadgeLabel())
                text = StringResolver.resource(StringIds.INSTANCE.getBadgeLabel());
        }

        // The 0x3 mask runs on either bit, and safeUnbox turns a null enabled into false. Example:
        // after setEnabled(null) alone the flags are 0x1, so only this step and the translucency
        // call run, both with false.
        if ((dirtyFlags & 0x3L) != 0) {

                enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.mboundView0, text);
            // Fixed hex strings for the background tint and text color, applied only on a full
            // refresh.
            ViewBindingAdaptersKt.setBackgroundTintHex(this.mboundView0, "#F9EFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.mboundView0, "#874DD1");
            // The icon goes only in the first drawable position; the other three positions are
            // passed as null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.mboundView0, value, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewBindingAdaptersKt.setTranslucentIf(mboundView0, enabled)
                ViewBindingAdaptersKt.setTranslucentIf(this.mboundView0, enabledUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
