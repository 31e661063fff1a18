/*
 * Binds a clan-creation details screen to a CreateClanDetailsViewModel. The screen has name and
 * description inputs that bind both ways, a create button, a toolbar title, and two grids of ten
 * color items and ten logo items. LiveData change callbacks and setVariable mark bits in a dirty
 * mask, and invalidateAll marks a full rebind. executeBindings takes and clears that mask under a
 * lock, reads only the view-model values whose bits are set, and pushes them to the views and
 * included bindings. A click on the create button checks the trimmed name and description, writes
 * their error values, and only when both errors are null subscribes a Reaktive Single built around
 * a CreateClanCall.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.clan.ClanLogo;
import me.dravomex.clan.CreateClanAction;
import me.dravomex.clan.ClanRepository;
import me.dravomex.clan.CreateClanCall;
import me.dravomex.clan.create.details.CreateClanDetailsViewModel;
import me.dravomex.clan.create.details.OnCreateStartedHandler;
import me.dravomex.clan.create.details.OnCreateFinishedHandler;
import me.dravomex.clan.create.details.OnCreateFailedHandler;
import me.dravomex.clan.create.details.ProcessClanCreateResultHandler;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.table.TableRowTitle;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.ClanLocation;
import me.pokemate.R;
import app.clan3.ClanLogoState;
import app.clan3.ColorPickerState;
import app.icons.StringIds;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import app.clan.ClanStore;
import kotlin.text.StringsKt;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Also serves as the click listener target: mCallback1 routes clicks on the create button back
 * here with id 1, where _internalCallbackOnClick runs the checks and the create request.
 */
public class CreateClanDetailsFragmentBinding extends CreateClanDetailsBinding implements OnClickListener.Listener {

    /**
     * Include table for mapBindings, filled once in the static block: the toolbar layout into slot
     * 11, ten color item layouts into slots 12 to 21 and ten logo item layouts into slots 22 to
     * 31.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the view id buttonArea to slot 32, so that view is found by id rather than by a binding
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Reverse half of the two-way name binding. The text watcher installed on the first binding
     * pass calls this on each edit, and it copies the input's current text into the view model's
     * name LiveData.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String nameInputText = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            CreateClanDetailsViewModel viewModel = mViewModel;
            // Without a bound view model the typed text is simply dropped, and nothing is stored
            // until setVariable supplies one.
            if (viewModel != null) {
                // viewModel.name
                ObservableData viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    // The cast requires the name to be backed by a MutableLiveData; any other
                    // LiveData type would throw ClassCastException here. The resulting setValue
                    // notifies the binding through local field 0, and the echo back through
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the edit does not loop.
                    MutableLiveData viewModelNameLiveData = (MutableLiveData) viewModelName.getLiveData();
                    if (viewModelNameLiveData != null) {
                        viewModelNameLiveData.setValue(nameInputText);
                    }
                }
            }
        }
    };
    /**
     * Reverse half of the two-way description binding; works like the name listener but writes to
     * the description LiveData, which comes back as local field 4.
     */
    public InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            String descriptionInputText = TextViewBindingAdapter.getTextString(descriptionInput);
            // viewModel
            CreateClanDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.description
                ObservableData viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    MutableLiveData viewModelDescriptionLiveData = (MutableLiveData) viewModelDescription.getLiveData();
                    if (viewModelDescriptionLiveData != null) {
                        viewModelDescriptionLiveData.setValue(descriptionInputText);
                    }
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The create button (binding slot 10); its enabled state follows viewModel.createButtonEnabled
     * and its click goes through mCallback1.
     */
    @NonNull
    public final PrimaryButton mboundView10;

    /**
     * First of ten color item bindings (slots 12 to 21), each given one entry of
     * viewModel.colorPickerViewModels by list position in executeBindings.
     */
    @Nullable
    public final ViewModelBinding2 mboundView12;

    @Nullable
    public final ViewModelBinding2 mboundView13;

    @Nullable
    public final ViewModelBinding2 mboundView14;

    @Nullable
    public final ViewModelBinding2 mboundView15;

    @Nullable
    public final ViewModelBinding2 mboundView16;

