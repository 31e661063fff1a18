/*
 * Binds the privacy settings screen to a PrivacySettingsViewModel: two included switch rows, two
 * texts and a save button. The view model and five LiveData values each own a bit in mDirtyFlags.
 * setVariable and the onChange methods set those bits. executeBindings, run after requestRebind,
 * reads and clears them, then re-reads only the values whose masks match and pushes them to the
 * views. The two rows also write back: their inverse listeners copy each row's enabled field into
 * the matching MutableLiveData. A save click is forwarded to the view model's onSaveButtonClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.settings.privacy.PrivacySettingsViewModel;
import me.pokemate.R;

public class PrivacySettingsBinding3 extends PrivacySettingsBinding2 implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in total. Slot 1, the LinearLayout, includes two
        // item_setting_switch layouts whose bindings land in slots 5 and 6, which the constructor
        // casts to SwitchItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"item_setting_switch", "item_setting_switch"},
            new int[] {5, 6},
            new int[] {
                R.layout.item_setting_switch,
                R.layout.item_setting_switch});
        sViewsWithIds = new SparseIntArray();
        // btnSave is found by its id and stored in slot 7, which the constructor hands to the
        // superclass as the ButtonArea.
        sViewsWithIds.put(R.id.btnSave, 7);
    }

    /**
     * Holds the listener last attached to the online status row. It stays null until the first
     * executeBindings records it, so the first setBindingInverseListener call has no old listener
     * to swap out.
     */
    public InverseBindingListener settingsSwitchInverseListener;

    @Nullable
    public final SwitchItemBinding onlineStatusSwitch;
    /**
     * Same role as settingsSwitchInverseListener, but for the last seen row.
     */
    public InverseBindingListener saveSwitchInverseListener;

    @Nullable
    public final SwitchItemBinding lastSeenSwitch;

    @NonNull
    public final TextView privacyTextView;

    @NonNull
    public final TextView warningTextView;
    @NonNull
    public final PrimaryButton saveButton;
    @Nullable
    public final View.OnClickListener saveClickListener;
    // Writes the online status switch's state back into the view model
    public ViewDataBinding.PropertyChangedInverseListener settingsPropertyInverseListener = new ViewDataBinding.PropertyChangedInverseListener(51){
        @Override
        public void onChange() {
            // Reads the row's enabled field at the moment of the change. A null view model,
            // ObservableData or liveData turns the write into a no-op instead of throwing.
            Boolean callbackArg_0 = onlineStatusSwitch.enabled;

            PrivacySettingsViewModel viewModel = PrivacySettingsBinding3.this.viewModel;

            if (viewModel != null) {
                app.observable.ObservableData observableData = viewModel.getShowOnlineStatus();

                if (observableData != null) {
                    // The cast needs liveData to be a MutableLiveData, or it throws
                    // ClassCastException; setValue also requires the main thread.
                    MutableLiveData liveData = ((MutableLiveData) observableData.liveData);
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // Writes the last seen switch's state back into the view model
    public ViewDataBinding.PropertyChangedInverseListener saveSwitchPropertyInverseListener = new ViewDataBinding.PropertyChangedInverseListener(51){
        @Override
        public void onChange() {
            // Mirrors the online status listener, using lastSeenSwitch and getShowLastSeen
            // instead.
            Boolean callbackArg_0 = lastSeenSwitch.enabled;

            PrivacySettingsViewModel viewModel = PrivacySettingsBinding3.this.viewModel;

            if (viewModel != null) {
                app.observable.ObservableData observableData = viewModel.getShowLastSeen();

                if (observableData != null) {
                    MutableLiveData liveData = ((MutableLiveData) observableData.liveData);
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    public long mDirtyFlags = -1L;
    public PrivacySettingsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 8-slot array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this binding observes, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ButtonArea) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.onlineStatusSwitch = (SwitchItemBinding) bindings[5];
        // Registers the included row binding as a child of this binding, so it is driven from this
        // parent.
        setContainedBinding(this.onlineStatusSwitch);
        this.lastSeenSwitch = (SwitchItemBinding) bindings[6];
        setContainedBinding(this.lastSeenSwitch);
        this.privacyTextView = (TextView) bindings[2];
        this.privacyTextView.setTag(null);
        this.warningTextView = (TextView) bindings[3];
        this.warningTextView.setTag(null);
        this.saveButton = (PrimaryButton) bindings[4];
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x40 alone is enough, because every
                // mask in executeBindings includes it, so the first pass sets every view.
                mDirtyFlags = 0x40L;
        }
        // The included rows keep their own dirty flags, so they are reset separately;
        // executeBindings later runs them through executeBindingsOn.
        onlineStatusSwitch.invalidateAll();
        lastSeenSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included row counts as pending for the whole screen.
        if (onlineStatusSwitch.hasPendingBindings()) {
            return true;
        }
        if (lastSeenSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the rows as well, so their LiveData observers follow the same lifecycle.
        onlineStatusSwitch.setLifecycleOwner(lifecycleOwner);
        lastSeenSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false and leaves state untouched.
        if (62 == variableId) {
            this.viewModel = (PrivacySettingsViewModel) variable;
            synchronized(this) {
                // 0x20 is part of every value mask, so a new view model makes executeBindings
                // re-read and re-register all five LiveData values.
                mDirtyFlags |= 0x20L;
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
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one dirty bit; for example, slot 3 (showLastSeen) sets 0x8. Returning
        // true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveEnabledState((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProfileEnabledState((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowOnlineStatus((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowLastSeen((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMessagingEnabledState((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveEnabledState(LiveData<java.lang.Boolean> saveEnabledState, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileEnabledState(LiveData<java.lang.Boolean> profileEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowOnlineStatus(MutableLiveData<java.lang.Boolean> showOnlineStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLastSeen(MutableLiveData<java.lang.Boolean> showLastSeen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessagingEnabledState(LiveData<java.lang.Boolean> messagingEnabledState, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacySettingsViewModel viewModel = this.viewModel;
        // 0x40 marks the initial binding of the static texts, icons and listeners
        boolean initialBinding = (dirtyFlags & 0x40L) != 0;
        dev.icerock.moko.resources.desc.ResourceStringDesc onlineStatusTitle = null;
        int onlineStatusIcon = 0;
        dev.icerock.moko.resources.desc.ResourceStringDesc lastSeenTitle = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc lastSeenDescription = null;
        int lastSeenIcon = 0;
        dev.icerock.moko.resources.desc.ResourceStringDesc warningText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc privacyText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc saveButtonText = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc onlineStatusDescription = null;
        // Static texts and icons are built only on the first pass. On later passes these locals
        // stay null or 0 and are never applied, because the code that applies them is guarded by
        // the same check.
        if (initialBinding) {
            onlineStatusTitle = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacyOnlineStatusTitle());
            onlineStatusIcon = app.raid3.BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getOnlineStatusIcon());
            lastSeenTitle = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacyLastSeenTitle());
            lastSeenDescription = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacyLastSeenDescription());
            lastSeenIcon = app.raid3.BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLastSeenIcon());
            warningText = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacyWarningText());
            privacyText = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getSettingsPrivacyText());
            saveButtonText = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacySaveButton());
            onlineStatusDescription = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getPrivacyOnlineStatusDescription());
        }
        java.lang.Boolean profileEnabledStateGet = null;
        boolean saveEnabledStateGet = false;
        java.lang.Boolean messagingEnabledStateGet = null;
        java.lang.Boolean showOnlineStatusGet = null;
        java.lang.Boolean showLastSeenGet = null;

        // 0x7f covers every bit. Each inner block re-reads one value when its own bit, the view
        // model bit 0x20 or the initial bit 0x40 is set. For example, a change to showLastSeen
        // sets only 0x8, so only the 0x68 block runs and only lastSeenSwitch.setEnabled is called
        // afterwards.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x70L) != 0) {
                        app.observable.ObservableData<java.lang.Boolean> messagingEnabledState = null;
                        if (viewModel != null) {
                            messagingEnabledState = viewModel.getMessagingEnabledState();
                        }
                        LiveData<java.lang.Boolean> messagingEnabledStateData = null;
                        if (messagingEnabledState != null) {
                            messagingEnabledStateData = messagingEnabledState.getLiveData();
                        }
                        // Registering under slot 4 replaces any observer from an earlier view
                        // model; passing null when there is no view model drops it.
                        updateLiveDataRegistration(4, messagingEnabledStateData);
                        if (messagingEnabledStateData != null) {
                            messagingEnabledStateGet = messagingEnabledStateData.getValue();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        app.observable.ObservableData<java.lang.Boolean> saveEnabledState = null;
                        if (viewModel != null) {
                            saveEnabledState = viewModel.getSaveEnabledState();
                        }
                        LiveData<java.lang.Boolean> saveEnabledStateData = null;
                        if (saveEnabledState != null) {
                            saveEnabledStateData = saveEnabledState.getLiveData();
                        }
                        updateLiveDataRegistration(0, saveEnabledStateData);
                        // safeUnbox turns a missing view model or a null value into false, so the
                        // save button starts disabled. The other four values stay boxed and may
                        // reach the rows as null.
                        saveEnabledStateGet = ViewDataBinding.safeUnbox(saveEnabledStateData != null ? saveEnabledStateData.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        app.observable.ObservableData showLastSeen = null;
                        if (viewModel != null) {
                            showLastSeen = viewModel.getShowLastSeen();
                        }
                        LiveData showLastSeenData = null;
                        if (showLastSeen != null) {
                            // Read through the same liveData field the last seen inverse listener
                            // writes to, so the row shows the value it last wrote.
                            showLastSeenData = (MutableLiveData) showLastSeen.liveData;
                        }
                        updateLiveDataRegistration(3, showLastSeenData);
                        if (showLastSeenData != null) {
                            showLastSeenGet = (java.lang.Boolean) showLastSeenData.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        app.observable.ObservableData<java.lang.Boolean> profileEnabledState = null;
                        if (viewModel != null) {
                            profileEnabledState = viewModel.getProfileEnabledState();
                        }
                        LiveData<java.lang.Boolean> profileEnabledStateData = null;
                        if (profileEnabledState != null) {
                            profileEnabledStateData = profileEnabledState.getLiveData();
                        }
                        updateLiveDataRegistration(1, profileEnabledStateData);
                        if (profileEnabledStateData != null) {
                            profileEnabledStateGet = profileEnabledStateData.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        app.observable.ObservableData showOnlineStatus = null;
                        if (viewModel != null) {
                            showOnlineStatus = viewModel.getShowOnlineStatus();
                        }
                        LiveData showOnlineStatusData = null;
                        if (showOnlineStatus != null) {
                            showOnlineStatusData = (MutableLiveData) showOnlineStatus.liveData;
                        }
                        updateLiveDataRegistration(2, showOnlineStatusData);
                        if (showOnlineStatusData != null) {
                            showOnlineStatusGet = (java.lang.Boolean) showOnlineStatusData.getValue();
                        }
                }
        }
        // batch finished
        if (initialBinding) {
                this.onlineStatusSwitch.setSelected(false);
                this.onlineStatusSwitch.setStartIcon(onlineStatusTitle);
                this.onlineStatusSwitch.setMaxValue(onlineStatusIcon);
                // The field passed here is the previously attached listener (null on the first
                // pass), and the third argument is the new one. The new one is recorded back into
                // the field at the end of this pass.
                setBindingInverseListener(this.onlineStatusSwitch, settingsSwitchInverseListener, settingsPropertyInverseListener);
                this.onlineStatusSwitch.setLeftIcon(onlineStatusDescription);
                this.lastSeenSwitch.setSelected(false);
                this.lastSeenSwitch.setStartIcon(lastSeenTitle);
                this.lastSeenSwitch.setMaxValue(lastSeenIcon);
                setBindingInverseListener(this.lastSeenSwitch, saveSwitchInverseListener, saveSwitchPropertyInverseListener);
                this.lastSeenSwitch.setLeftIcon(lastSeenDescription);
                WidgetBindingAdaptersKt.setTextValue(this.privacyTextView, privacyText);
                WidgetBindingAdaptersKt.setTextValue(this.warningTextView, warningText);
                this.saveButton.setOnClickListener(saveClickListener);
                ViewBindingAdaptersKt.setPrimaryButtonText(this.saveButton, saveButtonText);
        }
        // profileEnabledState drives the online status row's visibility, while showOnlineStatus
        // drives its enabled state.
        if ((dirtyFlags & 0x62L) != 0) {
                this.onlineStatusSwitch.setVisible(profileEnabledStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                this.onlineStatusSwitch.setEnabled(showOnlineStatusGet);
        }
        // The last seen row's visibility comes from messagingEnabledState rather than
        // profileEnabledState.
        if ((dirtyFlags & 0x70L) != 0) {
                this.lastSeenSwitch.setVisible(messagingEnabledStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.lastSeenSwitch.setEnabled(showLastSeenGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.saveButton.setEnabled(saveEnabledStateGet);
        }
        if (initialBinding) {
                // Recording the attached listeners lets the next setBindingInverseListener call
                // treat them as the old ones.
                this.settingsSwitchInverseListener = settingsPropertyInverseListener;
                this.saveSwitchInverseListener = saveSwitchPropertyInverseListener;
        }
        // The included rows are bound last, after all of their properties have been set in this
        // pass.
        executeBindingsOn(onlineStatusSwitch);
        executeBindingsOn(lastSeenSwitch);
    }

    // Saves the privacy settings through the profile repository
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only source 1 exists; with no view model set, the click
        // is ignored.
        PrivacySettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSaveButtonClicked();
        }
    }
}
