/*
 * Binds a BrideNorMessageItemViewModel to a message row. Timestamp and subtitle strings go to two
 * TextViews, statusIcon sets actionButton's text, and isOwnMessage drives actionButton's
 * setVisibleIf. Four LiveData sources in local field slots 0 to 3 set dirty bits 0x1 to 0x8
 * through onFieldChange, a new view model sets 0x10, and invalidateAll sets 0x20. executeBindings
 * takes and clears the bits under the lock and updates only the views fed by the matching sources.
 * Clicks on actionButton go through mCallback5 to _internalCallbackOnClick, which reads the view
 * model at click time and hands its current item to the getOnThirdAction function.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners2.ViewBindingAdaptersKt;

public class BrideNorMessageItemBinding5 extends BrideNorMessageItemBinding4 implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Built once in the constructor with this binding as its listener and source id 1. It is
     * attached to actionButton only on passes with bit 0x20. The click handler reads mViewModel
     * when the click happens, so a later view-model swap needs no re-attach.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public BrideNorMessageItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fills a 4-slot array by binding tag: slot 0 is the ConstraintLayout root, and slots 1 to
        // 3 are the TextButton and two TextViews handed to the base constructor. No views are
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BrideNorMessageItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 4 is the number of local field slots, matching the four onFieldChange cases. The
        // root is not kept in a field; only its tag is cleared.
        super(bindingComponent, root, 4
            , (me.dravomex.design.TextButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so every binding runs. It is
                // also the only bit that re-attaches the click listener.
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
        // Variable id 62 stores the view model directly. It sets bit 0x10, which is in all four
        // source masks but not in the 0x20 listener mask, notifies callbacks for 62 and requests a
        // rebind. Other ids return false.
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel) variable;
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
        // The slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0
        // timestamp, 1 isOwnMessage, 2 subtitle and 3 statusIcon. A true result makes the caller
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimestamp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOwnMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusIcon((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimestamp, int fieldId) {
        // LiveData observers report field id 0, so a change in slot 0 sets bit 0x1. The three
        // handlers below do the same for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwnMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOwnMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusIcon(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelStatusIcon, int fieldId) {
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
        // Follows the same two-phase pass as the other bindings. Here the LiveData is reached
        // through getLiveData() rather than a field, and the view model comes from mViewModel,
        // which is read once so the whole pass uses a single instance.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means changes arriving during this pass set
            // new bits for a later pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.observable.ObservableData<java.lang.String> viewModelTimestampObservable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimestamp = null;
        java.lang.String viewModelSubtitleGetValue = null;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelStatusIconObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelStatusIcon = null;
        boolean viewModelIsOwnMessageGetValue = false;
        dev.icerock.moko.resources.desc.StringDesc viewModelStatusIconGetValue = null;
        me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimestampGetValue = null;
        app.observable.ObservableData<java.lang.String> viewModelSubtitleObservable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        app.observable.ObservableData<java.lang.Boolean> viewModelIsOwnMessageObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOwnMessage = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 combines the timestamp bit 0x1 with 0x10 and 0x20. For example, if only
            // timestamp changes, dirtyFlags is 0x1. Then 0x1 & 0x32, 0x34, 0x38 and 0x20 are all
            // 0, so just this read and the timeText write run.
            if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timestamp
                            viewModelTimestampObservable = viewModel.getTimestamp();
                        }
                        if (viewModelTimestampObservable != null) {
                            viewModelTimestamp = viewModelTimestampObservable.getLiveData();
                        }
                updateLiveDataRegistration(0, viewModelTimestamp);


                if (viewModelTimestamp != null) {
                    // read viewModel.timestamp.getValue()
                    viewModelTimestampGetValue = viewModelTimestamp.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isOwnMessage
                            viewModelIsOwnMessageObservable = viewModel.isOwnMessage();
                        }
                        if (viewModelIsOwnMessageObservable != null) {
                            viewModelIsOwnMessage = viewModelIsOwnMessageObservable.getLiveData();
                        }
                // Moves slot 1 to the current LiveData, or clears it when the LiveData is null.
                // safeUnbox then makes a missing or null value false.
                updateLiveDataRegistration(1, viewModelIsOwnMessage);


                // read safeUnbox(viewModel.isOwnMessage.getValue())
                viewModelIsOwnMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwnMessage != null ? viewModelIsOwnMessage.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusIcon
                            viewModelStatusIconObservable = viewModel.getStatusIcon();
                        }
                        if (viewModelStatusIconObservable != null) {
                            viewModelStatusIcon = viewModelStatusIconObservable.getLiveData();
                        }
                // A null statusIcon LiveData clears slot 3 and leaves the StringDesc null, so
                // setTextButtonText receives null.
                updateLiveDataRegistration(3, viewModelStatusIcon);


                if (viewModelStatusIcon != null) {
                    // read viewModel.statusIcon.getValue()
                    viewModelStatusIconGetValue = viewModelStatusIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitleObservable = viewModel.getSubtitle();
                        }
                        if (viewModelSubtitleObservable != null) {
                            viewModelSubtitle = viewModelSubtitleObservable.getLiveData();
                        }
                // Slot 2 follows the subtitle LiveData. The string read here is later written to
                // messageText.
                updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // True only on invalidateAll passes, including the first. Setting a new view model with
        // bit 0x10 leaves the listener in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // actionButton has two independent bindings: its text comes from statusIcon through
            // bit 0x8, and its setVisibleIf comes from isOwnMessage through bit 0x2.
            ViewBindingAdaptersKt.setTextButtonText(this.actionButton, viewModelStatusIconGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.actionButton, viewModelIsOwnMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the current text. A null timestamp is passed through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimestampGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelSubtitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The sourceId and the clicked view are not used. The view model was copied to a local
        // above, so a concurrent setVariable cannot swap it between this check and the calls
        // below. A null view model, a null current item or a null getOnThirdAction function each
        // make the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            me.dravomex.network.model.BrideNorMessageItem viewModelItem = viewModel.getCurrentItem();
            if (viewModelItem != null) {
                kotlin.jvm.functions.Function1<me.dravomex.network.model.BrideNorMessageItem, kotlin.Unit> viewModelOnActionButtonClick = viewModel.getOnThirdAction();
                if (viewModelOnActionButtonClick != null) {
                    // The function gets the item read at click time, not the one current at the
                    // last binding pass.
                    viewModelOnActionButtonClick.invoke(viewModelItem);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timestamp
        flag 1 (0x2L): viewModel.isOwnMessage
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.statusIcon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
