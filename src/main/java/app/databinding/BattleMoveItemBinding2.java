/*
 * Keeps a battle move row's views in step with a BattleMoveItemViewModel through Android data
 * binding. Setting the view model, a full invalidation, or a change in any of its seven observed
 * LiveData values sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-reads only the flagged values and re-registers their observer slots. It
 * then pushes the results to the icon, container, three label views and name text through the
 * ViewBindingAdaptersKt adapters. Every access to mDirtyFlags, the state these methods share,
 * holds the binding's monitor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.listeners2.ViewBindingAdaptersKt;

public class BattleMoveItemBinding2 extends BattleMoveItemBinding  {

    // bits 0-6: viewModel.displaySecondMoveBar, displayMoveBar, displayThirdMoveBar, moveDescription,
    // moveIcon, moveColor, moveName; bit 7: viewModel; bit 8: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Filled from mapped view slots 4, 5 and 6 in the constructor; executeBindings sets a
     * background on all three and toggles the visibility of the second and third.
     */
    @NonNull
    public final android.view.View labelFirst;
    @NonNull
    public final android.view.View labelSecond;
    @NonNull
    public final android.view.View labelThird;

    public BattleMoveItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns an array of the 7 bound views, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private BattleMoveItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base class sizes the local observer slots 0-6 that
        // updateLiveDataRegistration and onFieldChange use, one slot per LiveData this layout
        // observes.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the binding marker the layout carried, leaving the view's tag
        // property free once the binding has taken over.
        this.icon.setTag(null);
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.labelFirst = (android.view.View) bindings[4];
        this.labelFirst.setTag(null);
        this.labelSecond = (android.view.View) bindings[5];
        this.labelSecond.setTag(null);
        this.labelThird = (android.view.View) bindings[6];
        this.labelThird.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds all views
        // in place and applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 8 alone is inside every mask executeBindings tests (each
                // includes 0x100), so this one bit forces every value to be re-read and every view
                // written.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id this binding uses for its viewModel variable, the same id setViewModel
        // reports through notifyPropertyChanged; any other id returns false so the caller knows
        // the variable was not taken.
        if (62 == variableId) {
            setViewModel((me.dravomex.battle.BattleMoveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.dravomex.battle.BattleMoveItemViewModel ViewModel) {
        // Bit 7 lies in every executeBindings mask, so a new view model, or null, causes all seven
        // LiveData to be fetched again and every observer slot re-registered; with null each slot
        // is cleared and the views receive null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed in slot localFieldId emits; slot numbers match the
        // updateLiveDataRegistration calls in executeBindings, and a true result makes the base
        // class schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplaySecondMoveBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayMoveBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayThirdMoveBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMoveDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMoveIcon((androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource>) object, fieldId);
            case 5 :
                return onChangeViewModelMoveColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMoveName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the single dirty bit 1 << slot, here 0x1 for slot 0; a fieldId other than
     * 0 returns false, so no rebind follows.
     */
    private boolean onChangeViewModelDisplaySecondMoveBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplaySecondMoveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMoveBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayMoveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayThirdMoveBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayThirdMoveBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelMoveDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveIcon(androidx.lifecycle.LiveData<dev.icerock.moko.resources.ImageResource> ViewModelMoveIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoveColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelMoveColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: in the next pass only the 0x1c0 mask matches, so only the name is re-read
     * and only nameText's text is set.
     */
    private boolean onChangeViewModelMoveName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMoveName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a change that arrives while views are being written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.battle.BattleMoveItemViewModel viewModel = this.mViewModel;
        // These two start false because their blocks have no else branch; when their bits are
        // clear the value is never used, since the view writes below test the same masks.
        boolean displayMoveBar = false;
        boolean displayThirdMoveBar = false;
        boolean displaySecondMoveBar;
        java.lang.String moveColor;
        java.lang.String moveName;
        java.lang.String moveDescription;
        dev.icerock.moko.resources.ImageResource moveIcon;

        // 0x1ff is all nine bits; with none set the read phase is skipped and, as every write
        // below needs one of them, no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1c0 is the moveName bit 6 plus view-model bit 7 and full-rebind bit 8, and each
            // block below pairs its own bit with 0x180 the same way. Example: dirtyFlags 0x40
            // passes only this mask and the 0x1c0 write, leaving the other six values and views
            // alone.
            if ((dirtyFlags & 0x1c0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelMoveName;
                if (viewModel != null) {
                    viewModelMoveName = viewModel.getMoveName();
                } else {
                    viewModelMoveName = null;
                }
                LiveData moveNameData;
                if (viewModelMoveName != null) {
                    // ld() gives the AndroidX LiveData behind the view model's LiveData wrapper;
                    // that object is what slot 6 observes.
                    moveNameData = (MutableLiveData) viewModelMoveName.ld();
                } else {
                    moveNameData = null;
                }
                // Re-registering on each pass moves slot 6 onto the current view model's LiveData
                // and drops the observer on any previous one; null just clears the slot.
                updateLiveDataRegistration(6, moveNameData);
                if (moveNameData != null) {
                    moveName = (java.lang.String) moveNameData.getValue();
                } else {
                    moveName = null;
                }
            } else {
                moveName = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelMoveColor;
                if (viewModel != null) {
                    viewModelMoveColor = viewModel.getMoveColor();
                } else {
                    viewModelMoveColor = null;
                }
                LiveData moveColorData;
                if (viewModelMoveColor != null) {
                    moveColorData = (MutableLiveData) viewModelMoveColor.ld();
                } else {
                    moveColorData = null;
                }
                updateLiveDataRegistration(5, moveColorData);
                if (moveColorData != null) {
                    moveColor = (java.lang.String) moveColorData.getValue();
                } else {
                    moveColor = null;
                }
            } else {
                moveColor = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayMoveBar;
                if (viewModel != null) {
                    viewModelDisplayMoveBar = viewModel.getDisplayMoveBar();
                } else {
                    viewModelDisplayMoveBar = null;
                }
                LiveData<java.lang.Boolean> displayMoveBarData;
                if (viewModelDisplayMoveBar != null) {
                    displayMoveBarData = viewModelDisplayMoveBar.ld();
                } else {
                    displayMoveBarData = null;
                }
                updateLiveDataRegistration(1, displayMoveBarData);
                // safeUnbox maps a null Boolean (no view model, no LiveData or no value yet) to
                // false, so setVisibleIf always receives a primitive.
                displayMoveBar = androidx.databinding.ViewDataBinding.safeUnbox(displayMoveBarData != null ? displayMoveBarData.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelMoveIcon;
                if (viewModel != null) {
                    viewModelMoveIcon = viewModel.getMoveIcon();
                } else {
                    viewModelMoveIcon = null;
                }
                LiveData moveIconData;
                if (viewModelMoveIcon != null) {
                    moveIconData = (MutableLiveData) viewModelMoveIcon.ld();
                } else {
                    moveIconData = null;
                }
                updateLiveDataRegistration(4, moveIconData);
                if (moveIconData != null) {
                    moveIcon = (dev.icerock.moko.resources.ImageResource) moveIconData.getValue();
                } else {
                    moveIcon = null;
                }
            } else {
                moveIcon = null;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplaySecondMoveBar;
                if (viewModel != null) {
                    viewModelDisplaySecondMoveBar = viewModel.getDisplaySecondMoveBar();
                } else {
                    viewModelDisplaySecondMoveBar = null;
                }
                LiveData<java.lang.Boolean> displaySecondMoveBarData;
                if (viewModelDisplaySecondMoveBar != null) {
                    displaySecondMoveBarData = viewModelDisplaySecondMoveBar.ld();
                } else {
                    displaySecondMoveBarData = null;
                }
                updateLiveDataRegistration(0, displaySecondMoveBarData);
                displaySecondMoveBar = androidx.databinding.ViewDataBinding.safeUnbox(displaySecondMoveBarData != null ? displaySecondMoveBarData.getValue() : null);
            } else {
                displaySecondMoveBar = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayThirdMoveBar;
                if (viewModel != null) {
                    viewModelDisplayThirdMoveBar = viewModel.getDisplayThirdMoveBar();
                } else {
                    viewModelDisplayThirdMoveBar = null;
                }
                LiveData<java.lang.Boolean> displayThirdMoveBarData;
                if (viewModelDisplayThirdMoveBar != null) {
                    displayThirdMoveBarData = viewModelDisplayThirdMoveBar.ld();
                } else {
                    displayThirdMoveBarData = null;
                }
                updateLiveDataRegistration(2, displayThirdMoveBarData);
                displayThirdMoveBar = androidx.databinding.ViewDataBinding.safeUnbox(displayThirdMoveBarData != null ? displayThirdMoveBarData.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelMoveDescription;
                if (viewModel != null) {
                    viewModelMoveDescription = viewModel.getMoveDescription();
                } else {
                    viewModelMoveDescription = null;
                }
                LiveData moveDescriptionData;
                if (viewModelMoveDescription != null) {
                    moveDescriptionData = (MutableLiveData) viewModelMoveDescription.ld();
                } else {
                    moveDescriptionData = null;
                }
                updateLiveDataRegistration(3, moveDescriptionData);
                if (moveDescriptionData != null) {
                    moveDescription = (java.lang.String) moveDescriptionData.getValue();
                } else {
                    moveDescription = null;
                }
            } else {
                moveDescription = null;
            }
        } else {
            // When no bit is set no mask below can match, so these defaults are never written to a
            // view; they only satisfy Java's definite-assignment rule.
            moveDescription = null;
            moveName = null;
            moveColor = null;
            moveIcon = null;
            displaySecondMoveBar = false;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Runs for the icon bit 4, a new view model or a full rebind; a null moveIcon is
            // passed on as null.
            ViewBindingAdaptersKt.setSrc(this.icon, moveIcon);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.container, displayMoveBar);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The moveDescription string is handed to each label's background-color adapter, so
            // all three update together whenever slot 3 changes or the view model does.
            ViewBindingAdaptersKt.setBackgroundColorHex(this.labelFirst, moveDescription);
            ViewBindingAdaptersKt.setBackgroundColorHex(this.labelSecond, moveDescription);
            ViewBindingAdaptersKt.setBackgroundColorHex(this.labelThird, moveDescription);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // labelSecond and labelThird get a background under mask 0x188 and a visibility under
            // their own masks; the writes are independent and either may run without the other.
            ViewBindingAdaptersKt.setVisibleIf(this.labelSecond, displaySecondMoveBar);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.labelThird, displayThirdMoveBar);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // nameText takes its text from slot 6 and its color from slot 5 in separate writes, so
            // a color change does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, moveName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.nameText, moveColor);
        }
    }
}
