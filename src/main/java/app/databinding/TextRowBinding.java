/*
 * Binds one calendar date row: a weekday label in firstText and a day label in secondText. A
 * highlight state styles both texts and sets the visibility of a separate view, and a root click
 * reports the view model's highlighted date. The three LiveData values are observed in slots 0 to
 * 2 and mark bits 0x1, 0x2 and 0x4 when they change. 0x8 marks a new view model and 0x10 a full
 * rebind, and executeBindings takes the bits and updates only the views whose masks they touch.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import reservation.ui.CalendarBindingAdapters;
import reservation.ui.CalendarDateItemViewModel;

public class TextRowBinding extends TextPairBinding2 implements OnClickListener.Listener {
    /**
     * Bits: 0x1 isHighlighted, 0x2 weekdayLabel, 0x4 dayLabel, 0x8 view model and 0x10 full
     * rebind. The constructor's invalidateAll replaces the all-ones start value with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The view at mapped index 3, whose visibility follows the highlight state.
     */
    @NonNull
    public final View mboundView3;
    @Nullable
    public final View.OnClickListener mCallback5;

    public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData observer slots; mapped index 1 is firstText and index 2 is secondText.
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        this.mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (62 != variableId) {
            return false;
        }
        // A null view model is accepted and binds null labels and a false highlight.
        this.viewModel = (CalendarDateItemViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n for n from 0 to 2, and only for fieldId 0; any other slot or
        // field id returns false.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (localFieldId != 2 || fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock so changes during this pass trigger another pass.
            this.mDirtyFlags = 0L;
        }
        CalendarDateItemViewModel calendarDateItemViewModel = this.viewModel;
        boolean highlighted = false;
        String weekdayLabel;
        String dayLabel;
        Boolean isHighlighted;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableData weekdayData;
                if (calendarDateItemViewModel != null) {
                    weekdayData = calendarDateItemViewModel.getWeekdayLabel();
                } else {
                    weekdayData = null;
                }
                LiveData weekdayLiveData;
                if (weekdayData != null) {
                    weekdayLiveData = (MutableLiveData) weekdayData.liveData;
                } else {
                    weekdayLiveData = null;
                }
                updateLiveDataRegistration(1, weekdayLiveData);
                if (weekdayLiveData != null) {
                    weekdayLabel = (String) weekdayLiveData.getValue();
                } else {
                    weekdayLabel = null;
                }
            } else {
                weekdayLabel = null;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableData highlightedData;
                if (calendarDateItemViewModel != null) {
                    highlightedData = calendarDateItemViewModel.isHighlighted();
                } else {
                    highlightedData = null;
                }
                LiveData highlightedLiveData;
                if (highlightedData != null) {
                    highlightedLiveData = (MutableLiveData) highlightedData.liveData;
                } else {
                    highlightedLiveData = null;
                }
                updateLiveDataRegistration(0, highlightedLiveData);
                if (highlightedLiveData != null) {
                    isHighlighted = (Boolean) highlightedLiveData.getValue();
                } else {
                    isHighlighted = null;
                }
                // The boxed value, possibly null, goes to the highlight adapter. The unboxed
                // value, false for null, drives setVisibleIf.
                highlighted = ViewDataBinding.safeUnbox(isHighlighted);
            } else {
                isHighlighted = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableData dayData;
                if (calendarDateItemViewModel != null) {
                    dayData = calendarDateItemViewModel.getDayLabel();
                } else {
                    dayData = null;
                }
                LiveData dayLiveData;
                if (dayData != null) {
                    dayLiveData = (MutableLiveData) dayData.liveData;
                } else {
                    dayLiveData = null;
                }
                updateLiveDataRegistration(2, dayLiveData);
                if (dayLiveData != null) {
                    dayLabel = (String) dayLiveData.getValue();
                } else {
                    dayLabel = null;
                }
            } else {
                dayLabel = null;
            }
        } else {
            dayLabel = null;
            weekdayLabel = null;
            isHighlighted = null;
        }
        // Only bit 0x10 sets the click listener; no other bit touches it.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // Worked case: isHighlighted emits and bit 0x1 is set. 0x1 meets 0x19 only, so the
            // marker view and both texts' highlight are updated while the label texts stay as they
            // are.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView3, highlighted);
            CalendarBindingAdapters.setHighlightCalendarDate(this.secondText, isHighlighted);
            CalendarBindingAdapters.setHighlightCalendarDate(this.firstText, isHighlighted);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, dayLabel);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, weekdayLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelNotNull;
        CalendarDateItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }
        if (viewModelNotNull) {
            // With no view model or no highlighted date the click does nothing; otherwise
            // onDateSelected receives that date string.
            String item = viewModel.getHighlightedDate();
            if (item != null) {
                viewModel.getOnDateSelected().invoke(item);
            }
        }
    }
}