    @Nullable
    public final ViewModelBinding2 mboundView17;

    @Nullable
    public final ViewModelBinding2 mboundView18;

    @Nullable
    public final ViewModelBinding2 mboundView19;

    @Nullable
    public final ViewModelBinding2 mboundView21;

    @Nullable
    public final ViewModelBinding2 mboundView20;

    /**
     * First of ten logo item bindings (slots 22 to 31), each given one entry of
     * viewModel.logoPickerViewModels by list position.
     */
    @Nullable
    public final IconPictureBinding mboundView22;

    @Nullable
    public final IconPictureBinding mboundView23;

    @Nullable
    public final IconPictureBinding mboundView24;

    @Nullable
    public final IconPictureBinding mboundView25;

    @Nullable
    public final IconPictureBinding mboundView26;

    @Nullable
    public final IconPictureBinding mboundView27;

    @Nullable
    public final IconPictureBinding mboundView28;

    @Nullable
    public final IconPictureBinding mboundView29;

    @Nullable
    public final IconPictureBinding mboundView30;

    @Nullable
    public final IconPictureBinding mboundView31;

    /**
     * Click listener created in the constructor with id 1; it forwards clicks to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Public entry: mapBindings walks the view tree under root into a 33-slot array, using
     * sIncludes for the included layouts and sViewsWithIds for buttonArea, and hands the array to
     * the private constructor.
     */
    public CreateClanDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the views out of the slot array by fixed index; the index of each view must match the
     * slots declared in the static block and in the layout tags.
     */
    private CreateClanDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable fields, which matches ids 0 to 5 handled in
        // onFieldChange; the remaining arguments fill the views the base class holds.
        super(bindingComponent, root, 6
                , (ButtonArea) bindings[32]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[5]
                , (ToolbarBinding3) bindings[11]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[2]
                , (TableRowTitle) bindings[6]
                , (TableRowTitle) bindings[1]
                , (TableRowTitle) bindings[8]
                , (GridLayout) bindings[7]
                , (GridLayout) bindings[9]
                );

