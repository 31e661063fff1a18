/*
 * Binds a paragraph row, a title and a body text with their visibility, to one paragraphItem model
 * whose four observable members are watched through LiveData. setVariable stores the model and
 * marks bit 0x10. executeBindings then reads each member's LiveData, registers it in its own
 * observer slot (0 to 3) and pushes the current value. When one of those LiveData later changes,
 * onFieldChange maps its slot to a single bit, so the next pass re-reads only that member. Slot
 * numbers, dirty bits and the 4 passed to the base constructor must stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import app.listeners2.ViewBindingAdaptersKt;

public class ReservationTosParagraphItemBinding extends ReservationTosParagraphBinding  {

    public ReservationTosParagraphItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three tagged views: index 0 the root layout, 1 body, 2 title,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ReservationTosParagraphItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, the ids that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set; every mask in executeBindings includes it, so the first
                // pass reads all four members and registers all four slots.
                mDirtyFlags = 0x20L;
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

    /**
     * Accepts only id 62; any other id returns false and leaves the model alone. A value of
     * another type fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.mParagraphItem = (me.dravomex.reservation.confirmation.ReservationTosParagraphItemViewModel) variable;
            synchronized(this) {
                // Bit 0x10 lies in all four inner masks, so a new model re-reads every member and
                // moves each observer slot to the new model's LiveData.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeParagraphItemContentSourceLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeParagraphItemDisplayTitleLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeParagraphItemTitleSourceLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeParagraphItemDisplayContentLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParagraphItemContentSourceLiveData(androidx.lifecycle.LiveData<java.lang.String> ParagraphItemContentSourceLiveData, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true, which lets the base
        // class schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParagraphItemDisplayTitleLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ParagraphItemDisplayTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParagraphItemTitleSourceLiveData(androidx.lifecycle.LiveData<java.lang.String> ParagraphItemTitleSourceLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParagraphItemDisplayContentLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ParagraphItemDisplayContentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.reservation.confirmation.ReservationTosParagraphItemViewModel paragraphItem = mParagraphItem;
        java.lang.String ParagraphItemContentSourceLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ParagraphItemContentSourceLiveData = null;
        java.lang.Boolean ParagraphItemDisplayTitleLiveDataGetValue = null;
        java.lang.String ParagraphItemTitleSourceLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ParagraphItemTitleSourceLiveData = null;
        app.observable.ObservableData<java.lang.String> paragraphItemContentSource = null;
        java.lang.Boolean ParagraphItemDisplayContentLiveDataGetValue = null;
        app.observable.ObservableData<java.lang.Boolean> paragraphItemDisplayTitle = null;
        app.observable.ObservableData<java.lang.String> paragraphItemTitleSource = null;
        app.observable.ObservableData<java.lang.Boolean> paragraphItemDisplayContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ParagraphItemDisplayTitleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ParagraphItemDisplayContentLiveData = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read paragraphItem.contentSource
                    paragraphItemContentSource = (paragraphItem != null) ? paragraphItem.contentSource : null;


                    // read paragraphItem.contentSource.liveData
                    ParagraphItemContentSourceLiveData = (paragraphItemContentSource != null) ? (androidx.lifecycle.MutableLiveData<java.lang.String>) paragraphItemContentSource.liveData : null;
                    // Passing null here drops the slot's earlier observer, so an old model's
                    // LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, ParagraphItemContentSourceLiveData);


                    // read paragraphItem.contentSource.liveData.getValue()
                    ParagraphItemContentSourceLiveDataGetValue = (ParagraphItemContentSourceLiveData != null) ? ParagraphItemContentSourceLiveData.getValue() : null;
            }
            // Example: titleSource's LiveData emits and onChangeParagraphItemTitleSourceLiveData
            // sets 0x4; of the inner checks only 0x34 matches, so only the body text is read and
            // set.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read paragraphItem.titleSource
                    paragraphItemTitleSource = (paragraphItem != null) ? paragraphItem.titleSource : null;


                    // read paragraphItem.titleSource.liveData
                    ParagraphItemTitleSourceLiveData = (paragraphItemTitleSource != null) ? (androidx.lifecycle.MutableLiveData<java.lang.String>) paragraphItemTitleSource.liveData : null;
                    updateLiveDataRegistration(2, ParagraphItemTitleSourceLiveData);


                    // read paragraphItem.titleSource.liveData.getValue()
                    ParagraphItemTitleSourceLiveDataGetValue = (ParagraphItemTitleSourceLiveData != null) ? ParagraphItemTitleSourceLiveData.getValue() : null;
            }
            // displayContent and displayTitle are reached through getLiveData() rather than a
            // liveData field, but each result is registered in its slot the same way.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read paragraphItem.displayContent
                    paragraphItemDisplayContent = (paragraphItem != null) ? paragraphItem.displayContent : null;


                    // read paragraphItem.displayContent.asLiveData()
                    ParagraphItemDisplayContentLiveData = (paragraphItemDisplayContent != null) ? paragraphItemDisplayContent.getLiveData() : null;
                    updateLiveDataRegistration(3, ParagraphItemDisplayContentLiveData);


                    // read paragraphItem.displayContent.asLiveData().getValue()
                    ParagraphItemDisplayContentLiveDataGetValue = (ParagraphItemDisplayContentLiveData != null) ? ParagraphItemDisplayContentLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read paragraphItem.displayTitle
                    paragraphItemDisplayTitle = (paragraphItem != null) ? paragraphItem.displayTitle : null;


                    // read paragraphItem.displayTitle.asLiveData()
                    ParagraphItemDisplayTitleLiveData = (paragraphItemDisplayTitle != null) ? paragraphItemDisplayTitle.getLiveData() : null;
                    updateLiveDataRegistration(1, ParagraphItemDisplayTitleLiveData);


                    // read paragraphItem.displayTitle.asLiveData().getValue()
                    ParagraphItemDisplayTitleLiveDataGetValue = (ParagraphItemDisplayTitleLiveData != null) ? ParagraphItemDisplayTitleLiveData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The content source's value fills title, and title's visibility below comes from
            // displayContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ParagraphItemContentSourceLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null Boolean, from a missing model or an unset LiveData, into
            // false.
            ViewBindingAdaptersKt.setVisibleIf(this.title, androidx.databinding.ViewDataBinding.safeUnbox(ParagraphItemDisplayContentLiveDataGetValue));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The body takes the title source's text, and below it takes displayTitle's
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, ParagraphItemTitleSourceLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.body, androidx.databinding.ViewDataBinding.safeUnbox(ParagraphItemDisplayTitleLiveDataGetValue));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paragraphItem.contentSource.liveData
        flag 1 (0x2L): paragraphItem.displayTitle.asLiveData()
        flag 2 (0x4L): paragraphItem.titleSource.liveData
        flag 3 (0x8L): paragraphItem.displayContent.asLiveData()
        flag 4 (0x10L): paragraphItem
        flag 5 (0x20L): null
    flag mapping end*/
}
