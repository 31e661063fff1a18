/*
 * Concrete binding for an item with an image and two text views, where two StringDesc variables
 * drive the left and right text. Each setter stores its value, sets its own dirty bit under a
 * lock, notifies its property id and requests a rebind. executeBindings snapshots and clears the
 * bits, then updates only the text views whose bits are set.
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

import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class NewsItemBinding2 extends TwoPickerBinding {

    /**
     * As the setters and invalidateAll use it, bit 0x2 tracks the first picker, 0x1 the second
     * picker and 0x4 a full invalidate. The initial -1 is replaced by 0x4 in the constructor.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * mapBindings fills four slots, with the image found by its id at slot 3 through
     * sViewsWithIds.
     */
    public NewsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Ids 18 and 57 match the ids each setter notifies. Unknown ids fall through to false.
        if (18 == variableId) {
            setFirstPicker((StringDesc) variable);
        }
        else if (57 == variableId) {
            setSecondPicker((StringDesc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstPicker(@Nullable StringDesc FirstPicker) {
        this.mFirstPicker = FirstPicker;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSecondPicker(@Nullable StringDesc SecondPicker) {
        this.mSecondPicker = SecondPicker;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter running during binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringDesc firstPickerGetValue = null;
        StringDesc SecondPicker = null;
        StringDesc firstPicker = null;
        StringDesc secondPicker = null;

        firstPickerGetValue = this.mFirstPicker;
        SecondPicker = this.mSecondPicker;
        firstPicker = firstPickerGetValue;
        secondPicker = SecondPicker;

        // 0x6 combines the first picker bit and the invalidate bit. Setting only the first picker
        // gives 0x2, which updates leftText but fails the 0x5 test, so rightText is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.leftText, firstPicker);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.rightText, secondPicker);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstPicker
        flag 1 (0x2L): secondPicker
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNews, 3);
    }
}