        // Clearing the tags drops the binding markers that mapBindings used to find these views,
        // so the tags are free for other use afterwards.
        this.nameInput.setTag(null);
        this.descriptionInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (PrimaryButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ViewModelBinding2) bindings[12];
        // Registers the included binding as a child, so this binding drives its lifecycle owner,
        // invalidation and pending-binding checks below.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ViewModelBinding2) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ViewModelBinding2) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ViewModelBinding2) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (ViewModelBinding2) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (ViewModelBinding2) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (ViewModelBinding2) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (ViewModelBinding2) bindings[19];
        setContainedBinding(this.mboundView19);
        // Slot 21 is assigned before slot 20 here; each field reads its own slot, so the order has
        // no effect.
        this.mboundView21 = (ViewModelBinding2) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView20 = (ViewModelBinding2) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView22 = (IconPictureBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (IconPictureBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (IconPictureBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (IconPictureBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (IconPictureBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (IconPictureBinding) bindings[27];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (IconPictureBinding) bindings[28];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (IconPictureBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView30 = (IconPictureBinding) bindings[30];
        setContainedBinding(this.mboundView30);
        this.mboundView31 = (IconPictureBinding) bindings[31];
        setContainedBinding(this.mboundView31);
        // The toolbar include (slot 11) is held by the base class as sectionLayout and is
        // registered as a child in the same way.
        setContainedBinding(this.sectionLayout);
        this.descriptionLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.descriptionRow.setTag(null);
        this.nameRow.setTag(null);
        this.typeRow.setTag(null);
        this.firstGrid.setTag(null);
        this.secondGrid.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full binding pass; the dirty mask already starts as all ones, and
        // this resets it to the full-rebind bit 0x80.
        invalidateAll();
    }

    /**
     * Reports true if this binding or any child still has unapplied changes; own flags are read
     * under the same lock that executeBindings uses to take them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one after another and the first pending one ends the search; a
        // result of false means every child reported nothing pending.
        if (sectionLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything for rebinding and cascades the same request into the toolbar and all twenty
     * item bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 0x80 set. Every section mask in
            // executeBindings (0xc1, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0) contains 0x80, so this one bit
            // makes every section run.
            mDirtyFlags = 128L;
        }
        sectionLayout.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        mboundView30.invalidateAll();
        mboundView31.invalidateAll();
        // Requests a rebind pass; the dirty bits set above decide what that pass does.
        requestRebind();
    }

    /**
     * LiveData observers registered by updateLiveDataRegistration need a lifecycle owner, so the
     * owner is passed to every child binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionLayout.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
        mboundView30.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 62, which holds the CreateClanDetailsViewModel; any other id leaves
     * state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (62 == variableId) {
                this.mViewModel = (CreateClanDetailsViewModel) variable;
                synchronized(this) {
                    // Bit 0x40 is part of every view-model section mask, so swapping the view
                    // model rereads all its values in the next pass. For example, dirtyFlags 0x40
                    // matches 0xc1 and 0xc0, but it does not match the 0x80-only static-text
                    // block.
                    mDirtyFlags |= 0x40L;
                }
                // Notifies observers of this binding that property 62 changed, then requests the
                // rebind itself.
                notifyPropertyChanged(62);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Called when an observed object registered under localFieldId changes. Returning true marks a
     * bit, and the base class then requests a rebind; an unknown id returns false and nothing is
     * scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateLiveDataRegistration calls in executeBindings: 0 name, 2
        // nameError, 3 descriptionError, 4 description, 5 createButtonEnabled; 1 is the toolbar
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelNameError((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionError((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCreateButtonEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the value a LiveData change arrives with, and
     * sets its own bit from the flag mapping at the end of the class.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. None of the section masks in executeBindings include 0x2, so this bit alone
     * updates no view here.
     */
    private boolean onChangeToolbar(ToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameError(LiveData<StringDesc> ViewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionError(LiveData<StringDesc> ViewModelDescriptionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which selects the section that rereads createButtonEnabled and sets the
     * button's enabled state.
     */
    private boolean onChangeViewModelCreateButtonEnabled(LiveData<Boolean> ViewModelCreateButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It takes the dirty mask, reads the affected view-model values,
     * pushes them to the views, and then runs each child binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreateClanDetailsViewModel viewModel = mViewModel;
        // The static texts stay null unless bit 0x80 is set; they are only used inside the 0x80
        // block below, so the null values are never applied.
        StringDesc detailsRowTitle = null;
        StringDesc createButtonText = null;
        StringDesc toolbarTitle = null;
        StringDesc descriptionHint = null;
        StringDesc logoRowTitle = null;
        StringDesc nameHint = null;
        StringDesc colorRowTitle = null;
        // static texts are only resolved on the first binding pass
        if ((dirtyFlags & 0x80L) != 0) {
            // Each title, hint and label is resolved from StringIds into a StringDesc. The views
            // turn these into text, so the displayed text does not depend on this binding's
            // context.
            detailsRowTitle = StringResolver.resource(StringIds.INSTANCE.getDetailsRowTitle());
            createButtonText = StringResolver.resource(StringIds.INSTANCE.getCreateButtonText());
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getToolbarTitle());
            descriptionHint = StringResolver.resource(StringIds.INSTANCE.getDescriptionHint());
            logoRowTitle = StringResolver.resource(StringIds.INSTANCE.getLogoRowTitle());
            nameHint = StringResolver.resource(StringIds.INSTANCE.getNameHint());
            colorRowTitle = StringResolver.resource(StringIds.INSTANCE.getColorRowTitle());
        }
        // viewModel.descriptionError.getValue()
        StringDesc viewModelDescriptionErrorGetValue = null;
        // viewModel.nameError.getValue()
        StringDesc viewModelNameErrorGetValue = null;
        // viewModel.name.getValue()
        String viewModelNameGetValue = null;
        // viewModel.description.getValue()
        String viewModelDescriptionGetValue = null;
        // viewModel.createButtonEnabled.getValue()
        boolean viewModelCreateButtonEnabledGetValue = false;
        // viewModel.colorPickerViewModels.get(n)
        ColorPickerState viewModelColorPickerViewModelsGet0 = null;
        // Defaults of null for all ten colors stay in place when the view model or its list is
        // missing, so every color item is then bound to null.
        ColorPickerState viewModelColorPickerViewModelsGet1 = null;
        ColorPickerState viewModelColorPickerViewModelsGet2 = null;
        ColorPickerState viewModelColorPickerViewModelsGet3 = null;
        ColorPickerState viewModelColorPickerViewModelsGet4 = null;
        ColorPickerState viewModelColorPickerViewModelsGet5 = null;
        ColorPickerState viewModelColorPickerViewModelsGet6 = null;
        ColorPickerState viewModelColorPickerViewModelsGet7 = null;
        ColorPickerState viewModelColorPickerViewModelsGet8 = null;
        ColorPickerState viewModelColorPickerViewModelsGet9 = null;
        // viewModel.logoPickerViewModels.get(n)
        ClanLogoState viewModelLogoPickerViewModelsGet0 = null;
        // Logo entries follow the same rule: null unless read from a present list.
        ClanLogoState viewModelLogoPickerViewModelsGet1 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet2 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet3 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet4 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet5 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet6 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet7 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet8 = null;
        ClanLogoState viewModelLogoPickerViewModelsGet9 = null;

        // 0xfd holds every bit except 0x2, so a pass caused only by the toolbar bit skips all
        // view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc8 covers descriptionError changes, a view-model swap and a full rebind; only
            // these reread the description error.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.descriptionError
                ObservableData viewModelDescriptionError = viewModel != null ? viewModel.getDescriptionError() : null;
                LiveData viewModelDescriptionErrorLiveData = viewModelDescriptionError != null ? viewModelDescriptionError.getLiveData() : null;
                // Moves the observer for field 3 to the current LiveData, or removes it when null,
                // so later error changes come back through onFieldChange.
                updateLiveDataRegistration(3, viewModelDescriptionErrorLiveData);
                // read viewModel.descriptionError.getValue()
                viewModelDescriptionErrorGetValue = viewModelDescriptionErrorLiveData != null ? (StringDesc) viewModelDescriptionErrorLiveData.getValue() : null;
            }
            // The picker lists have no change bit of their own: they are reread only on a
            // view-model swap (0x40) or a full rebind (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {
                    List<ColorPickerState> viewModelColorPickerViewModels = null;
                    List<ClanLogoState> viewModelLogoPickerViewModels = null;

                    // Both lists are read only from a non-null view model; otherwise both stay
                    // null and so do all twenty entries.
                    if (viewModel != null) {
                        // read viewModel.colorPickerViewModels
                        viewModelColorPickerViewModels = viewModel.getColorPickerViewModels();
                        // read viewModel.logoPickerViewModels
                        viewModelLogoPickerViewModels = viewModel.getLogoPickerViewModels();
                    }


                    // getFromList returns null for a missing list or an index outside it, so a
                    // list with only 7 colors leaves entries 7, 8 and 9 null.
                    if (viewModelColorPickerViewModels != null) {
                        viewModelColorPickerViewModelsGet1 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 1);
                        viewModelColorPickerViewModelsGet5 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 5);
                        viewModelColorPickerViewModelsGet2 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 2);
                        viewModelColorPickerViewModelsGet6 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 6);
                        viewModelColorPickerViewModelsGet3 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 3);
                        viewModelColorPickerViewModelsGet7 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 7);
                        viewModelColorPickerViewModelsGet0 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 0);
                        viewModelColorPickerViewModelsGet9 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 9);
                        viewModelColorPickerViewModelsGet4 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 4);
                        viewModelColorPickerViewModelsGet8 = ViewDataBinding.getFromList(viewModelColorPickerViewModels, 8);
                    }
                    // Same lookup for logos; entries past the end of a shorter list stay null.
                    if (viewModelLogoPickerViewModels != null) {
                        viewModelLogoPickerViewModelsGet7 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 7);
                        viewModelLogoPickerViewModelsGet3 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 3);
                        viewModelLogoPickerViewModelsGet6 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 6);
                        viewModelLogoPickerViewModelsGet2 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 2);
                        viewModelLogoPickerViewModelsGet9 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 9);
                        viewModelLogoPickerViewModelsGet5 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 5);
                        viewModelLogoPickerViewModelsGet1 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 1);
                        viewModelLogoPickerViewModelsGet8 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 8);
                        viewModelLogoPickerViewModelsGet4 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 4);
                        viewModelLogoPickerViewModelsGet0 = ViewDataBinding.getFromList(viewModelLogoPickerViewModels, 0);
                    }
            }
            // 0xc1 means a name change, view-model swap or full rebind. For example, typing sets
            // only 0x1, so a pass with dirtyFlags 0x1 enters only this section and the later
            // setText on nameInput.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.name
                ObservableData viewModelName = viewModel != null ? viewModel.getName() : null;
                LiveData viewModelNameLiveData = viewModelName != null ? viewModelName.getLiveData() : null;
                // Keeps field 0 observing whichever name LiveData the current view model holds, so
                // a replaced view model does not leave a stale observer.
                updateLiveDataRegistration(0, viewModelNameLiveData);
                // read viewModel.name.getValue()
                viewModelNameGetValue = viewModelNameLiveData != null ? (String) viewModelNameLiveData.getValue() : null;
            }
            // 0xd0 selects description changes (0x10) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.description
                ObservableData viewModelDescription = viewModel != null ? viewModel.getDescription() : null;
                LiveData viewModelDescriptionLiveData = viewModelDescription != null ? viewModelDescription.getLiveData() : null;
                updateLiveDataRegistration(4, viewModelDescriptionLiveData);
                // read viewModel.description.getValue()
                viewModelDescriptionGetValue = viewModelDescriptionLiveData != null ? (String) viewModelDescriptionLiveData.getValue() : null;
            }
            // 0xe0 selects createButtonEnabled changes (0x20) plus the view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.createButtonEnabled
                ObservableData<Boolean> viewModelCreateButtonEnabled = viewModel != null ? viewModel.getCreateButtonEnabled() : null;
                LiveData<Boolean> viewModelCreateButtonEnabledLiveData = viewModelCreateButtonEnabled != null ? viewModelCreateButtonEnabled.getLiveData() : null;
                // Observes field 5. The following safeUnbox turns a null or missing value into
                // false, so the button is disabled until the view model gives a true value.
                updateLiveDataRegistration(5, viewModelCreateButtonEnabledLiveData);
                // read viewModel.createButtonEnabled.getValue()
                viewModelCreateButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCreateButtonEnabledLiveData != null ? viewModelCreateButtonEnabledLiveData.getValue() : null);
            }
            // 0xc4 selects nameError changes (0x4) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.nameError
                ObservableData viewModelNameError = viewModel != null ? viewModel.getNameError() : null;
                LiveData viewModelNameErrorLiveData = viewModelNameError != null ? viewModelNameError.getLiveData() : null;
                // Observes field 2 so that errors written by the click handler reach the name
                // layout in a later pass.
                updateLiveDataRegistration(2, viewModelNameErrorLiveData);
                // read viewModel.nameError.getValue()
                viewModelNameErrorGetValue = viewModelNameErrorLiveData != null ? (StringDesc) viewModelNameErrorLiveData.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setMaxLength(this.nameInput, 30);
            // The max lengths, 30 for the name and 256 for the description, are the same limits
            // the click handler checks. The text watcher routes each edit to the inverse listener,
            // which keeps the view model in sync.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setMaxLength(this.descriptionInput, 256);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
            // The click listener and the button text are attached once, on the full-rebind pass
            // only.
            this.mboundView10.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView10, createButtonText);
            // The toolbar include takes the resolved title as its view model.
            this.sectionLayout.setViewModel(toolbarTitle);
            // Hints go to the TextInputLayouts around the inputs, not to the inputs themselves.
            ViewBindingAdaptersKt.setHint(this.descriptionLayout, descriptionHint);
            ViewBindingAdaptersKt.setHint(this.nameLayout, nameHint);
            // Each row gets a title and a null action; the row-to-title pairing is fixed here:
            // descriptionRow gets colorRowTitle, nameRow gets detailsRowTitle, typeRow gets
            // logoRowTitle.
            WidgetBindingAdaptersKt.setTitleAndAction(this.descriptionRow, colorRowTitle, null);
            WidgetBindingAdaptersKt.setTitleAndAction(this.nameRow, detailsRowTitle, null);
            WidgetBindingAdaptersKt.setTitleAndAction(this.typeRow, logoRowTitle, null);
        }
        // The value is null when there is no view model or no name LiveData, and it is pushed as
        // is.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGetValue);
        }
        // Applies the unboxed enabled value, which is false when no value is present.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.mboundView10.setEnabled(viewModelCreateButtonEnabledGetValue);
        }
        // All twenty items are rebound together, since their values come from the same 0xc0 read.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.mboundView12.setItemModel(viewModelColorPickerViewModelsGet0);
            // List position n goes to the item in slot 12 + n, so position 1 goes to mboundView13.
            this.mboundView13.setItemModel(viewModelColorPickerViewModelsGet1);
            this.mboundView14.setItemModel(viewModelColorPickerViewModelsGet2);
            this.mboundView15.setItemModel(viewModelColorPickerViewModelsGet3);
            this.mboundView16.setItemModel(viewModelColorPickerViewModelsGet4);
            this.mboundView17.setItemModel(viewModelColorPickerViewModelsGet5);
            this.mboundView18.setItemModel(viewModelColorPickerViewModelsGet6);
            this.mboundView19.setItemModel(viewModelColorPickerViewModelsGet7);
            // Position 9 lands in slot 21 and position 8 in slot 20, so the grid keeps list order
            // even though these two lines are swapped.
            this.mboundView21.setItemModel(viewModelColorPickerViewModelsGet9);
            this.mboundView20.setItemModel(viewModelColorPickerViewModelsGet8);
            // Logo position n goes to the item in slot 22 + n through the item binding's
            // setViewModel.
            this.mboundView22.setViewModel(viewModelLogoPickerViewModelsGet0);
            this.mboundView23.setViewModel(viewModelLogoPickerViewModelsGet1);
            this.mboundView24.setViewModel(viewModelLogoPickerViewModelsGet2);
            this.mboundView25.setViewModel(viewModelLogoPickerViewModelsGet3);
            this.mboundView26.setViewModel(viewModelLogoPickerViewModelsGet4);
            this.mboundView27.setViewModel(viewModelLogoPickerViewModelsGet5);
            this.mboundView28.setViewModel(viewModelLogoPickerViewModelsGet6);
            this.mboundView29.setViewModel(viewModelLogoPickerViewModelsGet7);
            this.mboundView30.setViewModel(viewModelLogoPickerViewModelsGet8);
            this.mboundView31.setViewModel(viewModelLogoPickerViewModelsGet9);
        }
        // A null error is passed on as well, which is how an error shown earlier is cleared after
        // a passing check.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setError(this.descriptionLayout, viewModelDescriptionErrorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setError(this.nameLayout, viewModelNameErrorGetValue);
        }
        // Children are executed after this binding's own values are set, so each item works from
        // the model just assigned to it in this pass.
        executeBindingsOn(sectionLayout);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView30);
        executeBindingsOn(mboundView31);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int id, View item) {
        // localize variables for thread safety
        // viewModel
        CreateClanDetailsViewModel viewModel = mViewModel;
        // set when no clan location has been chosen
        boolean noLocation = false;
        // Without a bound view model a click does nothing.
        if (viewModel != null) {
            // Name and description are read straight from the view model, which the inverse
            // listeners keep equal to the input text.
            String nameValue = viewModel.getName().getValue();
            String trimmedName;
            // A null name is kept as null, and the check below turns it into the empty-name error.
            if (nameValue != null) {
                trimmedName = StringsKt.trim((CharSequence) nameValue).toString();
            } else {
                trimmedName = null;
            }
            // name must be present and between 2 and 30 characters
            viewModel.getNameError().setValue(trimmedName == null || StringsKt.isBlank(trimmedName) ? StringResolver.resource(StringIds.INSTANCE.getNameEmptyError())
                    : trimmedName.length() < 2 ? MokoExtensionsKt.format(StringIds.INSTANCE.getNameTooShortError(), Integer.valueOf(2))
                    : trimmedName.length() > 30 ? MokoExtensionsKt.format(StringIds.INSTANCE.getNameTooLongError(), Integer.valueOf(30)) : null);
            // The description is trimmed before its length check, so surrounding spaces do not
            // count toward the 256 limit.
            String trimmedDescription = StringsKt.trim((CharSequence) viewModel.getDescription().getValue()).toString();
            // Only an over-long description is an error, and the error text is formatted with the
            // limit 256; an empty description passes.
            viewModel.getDescriptionError().setValue(trimmedDescription.length() > 256 ? MokoExtensionsKt.format(StringIds.INSTANCE.getDescriptionTooLongError(), Integer.valueOf(256)) : null);
            // The create request runs only when both error values read back as null, which ties
            // submission to the errors just written above.
            if (viewModel.getNameError().getValue() == null && viewModel.getDescriptionError().getValue() == null) {
                // noLocation is true when no clan location was chosen. It goes into the
                // CreateClanCall and into the failure handler, so both can tell that case apart.
                if (viewModel.getParams().getClanLocation() == null) {
                    noLocation = true;
                }
                // The store supplies both the repository for the call and the target of the
                // success action.
                ClanStore clanService = viewModel.getClanManager();
                // A null name would already have set the empty-name error and stopped at the check
                // above, so this throw guards only an error value that does not read back as set.
                if (trimmedName == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // A blank description is sent as null rather than as an empty string; for example
                // "   " trims to "" and becomes null.
                String description = !StringsKt.isBlank(trimmedDescription) ? trimmedDescription : null;
                ClanLocation location = viewModel.getParams().getClanLocation();
                ClanLogo logo = viewModel.getSelectedLogo();
                String color = viewModel.getSelectedColor();
                // All inputs for the call are collected here: trimmed name, optional description,
                // location, selected logo, selected color and the noLocation flag.
                ClanRepository repository = clanService.getRepository();
                // From the inside out, a Single runs the CreateClanCall and passes through the
                // project's scheduling wrapper. CreateClanAction runs after a successful response,
                // OnCreateStartedHandler before subscription, and OnCreateFinishedHandler after
                // the Single ends either way. The subscribe call passes false and a null
                // subscription callback, with OnCreateFailedHandler for errors and
                // ProcessClanCreateResultHandler for the result.
                SubscribeKt.subscribe(DoOnAfterKt.doOnAfterTerminate(DoOnBeforeKt.doOnBeforeSubscribe(ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new CreateClanCall(repository,
                        trimmedName, description, location, logo, color, noLocation))), new CreateClanAction(clanService)),
                        new OnCreateStartedHandler(viewModel)),
                        new OnCreateFinishedHandler(viewModel)), false, null,
                        new OnCreateFailedHandler(viewModel, noLocation),
                        new ProcessClanCreateResultHandler(viewModel));
            }
        }
    }

    static {
        // 33 slots cover the root (0), the tagged views 1 to 10, the toolbar (11), the twenty item
        // includes (12 to 31) and buttonArea (32).
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The root, slot 0, includes the toolbar layout into slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc"},
            new int[] {11},
            new int[] {R.layout.view_bound_toolbar_desc});
        // The first grid, slot 7, includes the color item layout ten times, into slots 12 to 21 in
        // order.
        sIncludes.setIncludes(7, 
            new String[] {"item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color", "item_selectable_clan_color"},
            new int[] {12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color,
                R.layout.item_selectable_clan_color});
        // The second grid, slot 9, includes the logo item layout ten times, into slots 22 to 31 in
        // order.
        sIncludes.setIncludes(9, 
            new String[] {"item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo", "item_selectable_clan_logo"},
            new int[] {22, 23, 24, 25, 26, 27, 28, 29, 30, 31},
            new int[] {R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo,
                R.layout.item_selectable_clan_logo});
        // buttonArea is placed by its id rather than by a tag; the constructor reads it from slot
        // 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonArea, 32);
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.nameError
        flag 3 (0x8L): viewModel.descriptionError
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.createButtonEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
