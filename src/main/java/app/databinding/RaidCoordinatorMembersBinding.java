/*
 * Binds the raid coordinator members layout to a RaidCoordinatorMembersViewModel. The view model
 * supplies five ObservableData values: timer, isEmptyData, roomSize, statusMessage and
 * hasMultipleMembers. executeBindings registers the LiveData of each one under local field ids 0
 * to 4, and a later value change comes back through onFieldChange as one dirty bit. The next pass
 * then re-reads only the affected values and updates only the views whose mask matches. Setting
 * the view model (bit 0x20) or a full invalidation (bit 0x40) rebinds every view, because every
 * mask contains both bits. The included stateful-data binding gets the same view model, and
 * copy-button clicks return through _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Serves as the listener for the click callback it creates, so a tap on copyButton lands in
 * _internalCallbackOnClick.
 */
public class RaidCoordinatorMembersBinding extends RaidMembersBinding implements me.pokemate.generated.callback.OnClickListener.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are seven binding slots in all: the root at index 0 includes view_stateful_data,
        // and slot 6 holds that layout's binding object instead of a bare view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_stateful_data"},
            new int[] {6},
            new int[] {R.layout.view_stateful_data});
    }
    @NonNull
    public final TextView statusText;
    @NonNull
    public final PrimaryButton copyButton;
    @Nullable
    public final StatefulDataBinding viewStatefulData;
    /**
     * Built once in the constructor, but attached to copyButton only on a pass where bit 0x40 is
     * set; the constructor's invalidateAll guarantees that for the first pass.
     */
    @Nullable
    public final View.OnClickListener copyClickListener;

    public RaidCoordinatorMembersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views and the include through their layout tags; the private constructor then
        // casts each array position to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private RaidCoordinatorMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields and matches ids 0 to 4 in onFieldChange;
        // slots 4, 1 and 2 become buttonArea, avatarImage and countText.
        super(bindingComponent, root, 5
            , (ButtonArea) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.buttonArea.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewStatefulData = (StatefulDataBinding) bindings[6];
        // Registering the include as contained makes it part of this binding's rebind cycle.
        // invalidateAll, hasPendingBindings and setLifecycleOwner below also forward to it by
        // name.
        setContainedBinding(this.viewStatefulData);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.copyButton = (PrimaryButton) bindings[5];
        this.copyButton.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Id 1 is handed back to _internalCallbackOnClick, which ignores it because this layout
        // has only one click target.
        this.copyClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones value set by the field initializer with the full-invalidation bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x40 alone is enough because every mask in
                // executeBindings includes it. For example, 0x40 & 0x61 is nonzero, so the timer
                // text is rebound.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well; without this, its views would keep stale values
        // after a full refresh.
        viewStatefulData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the same lock the writers use, then asks the include, so
            // pending work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewStatefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is recognised, and it goes through setMembersViewModel; any other id returns
        // false so the caller knows the variable does not belong here.
        if (62 == variableId) {
            setMembersViewModel((RaidCoordinatorMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMembersViewModel(@Nullable RaidCoordinatorMembersViewModel MembersViewModel) {
        // executeBindings copies this field into a local once, so each pass works with a single
        // view model even if a new one is set meanwhile.
        this.mMembersViewModel = MembersViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every per-view mask, so a new view model makes the pass re-read
            // all five sources and re-register their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the owner too, because data binding attaches LiveData observers only
        // while a lifecycle owner is set.
        viewStatefulData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id passed to updateLiveDataRegistration in executeBindings.
        // Returning true makes the base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMembersViewModelTimer((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeMembersViewModelStatusMessageLive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMembersViewModelRoomSize((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeMembersViewModelStatusMessage((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeMembersViewModelHasMultipleMembers((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembersViewModelTimer(LiveData<StringDesc> MembersViewModelTimer, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData registrations report, sets the bit.
        // The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembersViewModelStatusMessageLive(LiveData<Boolean> MembersViewModelStatusMessageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembersViewModelRoomSize(LiveData<Integer> MembersViewModelRoomSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembersViewModelStatusMessage(LiveData<StringDesc> MembersViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembersViewModelHasMultipleMembers(LiveData<Boolean> MembersViewModelHasMultipleMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer membersViewModelRoomSize = null;
        RaidCoordinatorMembersViewModel membersViewModel = mMembersViewModel;
        boolean membersViewModelStatusMessageLive1 = false;
        StringDesc membersViewModelTimer = null;
        StringDesc membersViewModelStatusMessage = null;
        LiveData membersViewModelStatusMessage1 = null;
        LiveData membersViewModelHasMultipleMembers = null;
        LiveData<Boolean> membersViewModelStatusMessageLive = null;
        LiveData membersViewModelTimer1 = null;
        ResourceStringDesc copyTrainerNamesButtonText = null;
        LiveData membersViewModelRoomSize1 = null;
        boolean membersViewModelHasMultipleMembers1 = false;
        ObservableData timerData = null;
        ObservableData<Boolean> statusMessageLiveData = null;
        ObservableData roomSizeData = null;
        ObservableData statusMessageData = null;
        ObservableData hasMultipleMembersData = null;

        // 0x7f covers all seven bits; if none is set, nothing is read and every view update below
        // is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means full invalidation, new view model or timer change. If the view model or
            // its timer data is null, null is registered, which drops the old observer, and
            // countText receives null.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (membersViewModel != null) {
                        // read membersViewModel.timer
                        timerData = membersViewModel.getTimer();
                    }
                    if (timerData != null) {
                        membersViewModelTimer1 = (MutableLiveData) timerData.liveData;
                    }
                updateLiveDataRegistration(0, membersViewModelTimer1);


                if (membersViewModelTimer1 != null) {
                    // read membersViewModel.timer.value
                    membersViewModelTimer = (StringDesc) membersViewModelTimer1.getValue();
                }
            }
            // The isEmptyData value controls statusText visibility. safeUnbox turns a missing
            // value into false, so statusText stays hidden until a true value arrives.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (membersViewModel != null) {
                        // read membersViewModel.statusMessageLive
                        statusMessageLiveData = membersViewModel.isEmptyData();
                    }
                    if (statusMessageLiveData != null) {
                        membersViewModelStatusMessageLive = statusMessageLiveData.liveData;
                    }
                updateLiveDataRegistration(1, membersViewModelStatusMessageLive);


                if (membersViewModelStatusMessageLive != null) {
                    // read membersViewModel.statusMessageLive.getValue()
                    membersViewModelStatusMessageLive1 = ViewDataBinding.safeUnbox(membersViewModelStatusMessageLive.getValue());
                }
            }
            // roomSize reaches avatarImage through setSrcRes as a nullable Integer; a missing view
            // model or value passes null.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (membersViewModel != null) {
                        // read membersViewModel.roomSize
                        roomSizeData = membersViewModel.getRoomSize();
                    }
                    if (roomSizeData != null) {
                        membersViewModelRoomSize1 = (MutableLiveData) roomSizeData.liveData;
                    }
                updateLiveDataRegistration(2, membersViewModelRoomSize1);


                if (membersViewModelRoomSize1 != null) {
                    // read membersViewModel.roomSize.value
                    membersViewModelRoomSize = (Integer) membersViewModelRoomSize1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (membersViewModel != null) {
                        // read membersViewModel.statusMessage
                        statusMessageData = membersViewModel.getStatusMessage();
                    }
                    if (statusMessageData != null) {
                        membersViewModelStatusMessage1 = (MutableLiveData) statusMessageData.liveData;
                    }
                updateLiveDataRegistration(3, membersViewModelStatusMessage1);


                if (membersViewModelStatusMessage1 != null) {
                    // read membersViewModel.statusMessage.value
                    membersViewModelStatusMessage = (StringDesc) membersViewModelStatusMessage1.getValue();
                }
            }
            // Only a full invalidation resolves the copy button label, because the label depends
            // on no view model state.
            if ((dirtyFlags & 0x40L) != 0) {

                    // text of the copy trainer names button
                    copyTrainerNamesButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCopyTrainerNames());
            }
            // hasMultipleMembers controls buttonArea visibility, and a null value unboxes to
            // false, which hides it.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (membersViewModel != null) {
                        // read membersViewModel.hasMultipleMembers
                        hasMultipleMembersData = membersViewModel.getHasMultipleMembers();
                    }
                    if (hasMultipleMembersData != null) {
                        membersViewModelHasMultipleMembers = (MutableLiveData) hasMultipleMembersData.liveData;
                    }
                updateLiveDataRegistration(4, membersViewModelHasMultipleMembers);


                if (membersViewModelHasMultipleMembers != null) {
                    // read membersViewModel.hasMultipleMembers.value
                    membersViewModelHasMultipleMembers1 = ViewDataBinding.safeUnbox((Boolean) membersViewModelHasMultipleMembers.getValue());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Every view update here runs only after all reads are done, guarded by the same mask
            // as the read that produced its value.
            ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, membersViewModelHasMultipleMembers1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdaptersKt.setSrcRes(this.avatarImage, membersViewModelRoomSize);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // 0x60 is enough because only the view model reference matters to the include; no
                // LiveData bit feeds it.
                this.viewStatefulData.setViewModel(membersViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.statusText, membersViewModelStatusMessage);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.statusText, membersViewModelStatusMessageLive1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener and label are set only on a full invalidation. Later view model changes
            // keep them, since the listener reads mMembersViewModel at click time.
            this.copyButton.setOnClickListener(this.copyClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.copyButton, copyTrainerNamesButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.countText, membersViewModelTimer);
        }
        // Runs the include's pending work within this pass, after its view model was set above.
        ViewDataBinding.executeBindingsOn(viewStatefulData);
    }

    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_0) {
        // localize variables for thread safety
        // membersViewModel
        RaidCoordinatorMembersViewModel membersViewModel = mMembersViewModel;
        // membersViewModel != null
        boolean membersViewModelJavaLangObjectNull = false;



        // A local copy keeps a concurrent setMembersViewModel from swapping the view model
        // mid-call; with no view model the click does nothing.
        membersViewModelJavaLangObjectNull = (membersViewModel) != (null);
        if (membersViewModelJavaLangObjectNull) {




            // The analytics event is logged before the handler runs, so it is recorded even if the
            // handler throws.
            membersViewModel.getAnalytics().getAnalytics().logEventWithParams("pt_copied_guest_names");
            membersViewModel.onCopyTrainerNamesButtonClicked();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersViewModel.timer
        flag 1 (0x2L): membersViewModel.statusMessageLive
        flag 2 (0x4L): membersViewModel.roomSize
        flag 3 (0x8L): membersViewModel.statusMessage
        flag 4 (0x10L): membersViewModel.hasMultipleMembers
        flag 5 (0x20L): membersViewModel
        flag 6 (0x40L): null
        flag mapping end*/
}
