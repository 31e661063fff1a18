/*
 * Shows a fixed icon next to a title and description; the icon resource is resolved on a full
 * refresh, and no variables or observable fields are bound.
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
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.R;

public class TitleDescriptionBinding extends ItemIconTextBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    static {
        viewIdMap = new SparseIntArray();
        // tvTitle and tvDescription carry no binding tag, so they are placed by id at indices 2
        // and 3 of the four-view array.
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvDescription, 3);
    }

    public TitleDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // With 0 observable slots, onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (ImageView) objects[1]
                , (TextView) objects[3]
                , (TextView) objects[2]);

        icon.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it drives the icon lookup below.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidDrawableStringImage = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                // The resource id stays 0 unless the flag is set, but both blocks test the same
                // bit, so setSrcRes never sees that 0.
                androidDrawableStringImage = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTitleDescriptionIcon());
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.icon, androidDrawableStringImage);
        }
    }
}
