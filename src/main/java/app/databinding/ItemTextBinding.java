/*
 * Binds a one-view text row: titleText shows the text of the Item view state set through
 * setVariable. A rebind writes the text when that state has been replaced (bit 0x1) or everything
 * has been invalidated (bit 0x2).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;
import app.ui2.TextListAdapter.Item;
import dev.icerock.moko.resources.desc.StringDesc;

public class ItemTextBinding extends TitleItemBinding {

    public long mDirtyFlags = -1L;

    public ItemTextBinding(@Nullable DataBindingComponent view, @NonNull View viewRoot) {
        // The 0 means no LiveData is observed, which is why onFieldChange returns false. The only
        // mapped view, index 0, becomes titleText.
        super(view, viewRoot, 0,
                (TextView) ViewDataBinding.mapBindings(
                        view,
                        viewRoot,
                        1,
                        null,
                        null)[0]);

        titleText.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item viewState = this.mViewState;
        StringDesc itemText = null;
        // Mask 0x3 covers both bits. With no view state, the text is bound as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewState != null) {
                itemText = viewState.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, itemText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 may drop a pending 0x1. Nothing is lost, because executeBindings reads
            // mViewState directly and tests only the combined mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 46 stores the Item, marks bit 0x1 and asks for a rebind; any other id
        // returns false.
        if (46 == variableId) {
            this.mViewState = (Item) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
