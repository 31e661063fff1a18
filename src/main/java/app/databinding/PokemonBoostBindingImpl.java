/*
 * Binds the boost screen's views to a PokemonBoostViewModel. It reads the view model's LiveData
 * into labels, radio buttons, location fields, a coin cost text and a submit button, and turns
 * clicks back into view model events or a boost request. Each observed LiveData owns a slot and a
 * dirty bit: a change sets the bit, the base class schedules a rebind, and executeBindings
 * snapshots the bits and updates only the views whose bits are set. Two inverse listeners write
 * radio-button checks back into MutableLiveData, and that value then flows forward again through
 * the same bits. Static strings and click listeners are applied only on a full invalidation, while
 * the two included layouts (toolbar and published item) are invalidated, given the lifecycle owner
 * and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import alert.support.DialogDefinition;
import com.badoo.reaktive.disposable.Disposable;
import location.select.LocationSelectionState;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.negotiation.boost.BoostPokemonCall;
import me.dravomex.negotiation.boost.PokemonBoostViewModel;
import me.dravomex.negotiation.boost.ShowBoostConfirmationAction;
import me.dravomex.negotiation.boost.BoostNetworkErrorHandler;
import me.dravomex.negotiation.boost.BoostResponseHandler;
import me.dravomex.negotiation.boost.BoostDialogAction;
import me.dravomex.negotiation.boost.OpenCityPickerAction;
import me.dravomex.negotiation.boost.OpenCountryPickerAction;
import me.dravomex.negotiation.boost.OpenStatePickerAction;
import me.dravomex.network.model.BoostRequest;
import me.dravomex.network.model.LocationItem;
import me.dravomex.publish.PublishedPokemonItemViewModel;
import me.pokemate.R;
import app.navigation3.TradeServiceHolder;
import dev.icerock.moko.resources.StringResource;
import com.badoo.reaktive.single.SubscribeKt;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implements OnClickListener.Listener so the four click listeners made in the constructor all call
 * back into _internalCallbackOnClick with their own source id.
 */
@SuppressWarnings("unchecked")
public class PokemonBoostBindingImpl extends PokemonBoostBindingBase implements OnClickListener.Listener {

