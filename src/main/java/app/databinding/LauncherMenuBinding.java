/*
 * Concrete binding for a menu item layout with a root ConstraintLayout, one text view and four
 * image views, binding a single string variable to the text view. Setters record dirty bits under
 * a lock and request a rebind. executeBindings later takes and clears those bits, and pushes the
 * text only when its bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.pokemate.R;

public class LauncherMenuBinding extends StringItemBinding {

    /**
     * Bit 0x1 marks a changed text and 0x2 a full invalidate. The initial -1 sets every bit until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * mapBindings walks the root into six slots: tagged views, plus the four image ids listed in
     * sViewsWithIds at indexes 2 to 5.
     */
    public LauncherMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LauncherMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the same id the text setter notifies, is accepted. Any other id returns
        // false and marks nothing dirty.
        if (19 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means a setText arriving during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textGetValue = null;

        textGetValue = this.mText;

        // Example: setText("Menu") leaves 0x1, and 0x1 & 0x3 is non-zero, so the text view
        // receives "Menu". After a full invalidate, 0x2 passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLauncherPokeRaid, 2);
        sViewsWithIds.put(R.id.ivLauncherPriveZo, 3);
        sViewsWithIds.put(R.id.ivLauncherPokeBattle, 4);
        sViewsWithIds.put(R.id.ivLauncherPokeMate, 5);
    }
}
