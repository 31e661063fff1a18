/*
 * Binds a fixed description header: an icon and a title whose drawable and string come from shared
 * id registries, with no variables or observed fields. The constructor resolves views from the
 * inflated layout, marks everything dirty and requests a rebind. executeBindings then consumes the
 * single dirty flag and pushes the resolved icon and title text to the views through binding
 * adapters. Later passes do nothing unless invalidateAll sets the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.pokemate.R;

public class DescriptionBinding extends BaseDescriptionBinding  {

    /**
     * Views found by their android id rather than by a binding tag, mapped to their slot in the
     * bindings array; tvDescription lands in slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding reports pending work until invalidateAll narrows it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, with slot 0 holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock; executeBindings copies and clears
        // them in one locked step, so a flag set meanwhile is kept for the next pass.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileIconRes = 0;
        ResourceStringDesc descriptionTitleText = null;
        // the only flag (0x1L) marks a full rebind of the static content
        if ((dirtyFlags & 0x1L) != 0) {
                // getIntValue turns the registry's drawable entry into the int resource id that
                // setSrcRes takes.
                profileIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getProfileIcon());
                descriptionTitleText = StringResolver.resource(StringIds.INSTANCE.getDescriptionTitle());
        }
        // Values are computed and applied under the same check, so when the flag is clear the zero
        // and null defaults never reach the views.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.icon, profileIconRes);
            WidgetBindingAdaptersKt.setTextValue(this.title, descriptionTitleText);
        }
    }
}
