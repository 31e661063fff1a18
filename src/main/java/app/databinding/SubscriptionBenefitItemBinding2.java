/*
 * Binds a SubscriptionBenefitItemViewModel to a row with an ImageView and two TextViews, reading
 * four ObservableData fields directly off the view model. The title, an Integer, goes to setSrcRes
 * on iconView, and strokeColor, a String, goes to setTintHex on the same view. tintedIcon and
 * icon, both StringDesc, set titleText and subtitleText through setTextValue. Each source's
 * LiveData is observed in its own local field slot, and a change sets its dirty bit.
 * executeBindings then re-reads only the sources whose own bit, the view-model bit 0x10 or the
 * invalidateAll bit 0x20 is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SubscriptionBenefitItemBinding2 extends SubscriptionBenefitItemBinding {

    public SubscriptionBenefitItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fills a 4-slot array by binding tag: slot 0 is the ConstraintLayout root, slot 1 the
        // ImageView, and slots 2 and 3 the TextViews. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SubscriptionBenefitItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 4 is the number of local field slots, one for each observed source in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the three views and the root so those tags are free again,
        // then stores this binding on the root.
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask in executeBindings, so it alone causes a full
                // re-read and re-write.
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
        // Only id 62 is handled. It stores the view model directly, sets bit 0x10, which every
        // source mask contains, notifies callbacks for 62 and requests a rebind. Any other id
        // returns false.
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel) variable;
            synchronized(this) {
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
        // The slot ids match the updateLiveDataRegistration calls: 0 title, 1 strokeColor, 2 icon
        // and 3 tintedIcon. The order in which blocks run in executeBindings is different, but
        // only the slot numbers matter.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStrokeColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelTintedIcon((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
        // LiveData observers report field id 0, so a change on slot 0 sets bit 0x1. The next three
        // handlers set 0x2, 0x4 and 0x8 for slots 1 to 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrokeColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelStrokeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTintedIcon(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelTintedIcon, int fieldId) {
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
        // Snapshots and clears the dirty bits under the lock. It then re-reads each source whose
        // mask matches, moves that source's observer slot to the current LiveData, and writes only
        // the views fed by re-read sources.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.observable.ObservableData<java.lang.String> viewModelStrokeColorObservable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStrokeColor = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelIconGetValue = null;
        me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStrokeColorGetValue = null;
        app.observable.ObservableData<java.lang.Integer> viewModelTitleObservable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitle = null;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelTintedIconObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelTintedIcon = null;
        java.lang.Integer viewModelTitleGetValue = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelTintedIconGetValue = null;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelIconObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelIcon = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x32 combines the strokeColor bit 0x2 with 0x10 and 0x20. For example, a
            // strokeColor change alone gives 0x2, so only this read and the setTintHex call run,
            // and iconView's image is not reset.
            if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.strokeColor
                            viewModelStrokeColorObservable = viewModel.strokeColor;
                        }
                        // The view model's fields are read directly, not through getters. A null
                        // view model leaves the ObservableData null, which clears slot 1 and sends
                        // null to setTintHex.
                        if (viewModelStrokeColorObservable != null) {
                            // The cast needs liveData to be a MutableLiveData at run time, or a
                            // ClassCastException is thrown. The other three sources use the same
                            // cast.
                            viewModelStrokeColor = (androidx.lifecycle.MutableLiveData) viewModelStrokeColorObservable.liveData;
                        }
                updateLiveDataRegistration(1, viewModelStrokeColor);


                if (viewModelStrokeColor != null) {
                    // read viewModel.strokeColor.getValue()
                    viewModelStrokeColorGetValue = viewModelStrokeColor.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIconObservable = viewModel.icon;
                        }
                        // The icon LiveData is observed in slot 2, and the StringDesc it holds
                        // ends up in subtitleText.
                        if (viewModelIconObservable != null) {
                            viewModelIcon = (androidx.lifecycle.MutableLiveData) viewModelIconObservable.liveData;
                        }
                updateLiveDataRegistration(2, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIcon.getValue();
                }
            }
            // Mask 0x31 selects the title bit 0x1. The Integer is not unboxed, so setSrcRes
            // receives null when the view model, the LiveData or its value is missing.
            if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleObservable = viewModel.title;
                        }
                        if (viewModelTitleObservable != null) {
                            viewModelTitle = (androidx.lifecycle.MutableLiveData) viewModelTitleObservable.liveData;
                        }
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // Mask 0x38 selects bit 0x8 for tintedIcon, registered in slot 3, which feeds
            // titleText.
            if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tintedIcon
                            viewModelTintedIconObservable = viewModel.tintedIcon;
                        }
                        if (viewModelTintedIconObservable != null) {
                            viewModelTintedIcon = (androidx.lifecycle.MutableLiveData) viewModelTintedIconObservable.liveData;
                        }
                updateLiveDataRegistration(3, viewModelTintedIcon);


                if (viewModelTintedIcon != null) {
                    // read viewModel.tintedIcon.getValue()
                    viewModelTintedIconGetValue = viewModelTintedIcon.getValue();
                }
            }
        }
        // iconView has two independent bindings: setSrcRes follows title through bit 0x1, and
        // setTintHex follows strokeColor through bit 0x2. Either can change without re-running the
        // other.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.iconView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdaptersKt.setTintHex(this.iconView, viewModelStrokeColorGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both TextViews get a StringDesc, which may be null, through setTextValue: titleText
            // from tintedIcon and subtitleText from icon.
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTintedIconGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelIconGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.strokeColor
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel.tintedIcon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
