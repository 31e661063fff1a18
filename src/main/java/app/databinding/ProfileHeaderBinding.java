/*
 * Binds a profile header layout that takes no variables and observes nothing, so its only dynamic
 * step is showing the profile placeholder drawable in statusImage. The constructor collects eight
 * views from the inflated root, hands them to LoadingOverlayBinding, and calls invalidateAll so
 * the first executeBindings pass applies the placeholder; after that pass dirtyFlags stays 0
 * unless invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.pokemate.R;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;

public class ProfileHeaderBinding extends LoadingOverlayBinding {

    /**
     * Maps layout ids to slots 2 to 7 of the array mapBindings fills; slot 0, the root
     * ConstraintLayout, and slot 1, statusImage, are not listed here and instead have their tags
     * cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradientBackgroundRegistered, 2);
        sViewsWithIds.put(R.id.ivUsernameHolder, 3);
        sViewsWithIds.put(R.id.ivViewProfileHolder, 4);
        sViewsWithIds.put(R.id.topGroup, 5);
        sViewsWithIds.put(R.id.vDivider, 6);
        sViewsWithIds.put(R.id.loadingIndicator, 7);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[7]
                , (Barrier) bindings[5]
                , (View) bindings[6]
        );
        this.statusImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock that invalidateAll takes means an invalidation
        // arriving mid-pass leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int placeholderRes = 0;
        long staticDirtyFlags = dirtyFlags & 0x1L;

        if (staticDirtyFlags != 0L) {
            placeholderRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getProfilePlaceholder());
        }
        if (staticDirtyFlags != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.statusImage, placeholderRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