    /**
     * Describes the include tree: the root at index 0 holds two included layouts, whose bindings
     * land at indices 12 and 13 of the bindings array passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 must match the count given to mapBindings in the public constructor, since
        // both describe the same bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "item_published_pokemon"},
            new int[] {12, 13},
            new int[] {R.layout.view_bound_toolbar, R.layout.item_published_pokemon});
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio group has an id but no binding expression, so it is found by id and placed at
        // index 14 rather than by a binding tag.
        sViewsWithIds.put(R.id.rgRegion, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mLabel;
    /**
     * The checked state is two-way: executeBindings sets it from getRegionSelected, and
     * firstRadioListener writes user changes back into that same LiveData.
     */
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    /**
     * The checked state is two-way: executeBindings sets it from getRegionOptionSelected, and
     * secondRadioListener writes user changes back into that same LiveData.
     */
    @NonNull
    public final android.widget.RadioButton secondRadioButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mStateClickListener;
    /**
     * Built in the constructor with source id 3, and attached to the city field only when a full
     * invalidation runs.
     */
    @Nullable
    public final android.view.View.OnClickListener mCityClickListener;
    /**
     * Built with source id 4 and attached to the submit button; a click goes to the boost branch
     * of _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mBoostClickListener;
    /**
     * Built with source id 1; clicks on the country field dispatch OpenCountryPickerAction when a
     * view model is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCountryClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstRadioListener = new androidx.databinding.InverseBindingListener() {
        // Copies the first button's new checked state into getRegionSelected's MutableLiveData. If
        // the view model, the holder or its LiveData is null, it does nothing. The written value
        // marks bit 0x80 through slot 7, so the next executeBindings pass applies it back to the
        // button.
        @Override
        public void onChange() {
            // Inverse of viewModel.globalSelected
            boolean callbackArg_0 = firstRadioButton.isChecked();
            // localize variables for thread safety
            // state
            me.dravomex.negotiation.boost.PokemonBoostViewModel state = viewModel;
            // state != null
            boolean stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull = false;
            // state.globalSelected
            dev.icerock.moko.mvvm.livedata.LiveData stateGlobalSelected = null;

            // A non-null holder's ld() is cast to MutableLiveData, so the holder must expose a
            // mutable LiveData or the cast throws.
            stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull = (state) != (null);
            if (stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull) {
                stateGlobalSelected = state.getRegionSelected();
                if (stateGlobalSelected != null) {
                    MutableLiveData liveData = (MutableLiveData) stateGlobalSelected.ld();
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondRadioListener = new androidx.databinding.InverseBindingListener() {
        // Copies the second button's checked state into getRegionOptionSelected. That LiveData is
        // registered in both slot 0 and slot 1, so one write re-checks the second button (0x1) and
        // shows or hides the country field (0x2).
        @Override
        public void onChange() {
            // Inverse of viewModel.regionSelected
            boolean callbackArg_0 = secondRadioButton.isChecked();
            // localize variables for thread safety
            // state
            me.dravomex.negotiation.boost.PokemonBoostViewModel state = viewModel;
            // state.regionSelected
            dev.icerock.moko.mvvm.livedata.LiveData stateRegionSelected = null;
            // state != null
            boolean stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull = false;

            stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull = (state) != (null);
            if (stateDravomex_negotiation_boost_PokemonBoostViewModelJavaLangObjectNull) {
                stateRegionSelected = state.getRegionOptionSelected();
                if (stateRegionSelected != null) {
                    MutableLiveData liveData = (MutableLiveData) stateRegionSelected.ld();
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers


    public PokemonBoostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 15 views and included bindings through their layout tags, the include table
        // and the id table, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PokemonBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots (0 to 11) that onFieldChange dispatches on; the
        // casts pick the base-class views out of the fixed bindings indices.
        super(bindingComponent, root, 12
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.RadioGroup) bindings[14]
            , (ToolbarBinding) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (me.dravomex.design.PrimaryButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (ItemPublishedPokemonBinding) bindings[13]
            );
        // mapBindings located these views through their tags, so the tags are cleared afterwards
        // and left free for other use.
        this.cityField.setTag(null);
        this.countryField.setTag(null);
        this.stateField.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mLabel = (android.widget.TextView) bindings[1];
        this.mLabel.setTag(null);
        this.firstRadioButton = (android.widget.RadioButton) bindings[2];
        this.firstRadioButton.setTag(null);
        this.secondRadioButton = (android.widget.RadioButton) bindings[3];
        this.secondRadioButton.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        this.cityInputLayout.setTag(null);
        this.countryInputLayout.setTag(null);
        this.stateInputLayout.setTag(null);
        this.submitButton.setTag(null);
        this.coinSpendTextView.setTag(null);
        setContainedBinding(this.itemPublishedPokemonBinding);
        // Tags the root view so this binding can later be found from its root.
        setRootTag(root);
        // listeners
        mStateClickListener = new OnClickListener(this, 2);
        mCityClickListener = new OnClickListener(this, 3);
        mBoostClickListener = new OnClickListener(this, 4);
        mCountryClickListener = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings pass applies the static
        // texts, the listeners and every LiveData value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x2000: that bit is part of every mask tested in
            // executeBindings, so on its own it refreshes every view.
            mDirtyFlags = 0x2000L;
        }
        // Invalidating the included bindings too makes the coming pass redraw the toolbar and
        // published item in full.
        toolbarBinding.invalidateAll();
        itemPublishedPokemonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any own dirty bit is set or either included binding still has
        // bindings pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (itemPublishedPokemonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        itemPublishedPokemonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62, the view model, is accepted; any other id returns false so the
        // caller knows the variable was not handled here.
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (me.dravomex.negotiation.boost.PokemonBoostViewModel) variable;
            synchronized(this) {
                // Bit 0x1000 is in every LiveData mask in executeBindings, so a new view model
                // causes every LiveData to be re-read and re-registered. Static texts and
                // listeners, which test only 0x2000, are left as they are.
                mDirtyFlags |= 0x1000L;
            }
            // Notifies property observers of id 62 before asking for a rebind.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each onChange helper handles one slot and reacts only to fieldId 0, a new value of the
     * observed object, by ORing that slot's bit. Returning true lets the base class schedule a
     * rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelRegionSelected(MutableLiveData ViewModelRegionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holds the same getRegionOptionSelected LiveData as slot 0 but owns bit 0x2, which drives the
     * country field's visibility instead of the second radio button.
     */
    private boolean onChangeViewModelRegionSelectedVisibility(LiveData ViewModelRegionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoostEnabled(LiveData ViewModelBoostEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectionCountryName(LiveData ViewModelLocationSelectionCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectionCityFieldVisible(LiveData ViewModelLocationSelectionCityFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is not tested by any mask in executeBindings, so it only keeps hasPendingBindings
     * true until the next pass clears the flags.
     */
    private boolean onChangeItemPublishedPokemonBinding(ItemPublishedPokemonBinding ItemPublishedPokemonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectionCityName(LiveData ViewModelLocationSelectionCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGlobalSelected(MutableLiveData ViewModelGlobalSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectionStateName(LiveData ViewModelLocationSelectionStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationSelectionStateFieldVisible(LiveData ViewModelLocationSelectionStateFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x20, bit 0x400 triggers a rebind but selects no view update in executeBindings; the
     * toolbar binding is executed on every pass regardless.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoinsText(LiveData ViewModelCoinsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot numbers given to updateLiveDataRegistration to their handlers; for
        // example, a new coin text value arrives as slot 11 and sets 0x800. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegionSelected((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRegionSelectedVisibility((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBoostEnabled((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLocationSelectionCountryName((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLocationSelectionCityFieldVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeItemPublishedPokemonBinding((ItemPublishedPokemonBinding) object, fieldId);
            case 6 :
                return onChangeViewModelLocationSelectionCityName((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelGlobalSelected((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelLocationSelectionStateName((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelLocationSelectionStateFieldVisible((LiveData) object, fieldId);
            case 10 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 11 :
                return onChangeViewModelCoinsText((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Applies the view model's current state to the views whose bits are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance
        // even if setVariable replaces it meanwhile.
        PokemonBoostViewModel currentViewModel = viewModel;
        // texts that never change after invalidateAll()
        long staticTextFlags = dirtyFlags & 0x2000L;
        ResourceStringDesc cityHint;
        ResourceStringDesc regionOptionLabel;
        ResourceStringDesc globalOptionLabel;
        ResourceStringDesc countryHint;
        ResourceStringDesc boostLabel;
        ResourceStringDesc stateHint;
        ResourceStringDesc boostButtonText;
        String toolbarTitle;
        // Static strings are built only on a full invalidation; on other passes they stay null and
        // are never applied, because the step that uses them tests the same bit.
        if (staticTextFlags != 0) {
            ResourceStringDesc toolbarTitleSource = new ResourceStringDesc(StringIds.INSTANCE.getBoostToolbarTitle());
            cityHint = new ResourceStringDesc(StringIds.INSTANCE.getCityHint());
            regionOptionLabel = new ResourceStringDesc(StringIds.INSTANCE.getRegionOptionLabel());
            globalOptionLabel = new ResourceStringDesc(StringIds.INSTANCE.getGlobalOptionLabel());
            countryHint = new ResourceStringDesc(StringIds.INSTANCE.getCountryHint());
            boostLabel = new ResourceStringDesc(StringIds.INSTANCE.getBoostLabel());
            stateHint = new ResourceStringDesc(StringIds.INSTANCE.getStateHint());
            boostButtonText = new ResourceStringDesc(StringIds.INSTANCE.getBoostButtonText());
            // The toolbar title is turned into a String with the root's context because the
            // toolbar binding takes a String; the other descriptors are passed to their adapters
            // unresolved.
            toolbarTitle = toolbarTitleSource.toString(getRoot().getContext());
        } else {
            toolbarTitle = null;
            cityHint = null;
            regionOptionLabel = null;
            globalOptionLabel = null;
            countryHint = null;
            boostLabel = null;
            stateHint = null;
            boostButtonText = null;
        }
        boolean stateFieldVisible;
        StringDesc viewModelCoinsTextValue;
        boolean boostEnabled;
        boolean regionSelectedChecked;
        boolean countryFieldVisible;
        PublishedPokemonItemViewModel viewModelPokemonItemViewModel;
        boolean cityFieldVisible;
        String stateName;
        String cityName;
        String countryName;
        boolean globalSelectedChecked;
        // 0x3bdf covers every LiveData bit plus 0x1000 and 0x2000 but leaves out 0x20 and 0x400. A
        // pass caused only by the included bindings therefore skips all view model reads.
        if ((dirtyFlags & 0x3bdfL) != 0) {
            // Each block re-registers its slot with the LiveData it finds now. When the view model
            // or holder is null, passing null drops the old observer and the value falls back to
            // null or false.
            if ((dirtyFlags & 0x3800L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<? extends StringDesc> viewModelCoinsText = currentViewModel != null ? currentViewModel.getCoinSpendAmountText() : null;
                LiveData<? extends StringDesc> coinsTextLiveData = viewModelCoinsText != null ? viewModelCoinsText.ld() : null;
                updateLiveDataRegistration(11, coinsTextLiveData);
                viewModelCoinsTextValue = coinsTextLiveData != null ? coinsTextLiveData.getValue() : null;
            } else {
                viewModelCoinsTextValue = null;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelRegionSelected = currentViewModel != null ? currentViewModel.getRegionOptionSelected() : null;
                LiveData regionSelectedLiveData = viewModelRegionSelected != null ? (MutableLiveData) viewModelRegionSelected.ld() : null;
                updateLiveDataRegistration(0, regionSelectedLiveData);
                // safeUnbox turns a missing Boolean into false, so an unset LiveData unchecks the
                // button instead of failing.
                regionSelectedChecked = ViewDataBinding.safeUnbox(regionSelectedLiveData != null ? (Boolean) regionSelectedLiveData.getValue() : null);
            } else {
                regionSelectedChecked = false;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelBoostEnabled = currentViewModel != null ? currentViewModel.getSubmitEnabledState() : null;
                LiveData<Boolean> boostEnabledLiveData = viewModelBoostEnabled != null ? viewModelBoostEnabled.ld() : null;
                updateLiveDataRegistration(2, boostEnabledLiveData);
                boostEnabled = ViewDataBinding.safeUnbox(boostEnabledLiveData != null ? boostEnabledLiveData.getValue() : null);
            } else {
                boostEnabled = false;
            }
            // The published item's view model is a plain getter, not LiveData, so it is read only
            // when the view model changes or on full invalidation.
            if ((dirtyFlags & 0x3000L) != 0 && currentViewModel != null) {
                viewModelPokemonItemViewModel = currentViewModel.getTargetPokemonViewModel();
            } else {
                viewModelPokemonItemViewModel = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelRegionSelected = currentViewModel != null ? currentViewModel.getRegionOptionSelected() : null;
                LiveData regionSelectedLiveData = viewModelRegionSelected != null ? (MutableLiveData) viewModelRegionSelected.ld() : null;
                // Same LiveData as the 0x3001 block, but registered in slot 1, so one value both
                // checks the second radio button and decides whether the country input layout is
                // visible.
                updateLiveDataRegistration(1, regionSelectedLiveData);
                countryFieldVisible = ViewDataBinding.safeUnbox(regionSelectedLiveData != null ? (Boolean) regionSelectedLiveData.getValue() : null);
            } else {
                countryFieldVisible = false;
            }
            // 0x3358 is the five location bits (0x8, 0x10, 0x40, 0x100, 0x200) plus the two
            // invalidation bits, so the LocationSelectionState is fetched only when one of its
            // fields is needed.
            if ((dirtyFlags & 0x3358L) != 0) {
                LocationSelectionState viewModelLocationSelection = currentViewModel != null ? currentViewModel.getSelection() : null;
                // The state field shows getDestinationName, the city field getCurrentName and the
                // country field getOriginName. The state layout's visibility follows
                // getOriginSelected and the city layout's follows getDestinationSelected.
                if ((dirtyFlags & 0x3010L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> holder = viewModelLocationSelection != null ? viewModelLocationSelection.getDestinationSelected() : null;
                    LiveData<Boolean> liveData = holder != null ? holder.ld() : null;
                    updateLiveDataRegistration(4, liveData);
                    cityFieldVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    cityFieldVisible = false;
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> holder = viewModelLocationSelection != null ? viewModelLocationSelection.getDestinationName() : null;
                    LiveData<String> liveData = holder != null ? holder.ld() : null;
                    updateLiveDataRegistration(8, liveData);
                    stateName = liveData != null ? liveData.getValue() : null;
                } else {
                    stateName = null;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> holder = viewModelLocationSelection != null ? viewModelLocationSelection.getCurrentName() : null;
                    LiveData<String> liveData = holder != null ? holder.ld() : null;
                    updateLiveDataRegistration(6, liveData);
                    cityName = liveData != null ? liveData.getValue() : null;
                } else {
                    cityName = null;
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> holder = viewModelLocationSelection != null ? viewModelLocationSelection.getOriginSelected() : null;
                    LiveData<Boolean> liveData = holder != null ? holder.ld() : null;
                    updateLiveDataRegistration(9, liveData);
                    stateFieldVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    stateFieldVisible = false;
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> holder = viewModelLocationSelection != null ? viewModelLocationSelection.getOriginName() : null;
                    LiveData<String> liveData = holder != null ? holder.ld() : null;
                    updateLiveDataRegistration(3, liveData);
                    countryName = liveData != null ? liveData.getValue() : null;
                } else {
                    countryName = null;
                }
            } else {
                // With no location bit set, these defaults are never applied, because each
                // location apply step tests the same bit as its read.
                cityFieldVisible = false;
                stateFieldVisible = false;
                countryName = null;
                stateName = null;
                cityName = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // getRegionSelected is the LiveData that firstRadioListener writes; registering it
                // in slot 7 closes the two-way loop for the first radio button.
                dev.icerock.moko.mvvm.livedata.LiveData viewModelGlobalSelected = currentViewModel != null ? currentViewModel.getRegionSelected() : null;
                LiveData globalSelectedLiveData = viewModelGlobalSelected != null ? (MutableLiveData) viewModelGlobalSelected.ld() : null;
                updateLiveDataRegistration(7, globalSelectedLiveData);
                globalSelectedChecked = ViewDataBinding.safeUnbox(globalSelectedLiveData != null ? (Boolean) globalSelectedLiveData.getValue() : null);
            } else {
                globalSelectedChecked = false;
            }
        } else {
            // Reached only when 0x20 or 0x400 alone is set. These defaults go unused because every
            // apply step below, other than the include calls, is guarded by a mask that is zero
            // here.
            countryName = null;
            stateName = null;
            cityName = null;
            globalSelectedChecked = false;
            viewModelCoinsTextValue = null;
            cityFieldVisible = false;
            regionSelectedChecked = false;
            countryFieldVisible = false;
            stateFieldVisible = false;
            boostEnabled = false;
            viewModelPokemonItemViewModel = null;
        }

        // Click listeners, hints and labels are set only on full invalidation; the radio buttons
        // get their inverse listeners here as well.
        if (staticTextFlags != 0) {
            this.cityField.setOnClickListener(mCityClickListener);
            this.countryField.setOnClickListener(mCountryClickListener);
            this.stateField.setOnClickListener(mStateClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.mLabel, boostLabel);
            WidgetBindingAdaptersKt.setTextValue(this.firstRadioButton, globalOptionLabel);
            // With a null change listener and a non-null inverse listener, the adapter wires only
            // the inverse listener, so taps reach the view model only through firstRadioListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadioButton, null, firstRadioListener);
            WidgetBindingAdaptersKt.setTextValue(this.secondRadioButton, regionOptionLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondRadioButton, null, secondRadioListener);
            this.toolbarBinding.setTitle(toolbarTitle);
            ViewBindingAdaptersKt.setHint(this.cityInputLayout, cityHint);
            ViewBindingAdaptersKt.setHint(this.countryInputLayout, countryHint);
            ViewBindingAdaptersKt.setHint(this.stateInputLayout, stateHint);
            this.submitButton.setOnClickListener(mBoostClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, boostButtonText);
        }
        // Each apply step tests the same mask as the read that produced its value, so a view is
        // written only when its value was actually read in this pass.
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityField, cityName);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryField, countryName);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateField, stateName);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The adapter changes the button only when its current state differs, so a value
            // coming back from the inverse listener does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, globalSelectedChecked);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, regionSelectedChecked);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // setVisibleIf gets false whenever the LiveData is null or unset, since safeUnbox
            // produced the value.
            ViewBindingAdaptersKt.setVisibleIf(this.cityInputLayout, cityFieldVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.countryInputLayout, countryFieldVisible);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.stateInputLayout, stateFieldVisible);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // With no view model or no value, the button gets false and stays disabled.
            this.submitButton.setEnabled(boostEnabled);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.coinSpendTextView, viewModelCoinsTextValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Hands the nested binding its own view model, which that binding applies when it is
            // executed just below.
            this.itemPublishedPokemonBinding.setViewModel(viewModelPokemonItemViewModel);
        }
        // The included bindings run after this one, so they already see the view model set above
        // in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(itemPublishedPokemonBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener in the constructor; when no
        // view model is set, each case returns without doing anything.
        switch(sourceId) {
            case 1: {
                // viewModel
                me.dravomex.negotiation.boost.PokemonBoostViewModel viewModel3 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel3.getLogger().info(viewModel3.getLogTag(), "Country field clicked", null);
                    // The country picker needs no prior selection, so this click always dispatches
                    // once a view model is present.
                    viewModel3.getEvents().dispatchEvent(OpenCountryPickerAction.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel
                me.dravomex.negotiation.boost.PokemonBoostViewModel viewModel2 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel2.getLogger().info(viewModel2.getLogTag(), "State field clicked", null);
                    // The state picker needs the chosen country; without one the click is only
                    // logged.
                    LocationItem country = viewModel2.getSelection().getOriginLocation();
                    if (country != null) {
                        viewModel2.getEvents().dispatchEvent(new OpenStatePickerAction(country));
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                me.dravomex.negotiation.boost.PokemonBoostViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel1.getLogger().info(viewModel1.getLogTag(), "City field clicked", null);
                    LocationSelectionState selection = viewModel1.getSelection();
                    // The city picker needs both a country and a state, checked in that order; if
                    // either is missing, the click is only logged.
                    LocationItem country = selection.getOriginLocation();
                    if (country != null) {
                        LocationItem state = selection.getDestinationLocation();
                        if (state != null) {
                            viewModel1.getEvents().dispatchEvent(new OpenCityPickerAction(country, state));
                        }
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                me.dravomex.negotiation.boost.PokemonBoostViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.getLogger().info(viewModel.getLogTag(), "Boost button clicked", null);
                    // The price is the current getCoinSpendIndex value cast to Number and cut to
                    // an int; for example, a value of 50 gives price 50.
                    int price = ((Number) viewModel.getCoinSpendIndex().getValue()).intValue();
                    // 1 = no location, 2 = country, 3 = state, 4 = city
                    int boostType;
                    int countryId;
                    int stateId;
                    int cityId;
                    // When getRegionSelected is true (the value the first radio button writes),
                    // the boost has type 1 and all ids are 0. Otherwise the type is the depth of
                    // the chosen location chain.
                    if (viewModel.getRegionSelected().getValue().booleanValue()) {
                        boostType = 1;
                        countryId = 0;
                        stateId = 0;
                        cityId = 0;
                    } else {
                        LocationItem country = viewModel.getSelection().getOriginLocation();
                        // Without a country, the click returns before the balance check or any
                        // request.
                        if (country == null) {
                            return;
                        }
                        countryId = country.getId();
                        LocationItem state = viewModel.getSelection().getDestinationLocation();
                        // Example: country 7 and state 12 with no city give type 3 with ids 7, 12,
                        // 0; adding city 30 gives type 4 with ids 7, 12, 30; country alone gives
                        // type 2.
                        if (state != null) {
                            stateId = state.getId();
                            LocationItem city = viewModel.getSelection().getCurrentLocation();
                            if (city != null) {
                                cityId = city.getId();
                                boostType = 4;
                            } else {
                                cityId = 0;
                                boostType = 3;
                            }
                        } else {
                            boostType = 2;
                            stateId = 0;
                            cityId = 0;
                        }
                    }
                    // A null balance skips the affordability check and goes straight to the
                    // request.
                    Integer coinBalance = viewModel.getCoinBalance();
                    if (coinBalance != null) {
                        // Example: price 50 and balance 30 logs the event with the boost type as
                        // value, formats the message with 50 - 30 = 20, and shows a dialog whose
                        // positive action is a BoostDialogAction. No request is sent.
                        if (coinBalance.intValue() < price) {
                            analytics.core.AnalyticsService tracker = viewModel.getAnalytics().getAnalytics();
                            Pair[] eventParams = new Pair[1];
                            Integer boostTypeValue = boostType;
                            eventParams[0] = new Pair<>("value", boostTypeValue);
                            tracker.logEventWithParams("pt_bo_not_enough_coins", eventParams);
                            ResourceStringDesc title = new ResourceStringDesc(StringIds.INSTANCE.getNotEnoughCoinsTitle());
                            StringResource messageKey = StringIds.INSTANCE.getNotEnoughCoinsMessage();
                            Object[] messageArgs = new Object[1];
                            Integer currentBalance = viewModel.getCoinBalance();
                            messageArgs[0] = price - currentBalance.intValue();
                            StringDesc message = MokoExtensionsKt.format(messageKey, messageArgs);
                            ResourceStringDesc positiveText = new ResourceStringDesc(StringIds.INSTANCE.getNotEnoughCoinsAction());
                            ResourceStringDesc negativeText = new ResourceStringDesc(StringIds.INSTANCE.getDialogCancel());
                            DialogDefinition dialog = new DialogDefinition(title, message, positiveText, negativeText, null,
                                    new BoostDialogAction(viewModel), null, null);
                            viewModel.getEvents().dispatchEvent(new ShowBoostConfirmationAction(dialog));
                            return;
                        }
                    }
                    // Any earlier boost subscription is disposed first, so only the newest
                    // request's result reaches the handlers.
                    Disposable previousBoost = viewModel.getSubscription();
                    if (previousBoost != null) {
                        previousBoost.dispose();
                    }
                    TradeServiceHolder repository = viewModel.getRepository();
                    long pokemonId = viewModel.getPokemonItem().getId();
                    BoostRequest request = new BoostRequest(boostType, Integer.valueOf(countryId), Integer.valueOf(stateId),
                            Integer.valueOf(cityId));
                    // BoostPokemonCall is wrapped in a Single and subscribed with
                    // BoostNetworkErrorHandler for errors and BoostResponseHandler for success;
                    // the success handler receives the price, boost type and ids. The Disposable
                    // is stored so the next click can cancel it.
                    viewModel.setSubscription(SubscribeKt.subscribe(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(
                            new BoostPokemonCall(repository, pokemonId, request))), false, null,
                            new BoostNetworkErrorHandler(viewModel),
                            new BoostResponseHandler(viewModel, price, boostType, countryId, stateId, cityId)));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.regionSelected
        flag 1 (0x2L): viewModel.regionSelected (country field visibility)
        flag 2 (0x4L): viewModel.boostEnabled
        flag 3 (0x8L): viewModel.locationSelection.countryName
        flag 4 (0x10L): viewModel.locationSelection.cityFieldVisible
        flag 5 (0x20L): itemPublishedPokemonBinding
        flag 6 (0x40L): viewModel.locationSelection.cityName
        flag 7 (0x80L): viewModel.globalSelected
        flag 8 (0x100L): viewModel.locationSelection.stateName
        flag 9 (0x200L): viewModel.locationSelection.stateFieldVisible
        flag 10 (0x400L): toolbarBinding
        flag 11 (0x800L): viewModel.coinsText
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
