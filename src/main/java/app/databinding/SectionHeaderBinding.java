/*
 * Binds a section header to a ClanViewModel: the item's visibility, title and subtitle holders are
 * observed as LiveData and written to the root layout's visibility and the two text views. setItem
 * sets bit 0x8, LiveData changes set 0x1 (subtitle), 0x2 (visibility) or 0x4 (title), and
 * invalidateAll sets the full-rebind bit 0x10. executeBindings then snapshots the mask and touches
 * only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import navigation.ClanViewModel;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SectionHeaderBinding extends TextPairBinding3 {

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 16; every
     * access is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Collects three views: the root at index 0, the title at 1 and the subtitle at 2. The 3
     * passed to super is the number of observable slots, 0 to 2.
     */
    private SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item, sets 0x8 so all three values are re-read, notifies property 62 and
     * schedules a rebind. A null item is accepted and leads to visibility false and null texts.
     */
    @Override
    public void setItem(@Nullable ClanViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Worked masks: 26 = 16|8|2 (visibility), 28 = 16|8|4 (title), 25 = 16|8|1 (subtitle), and 31
     * covers all five bits. A title change sets only 4, so only the title block runs and the other
     * views stay unchanged.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        StringDesc subtitleTextVal;
        StringDesc titleTextVal;
        boolean isVisible;
        // Snapshots and clears under the lock, so changes arriving during binding stay flagged for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClanViewModel item = this.item;

        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 26L) != 0L) {
                // Visibility is applied to the whole root layout, so it toggles the title and
                // subtitle together.
                ObservableData visibleHolder = item != null ? item.isVisible : null;
                LiveData visibleData = visibleHolder != null ? (MutableLiveData) visibleHolder.liveData : null;
                // Slot 1 is re-registered whenever this block runs; a null LiveData clears the
                // slot.
                updateLiveDataRegistration(1, visibleData);
                isVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
            } else {
                isVisible = false;
            }
            if ((dirtyFlags & 28L) != 0L) {
                ObservableData titleHolder = item != null ? item.title : null;
                LiveData titleData = titleHolder != null ? (MutableLiveData) titleHolder.liveData : null;
                updateLiveDataRegistration(2, titleData);
                titleTextVal = titleData != null ? (StringDesc) titleData.getValue() : null;
            } else {
                titleTextVal = null;
            }
            if ((dirtyFlags & 25L) != 0L) {
                ObservableData subtitleHolder = item != null ? item.subtitle : null;
                LiveData subtitleData = subtitleHolder != null ? (MutableLiveData) subtitleHolder.liveData : null;
                updateLiveDataRegistration(0, subtitleData);
                subtitleTextVal = subtitleData != null ? (StringDesc) subtitleData.getValue() : null;
            } else {
                subtitleTextVal = null;
            }
        } else {
            isVisible = false;
            subtitleTextVal = null;
            titleTextVal = null;
        }

        if ((dirtyFlags & 26L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView0, isVisible);
        }
        if ((dirtyFlags & 28L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleTextVal);
        }
        if ((dirtyFlags & 25L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleTextVal);
        }
    }

    /**
     * True while any bit of this binding's mask is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every test in executeBindings includes 16, so the next pass refreshes every view and
     * re-reads the item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        super.requestRebind();
    }

    /**
     * Slot 0 is the subtitle, 1 the visibility and 2 the title. Only fieldId 0 sets the slot's bit
     * and returns true.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Variable 62 is routed through setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setItem((ClanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
