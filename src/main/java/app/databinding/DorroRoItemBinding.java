package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ViewAdapters;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.metadata.MoveItem;
import me.dravomex.move.MultipleChargedDorroRoItemViewModel;
import model.BannerModel;
import observable.LiveDataHolder;
import observable.ResourceMapper;
import resources.ResourceKeys;
import text.Text;

/**
 * Binds a charged-move selector row. Six LiveData fields of the view model drive the checkbox,
 * card, icon and name. A click on the root picks select or deselect.
 */
public class DorroRoItemBinding extends MultipleChargedDorroRoItemBinding implements OnClickListener.Listener {

    /**
     * Starts as all bits set. The constructor's invalidateAll then replaces it with 0x80.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final View.OnClickListener onClickListener;

    public DorroRoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private DorroRoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six observed fields, local ids 0 to 5, each marking one bit from 0x1 to 0x20
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (CheckBox) bindings[1]
            , (MaterialCardView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.cardView.setTag(null);
        this.moveIcon.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 is the root layout's only click source.
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit, 0x40 a new view model, and 0x1 to 0x20 single
                // LiveData changes. Every mask below includes 0xc0. For example, 0xc4 = 0x80 |
                // 0x40 | 0x04 means "full rebind, new view model, or nameText changed".
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (62 == variableId) {
                this.viewModel = (MultipleChargedDorroRoItemViewModel) variable;
                synchronized(this) {
                    // 0x40 makes every LiveData be looked up again from the new view model.
                    dirtyFlags |= 0x40L;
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
        // Local ids match the updateLiveDataRegistration slots in executeBindings: 0 barIcon, 1
        // typeText, 2 nameText, 3 checkboxChecked, 4 primaryChecked, 5 typeIcon.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBarIcon((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTypeText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNameText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCheckboxChecked((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryChecked((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelTypeIcon((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBarIcon(LiveData ViewModelBarIcon, int fieldId) {
        // Only fieldId 0 marks the bit. Other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeText(LiveData ViewModelTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(LiveData ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxChecked(MutableLiveData ViewModelCheckboxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryChecked(LiveData ViewModelPrimaryChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeIcon(LiveData ViewModelTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MultipleChargedDorroRoItemViewModel viewModel = this.viewModel;
        boolean viewModelCheckboxCheckedGetValue = false;
        String viewModelNameTextGetValue;
        BannerModel viewModelTypeIconGetValue;
        String viewModelTypeTextGetValue;
        BannerModel viewModelBarIconGetValue;
        boolean viewModelPrimaryCheckedGetValue;

        // 0xff covers every bit, so this branch is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveDataHolder nameTextHolder = viewModel != null ? viewModel.nameText : null;
                LiveData viewModelNameText = nameTextHolder != null ? (MutableLiveData) nameTextHolder.data : null;
                // Registers slot 2 again on each pass, so a replaced view model's old LiveData is
                // no longer the one observed in that slot.
                updateLiveDataRegistration(2, viewModelNameText);
                viewModelNameTextGetValue = viewModelNameText != null ? (String) viewModelNameText.getValue() : null;
            } else {
                viewModelNameTextGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveDataHolder typeIconHolder = viewModel != null ? viewModel.typeIcon : null;
                LiveData viewModelTypeIcon = typeIconHolder != null ? (MutableLiveData) typeIconHolder.data : null;
                updateLiveDataRegistration(5, viewModelTypeIcon);
                viewModelTypeIconGetValue = viewModelTypeIcon != null ? (BannerModel) viewModelTypeIcon.getValue() : null;
            } else {
                viewModelTypeIconGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveDataHolder typeTextHolder = viewModel != null ? viewModel.typeText : null;
                LiveData viewModelTypeText = typeTextHolder != null ? (MutableLiveData) typeTextHolder.data : null;
                updateLiveDataRegistration(1, viewModelTypeText);
                viewModelTypeTextGetValue = viewModelTypeText != null ? (String) viewModelTypeText.getValue() : null;
            } else {
                viewModelTypeTextGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveDataHolder checkboxCheckedHolder = viewModel != null ? viewModel.checkboxChecked : null;
                LiveData viewModelCheckboxChecked = checkboxCheckedHolder != null ? (MutableLiveData) checkboxCheckedHolder.data : null;
                updateLiveDataRegistration(3, viewModelCheckboxChecked);
                // safeUnbox turns a null value or a missing LiveData into false.
                viewModelCheckboxCheckedGetValue = ViewDataBinding.safeUnbox(viewModelCheckboxChecked != null ? (Boolean) viewModelCheckboxChecked.getValue() : null);
            } else {
                viewModelCheckboxCheckedGetValue = false;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveDataHolder barIconHolder = viewModel != null ? viewModel.barIcon : null;
                LiveData viewModelBarIcon = barIconHolder != null ? (MutableLiveData) barIconHolder.data : null;
                updateLiveDataRegistration(0, viewModelBarIcon);
                viewModelBarIconGetValue = viewModelBarIcon != null ? (BannerModel) viewModelBarIcon.getValue() : null;
            } else {
                viewModelBarIconGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveDataHolder primaryCheckedHolder = viewModel != null ? viewModel.primaryChecked : null;
                LiveData viewModelPrimaryChecked = primaryCheckedHolder != null ? (MutableLiveData) primaryCheckedHolder.data : null;
                updateLiveDataRegistration(4, viewModelPrimaryChecked);
                // A null primaryChecked value likewise becomes false.
                viewModelPrimaryCheckedGetValue = ViewDataBinding.safeUnbox(viewModelPrimaryChecked != null ? (Boolean) viewModelPrimaryChecked.getValue() : null);
            } else {
                viewModelPrimaryCheckedGetValue = false;
            }
        } else {
            viewModelPrimaryCheckedGetValue = false;
            viewModelNameTextGetValue = null;
            viewModelTypeIconGetValue = null;
            viewModelTypeTextGetValue = null;
            viewModelBarIconGetValue = null;
        }
        // Bit 0x80 is set only by a full rebind
        long fullRebindFlag = dirtyFlags & 0x80L;
        // The label text is looked up only on a full rebind. Otherwise it stays null and is not
        // applied.
        Text text = fullRebindFlag != 0L ? ResourceMapper.getText(ResourceKeys.DorroRoLabel) : null;
        if ((dirtyFlags & 0xc8L) != 0L) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckboxCheckedGetValue);
        }
        if (fullRebindFlag != 0L) {
                // The card colour, click listener and title are set only on a full rebind, since
                // none of them depends on the view model.
                ViewAdapters.setCardBackgroundColor(this.cardView, "#E1E7F9");
                this.layoutRoot.setOnClickListener(this.onClickListener);
                ImageBindingAdapters.setTextValue(this.titleView, text);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
                // Card visibility follows primaryChecked.
                ViewAdapters.setVisibleIf(this.cardView, viewModelPrimaryCheckedGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
                ViewAdapters.setDrawableSrc(this.moveIcon, viewModelTypeIconGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
                // The typeText string is used as the icon's tint, not as visible text.
                ViewAdapters.setTintHex(this.moveIcon, viewModelTypeTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
                TextViewBindingAdapter.setText(this.nameText, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
                // The bar icon goes into the name text's first compound drawable slot, and the
                // other three slots are null.
                ViewAdapters.setCompoundDrawable(this.nameText, viewModelBarIconGetValue, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        MultipleChargedDorroRoItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MoveItem viewModelCurrentItem = viewModel.currentItem;
            // The click is ignored when there is no current item.
            if (viewModelCurrentItem != null) {
                // A checked item is deselected on click, an unchecked one selected
                (viewModel.checkboxChecked.getValue().booleanValue() ? viewModel.onDeselect : viewModel.onSelect).invoke(viewModelCurrentItem);
            }
        }
    }
}
