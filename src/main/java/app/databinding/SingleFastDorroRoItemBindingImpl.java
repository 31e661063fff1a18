/*
 * Keeps one selectable list row in step with its view model. setVariable, the four LiveData
 * observers and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the bits, re-reads the values whose masks they hit, and writes them to the
 * card, radio button and name text. Every value mask holds both 0x10 and 0x20, so a new view model
 * or a full refresh redoes them all. The single click listener on the root layout passes the view
 * model's selected item to its onItemSelected callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.ImageResource;
import app.icons.StringIds;
import me.dravomex.metadata.MoveItem;
import me.dravomex.move.SingleFastDorroRoItemViewModel;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

/**
 * Binds SingleFastDorroRoItemViewModel to one selectable row. Bits 0x1 to 0x8 follow the four
 * LiveData fields, 0x10 the view model and 0x20 a full invalidation.
 */
public class SingleFastDorroRoItemBindingImpl extends FastDorroRoItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Views from slots 0, 2 and 4 are kept in these fields. The card at slot 3 and the radio
     * button at slot 1 go to the base class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameTextView;
    @NonNull
    public final android.widget.TextView labelTextView;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;

    public SingleFastDorroRoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets five slots and no id table, so every view is found through its layout
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private SingleFastDorroRoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        this.card.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[2];
        this.nameTextView.setTag(null);
        this.labelTextView = (android.widget.TextView) bindings[4];
        this.labelTextView.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Must follow the listener assignment, because the 0x20 pass is what attaches
        // rootClickListener to rootLayout.
        invalidateAll();
    }

    /**
     * Assigns 0x20 outright. Every mask executeBindings tests contains 0x20, so dropping other
     * pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // Any other type throws ClassCastException. Null is accepted: the next pass then sets
            // the name and drawable to null and both flags to false, and taps do nothing.
            this.viewModel = (SingleFastDorroRoItemViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is in every value mask, so the next pass re-reads all four LiveData and
                // moves the observers to the new model's objects.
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

    // a fieldId of 0 means the whole value changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpriteData((androidx.lifecycle.LiveData<ImageResource>) object, fieldId);
            case 1 :
                return onChangeViewModelNameText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSameType((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the name's compound drawable, through mask 0x31. A non-zero fieldId sets
     * nothing and returns false, as in the three handlers below.
     */
    private boolean onChangeViewModelSpriteData(androidx.lifecycle.LiveData<ImageResource> ViewModelSpriteData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the name text, through mask 0x32.
     */
    private boolean onChangeViewModelNameText(androidx.lifecycle.LiveData<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the radio button's checked state, through mask 0x34.
     */
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the card's visibility, through mask 0x38.
     */
    private boolean onChangeViewModelIsSameType(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSameType, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock, so changes that land during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleFastDorroRoItemViewModel viewModel = this.viewModel;
        ImageResource viewModelSpriteDataGetValue = null;
        java.lang.String viewModelNameTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet = false;
        ObservableData viewModelSpriteData = null;
        androidx.lifecycle.LiveData viewModelNameTextGetLiveData = null;
        androidx.lifecycle.LiveData viewModelSpriteDataGetLiveData = null;
        androidx.lifecycle.LiveData viewModelIsSelectedGetLiveData = null;
        androidx.lifecycle.LiveData viewModelIsSameTypeGetLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSameTypeGet = false;
        ObservableData viewModelNameText = null;
        ObservableData viewModelIsSelected = null;
        ObservableData viewModelIsSameType = null;

        // 0x3f covers all six bits. With none set, the read phase is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Each value is taken from the public liveData field of its ObservableData and
                // cast. A null view model or ObservableData leaves the LiveData null, and
                // registering null drops that slot's observer.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nameText
                            viewModelNameText = viewModel.getNameText();
                        }
                        if (viewModelNameText != null) {
                            viewModelNameTextGetLiveData = (androidx.lifecycle.MutableLiveData) viewModelNameText.liveData;
                        }
                        updateLiveDataRegistration(1, viewModelNameTextGetLiveData);

                        if (viewModelNameTextGetLiveData != null) {
                            viewModelNameTextGetValue = (java.lang.String) viewModelNameTextGetLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected();
                        }
                        if (viewModelIsSelected != null) {
                            viewModelIsSelectedGetLiveData = (androidx.lifecycle.MutableLiveData) viewModelIsSelected.liveData;
                        }
                        updateLiveDataRegistration(2, viewModelIsSelectedGetLiveData);

                        // With no LiveData the conditional yields null, which safeUnbox turns into
                        // false, so the radio button is unchecked. For example, if isSelected
                        // becomes true, bit 0x4 is set. 0x4 & 0x34 is non-zero, so this block runs
                        // and setChecked gets true. 0x4 & 0x32, 0x4 & 0x31 and 0x4 & 0x38 are all
                        // 0, so the name, drawable and card are left alone.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetLiveData != null ? (java.lang.Boolean) viewModelIsSelectedGetLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spriteData
                            viewModelSpriteData = viewModel.getSpriteData();
                        }
                        if (viewModelSpriteData != null) {
                            viewModelSpriteDataGetLiveData = (androidx.lifecycle.MutableLiveData) viewModelSpriteData.liveData;
                        }
                        updateLiveDataRegistration(0, viewModelSpriteDataGetLiveData);

                        if (viewModelSpriteDataGetLiveData != null) {
                            viewModelSpriteDataGetValue = (ImageResource) viewModelSpriteDataGetLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSameType
                            viewModelIsSameType = viewModel.isSameType();
                        }
                        if (viewModelIsSameType != null) {
                            viewModelIsSameTypeGetLiveData = (androidx.lifecycle.MutableLiveData) viewModelIsSameType.liveData;
                        }
                        updateLiveDataRegistration(3, viewModelIsSameTypeGetLiveData);

                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSameTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSameTypeGetLiveData != null ? (java.lang.Boolean) viewModelIsSameTypeGetLiveData.getValue() : null);
                }
        }
        // The label is resolved only on a full refresh. On other passes labelText is null but
        // unused, because its write is gated on the same bit.
        ResourceStringDesc labelText = (dirtyFlags & 0x20L) != 0 ? StringResolver.resource(StringIds.INSTANCE.getFastMoveLabel()) : null;
        if ((dirtyFlags & 0x20L) != 0) {
            // The card colour, root click listener and label never change, so they are set only
            // when invalidateAll's bit 0x20 is present, not on a view-model change.
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.card, "#E1E7F9");
            this.rootLayout.setOnClickListener(rootClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.labelTextView, labelText);
        }
        // isSameType drives the card's visibility. A missing value unboxes to false.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.card, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSameTypeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Only the start drawable is given. The other three positions are passed as null.
            ViewBindingAdaptersKt.setCompoundDrawable(this.nameTextView, viewModelSpriteDataGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGet);
        }
    }

    /**
     * sourceId is ignored because only one listener exists. The view model and its selectedItem
     * are read at tap time, and nothing is called when either is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        SingleFastDorroRoItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // read viewModel.selectedItem
            MoveItem viewModelSelectedItem = viewModel.getSelectedItem();
            if (viewModelSelectedItem != null) {
                viewModel.getOnItemSelected().invoke(viewModelSelectedItem);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.spriteData
        flag 1 (0x2L): viewModel.nameText
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel.isSameType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
