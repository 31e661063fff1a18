/*
 * Binds the coupon list's empty-state layout: a root ConstraintLayout with a RecyclerView and an
 * empty-text TextView. It observes no fields or variables, so its only dirty bit comes from
 * invalidateAll. That bit makes executeBindings set the empty text from a fixed string id. The
 * view model variable is accepted by type but never stored or shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import me.dravomex.coupon.couponList.CouponListViewModel;
import me.pokemate.R;

public class CouponListBinding2 extends ListEmptyBinding {

    /**
     * The RecyclerView has no binding expression, so it is located by its id and placed in slot 2
     * of the three-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1;
    public CouponListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CouponListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false. The empty
        // text in slot 1 is found through its binding tag, which is cleared below.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);

        // Sets bit 0x2, the only bit executeBindings checks, so the empty text is applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ResourceStringDesc couponListEmptyText = null;

        // The text is resolved only for 0x2 and handed to the adapter as a resource description,
        // not a resolved string.
        if ((dirtyFlags & 0x2L) != 0) {
                couponListEmptyText = StringResolver.resource(StringIds.INSTANCE.getCouponListEmpty());
        }
        if ((dirtyFlags & 0x2L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.emptyText, couponListEmptyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this mask decides whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Returning true for id 62 tells the caller the variable belongs here, even though its
        // value is dropped; a value of the wrong type still fails the cast.
        if (62 == variableId) {
            // the layout does not bind the view model, only the type is checked
            CouponListViewModel viewModel = (CouponListViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
