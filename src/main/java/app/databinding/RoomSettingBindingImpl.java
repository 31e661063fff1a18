/*
 * Binds a room-settings screen to a RoomSettingViewModel. It maps the layout's views and five
 * included row bindings, then tracks thirteen view-model LiveData sources and the five rows as
 * local fields 0 to 17, each owning one bit in mDirtyFlags. The change handlers only set bits, and
 * executeBindings takes and clears those bits under a lock, re-reads and re-registers only the
 * dirty sources, writes the matching views, then runs the included bindings. Static icons, titles
 * and click listeners are written only on a full rebind from invalidateAll. Clicks come back
 * through _internalCallbackOnClick, which dispatches actions to the view model's events dispatcher
 * according to its current detection and field states, and LiveData changes reach the views only
 * once a view model is set through setVariable and a lifecycle owner is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.core2.AppState;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.observable.ObservableDataTransformsKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.raid.create.RoomSettingViewModel;
import me.dravomex.raid.create.ContinueButtonClickedAction;
import me.dravomex.raid.create.CurrentWeatherFieldClickedAction;
import me.dravomex.raid.create.CurrentWeatherFieldInfoAction;
import me.dravomex.raid.create.GymTeamFieldClickedAction;
import me.dravomex.raid.create.GymTeamFieldInfoAction;
import me.dravomex.raid.create.PokemonFieldClickedAction;
import me.dravomex.raid.create.PokemonFieldInfoAction;
import me.dravomex.raid.create.PokemonFieldHintAction;
import me.dravomex.raid.create.VariantFieldClickedAction;
import me.dravomex.raid.create.VariantFieldInfoAction;
import me.dravomex.raid.create.VariantFieldHintAction;
import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the single listener for all five numbered click callbacks. The on-change methods below
 * never touch views; every view write happens inside executeBindings, so all updates are batched
 * into one pass.
 */
public class RoomSettingBindingImpl extends RoomSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the fifteen-slot bindings array. The LinearLayout in slot 6 hosts five includes
        // placed in slots 8 to 12: four of the subtitle item layout and one of the switch item
        // layout, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
            new String[] {"view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_switch"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {R.layout.view_setting_item_with_subtitle, 
                R.layout.view_setting_item_with_subtitle, 
                R.layout.view_setting_item_with_subtitle, 
                R.layout.view_setting_item_with_subtitle, 
                R.layout.view_setting_item_with_switch});
        // These two views are found by resource id rather than by tag: the scroll view lands in
        // slot 13 and the next-button area in slot 14, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svRoomSettings, 13);
        sViewsWithIds.put(R.id.btnNext, 14);
    }

    /**
     * Bits 0x1 to 0x20000 match local field ids 0 to 17 in onFieldChange, 0x40000 marks a new view
     * model and 0x80000 a full rebind. The value starts at -1, but the constructor's invalidateAll
     * overwrites it with 0x80000 alone. Every read and write is done inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PrimaryButton mboundView7;
    /**
     * Each callback carries a source id that comes back to _internalCallbackOnClick: 37 is 1
     * (pokemon row, item3), 38 is 2 (variant row, item4), 39 is 3 (gym team row, item2), 40 is 4
     * (current weather row, item1) and 41 is 5 (continue button).
     */
    @Nullable
    public final View.OnClickListener mCallback37;
    @Nullable
    public final View.OnClickListener mCallback41;
    @Nullable
    public final View.OnClickListener mCallback38;
    @Nullable
    public final View.OnClickListener mCallback39;
    @Nullable
    public final View.OnClickListener mCallback40;

    /**
     * mapBindings walks the root view and fills a fifteen-slot array from the layout tags, the two
     * id-mapped views and the include table, then hands it to the private constructor.
     */
    public RoomSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoomSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of locally observed fields, so it must equal the number of cases in
        // onFieldChange. Slots 0, 6 and 7 are not passed up and are handled below.
        super(bindingComponent, root, 18
            , (ButtonArea) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ProfileDetailBinding) bindings[11]
            , (ProfileDetailBinding) bindings[10]
            , (ProfileDetailBinding) bindings[8]
            , (ProfileDetailBinding) bindings[9]
            , (SettingsSwitchBinding) bindings[12]
            , (ImageView) bindings[2]
            , (ScrollView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Once each view is held in a field, the lookup tags used while mapping are no longer
        // needed, so they are cleared.
        this.layoutRoot.setTag(null);
        // Marks each included binding as contained by this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.switchItem);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        // The primary button in slot 7 has no superclass field, so it is kept here. It later
        // receives the continue listener, its text and its enabled state.
        this.mboundView7 = (PrimaryButton) bindings[7];
        this.mboundView7.setTag(null);
        this.titleView.setTag(null);
        this.warningView.setTag(null);
        this.weatherIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 5);
        mCallback38 = new OnClickListener(this, 2);
        mCallback39 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 4);
        // Makes the first executeBindings treat every value as dirty, including the static labels
        // and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any other pending bits. Nothing is
                // lost, because 0x80000 is part of every mask tested in executeBindings, so every
                // value is read again anyway.
                mDirtyFlags = 0x80000L;
        }
        // The included bindings are invalidated as well so their own views refresh. requestRebind
        // then schedules executeBindings.
        item3.invalidateAll();
        item4.invalidateAll();
        item2.invalidateAll();
        item1.invalidateAll();
        switchItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included binding still has bits set. It
        // checks them in order and stops at the first one that has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (switchItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62 is accepted; any other id returns false. Setting it raises bit
        // 0x40000, which is part of every view-model mask, so all thirteen LiveData sources are
        // read again and re-registered against the new instance. A null view model is accepted and
        // makes every read fall back to null or false.
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.mViewModel = (RoomSettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            // Notifies observers of this binding that the view model variable changed, then
            // schedules a pass.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to every included binding because LiveData bound this way is observed only
        // while a lifecycle owner is set. Without it, value changes in the view model would not
        // reach the rows.
        super.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
        item4.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        switchItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the index under which each source was registered, and each handler sets
        // exactly one bit. A true result makes the base class request a rebind. For example, a new
        // weatherFieldEnabled value arrives as id 12 and sets 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchItem((SettingsSwitchBinding) object, fieldId);
            case 1 :
                return onChangeItem3((ProfileDetailBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayWarningCard((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelVariantWarning((LiveData) object, fieldId);
            case 4 :
                return onChangeItem4((ProfileDetailBinding) object, fieldId);
            case 5 :
                return onChangeViewModelGymTeamFieldEnabled((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPokemonSelectionIsEnabled((LiveData) object, fieldId);
            case 7 :
                return onChangeItem2((ProfileDetailBinding) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedGymTeamText((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelContinueButtonEnabled((LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelPokemonSelectionPokemonSourceName((LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelWeatherBoostFieldEnabled((LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelWeatherFieldEnabled((LiveData) object, fieldId);
            case 13 :
                return onChangeViewModelWeatherBoostChecked((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelSelectedWeatherText((LiveData) object, fieldId);
            case 15 :
                return onChangeItem1((ProfileDetailBinding) object, fieldId);
            case 16 :
                return onChangeViewModelPokemonHint((LiveData) object, fieldId);
            case 17 :
                return onChangeViewModelPokemonLabel((LiveData) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means that every property has changed
    private boolean onChangeSwitchItem(SettingsSwitchBinding SwitchItem, int fieldId) {
        // Only a whole-object change, field id 0, marks this binding dirty. Notifications about
        // single properties of the switch binding return false and are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for item3, like the other four row bits (0x1, 0x10, 0x80, 0x8000), appears in none
     * of the masks used in executeBindings. Setting it only makes the binding count as pending,
     * and the resulting pass lets the executeBindingsOn calls at the end do the work.
     */
    private boolean onChangeItem3(ProfileDetailBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 pairs with registration id 2 and mask 0xc0004, which reads displayWarningCard and
     * sets the visibility of layoutRoot.
     */
    private boolean onChangeViewModelDisplayWarningCard(LiveData ViewModelDisplayWarningCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pairs with id 3 and mask 0xc0008, which feeds the variant warning text into
     * warningView.
     */
    private boolean onChangeViewModelVariantWarning(LiveData ViewModelVariantWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem4(ProfileDetailBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 pairs with id 5; mask 0xc0020 controls whether item2 is visible.
     */
    private boolean onChangeViewModelGymTeamFieldEnabled(LiveData ViewModelGymTeamFieldEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 pairs with id 6; mask 0xc0040 controls whether item4 is visible.
     */
    private boolean onChangeViewModelPokemonSelectionIsEnabled(LiveData ViewModelPokemonSelectionIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(ProfileDetailBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 pairs with id 8 and sets item2's title text.
     */
    private boolean onChangeViewModelSelectedGymTeamText(LiveData ViewModelSelectedGymTeamText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 pairs with id 9 and sets the continue button's enabled state.
     */
    private boolean onChangeViewModelContinueButtonEnabled(LiveData ViewModelContinueButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 pairs with id 10, under which the mapped variant name is registered, and sets
     * item4's title.
     */
    private boolean onChangeViewModelPokemonSelectionPokemonSourceName(LiveData ViewModelPokemonSelectionPokemonSourceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 pairs with id 11 and controls switchItem's visibility.
     */
    private boolean onChangeViewModelWeatherBoostFieldEnabled(LiveData ViewModelWeatherBoostFieldEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 pairs with id 12 and controls item1's visibility.
     */
    private boolean onChangeViewModelWeatherFieldEnabled(LiveData ViewModelWeatherFieldEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 pairs with id 13; the MutableLiveData itself is handed on to switchItem.
     */
    private boolean onChangeViewModelWeatherBoostChecked(MutableLiveData ViewModelWeatherBoostChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 pairs with id 14 and sets item1's title.
     */
    private boolean onChangeViewModelSelectedWeatherText(LiveData ViewModelSelectedWeatherText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1(ProfileDetailBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 pairs with id 16; mask 0xd0000 writes the hint text into weatherIconView.
     */
    private boolean onChangeViewModelPokemonHint(LiveData ViewModelPokemonHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 pairs with id 17; mask 0xe0000 writes the label into item3's title.
     */
    private boolean onChangeViewModelPokemonLabel(LiveData ViewModelPokemonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once, so the whole pass works against a single view model.
        RoomSettingViewModel viewModel = mViewModel;
        // set only on a full rebind: icons, titles and click listeners
        long staticFlags = 0x80000L & dirtyFlags;
        StringDesc continueButtonText;
        int variantIcon;
        int gymTeamIcon;
        int weatherBoostIcon;
        StringDesc currentWeatherTitle;
        int pokemonIcon;
        int currentWeatherIcon;
        int headerImage;
        StringDesc weatherBoostTitle;
        StringDesc variantTitle;
        StringDesc screenTitle;
        StringDesc pokemonTitle;
        StringDesc gymTeamTitle;
        // Icons come from DrawableIds through getIntValue and texts from StringIds through
        // StringResolver.resource. They are computed only on a full rebind because none of them
        // depends on the view model.
        if (staticFlags != 0L) {
            continueButtonText = StringResolver.resource(StringIds.INSTANCE.getContinueButton());
            variantIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVariant());
            gymTeamIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getGymTeam());
            weatherBoostIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getWeatherBoost());
            currentWeatherTitle = StringResolver.resource(StringIds.INSTANCE.getCurrentWeather());
            pokemonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconRes2131165520());
            currentWeatherIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCurrentWeather());
            weatherBoostTitle = StringResolver.resource(StringIds.INSTANCE.getWeatherBoost());
            variantTitle = StringResolver.resource(StringIds.INSTANCE.getVariant());
            screenTitle = StringResolver.resource(StringIds.INSTANCE.getRoomSettingsTitle());
            headerImage = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getHeader());
            pokemonTitle = StringResolver.resource(StringIds.INSTANCE.getPokemon());
            gymTeamTitle = StringResolver.resource(StringIds.INSTANCE.getGymTeam());
        } else {
            // These placeholders never reach a view, because the static writes further down are
            // guarded by the same staticFlags test.
            continueButtonText = null;
            variantIcon = 0;
            weatherBoostTitle = null;
            variantTitle = null;
            gymTeamIcon = 0;
            weatherBoostIcon = 0;
            currentWeatherTitle = null;
            pokemonIcon = 0;
            currentWeatherIcon = 0;
            headerImage = 0;
            screenTitle = null;
            pokemonTitle = null;
            gymTeamTitle = null;
        }
        boolean viewModelPokemonSelectionIsEnabled;
        StringDesc viewModelPokemonHint;
        boolean viewModelGymTeamFieldEnabled;
        boolean viewModelContinueButtonEnabled;
        boolean viewModelDisplayWarningCard;
        StringDesc viewModelPokemonLabel;
        boolean viewModelWeatherBoostFieldEnabled;
        StringDesc viewModelSelectedGymTeamText;
        StringDesc viewModelVariantWarning;
        StringDesc viewModelSelectedVariantName;
        MutableLiveData viewModelWeatherBoostCheckedLiveData;
        StringDesc viewModelSelectedWeatherText;
        boolean viewModelWeatherFieldEnabled;

        // 0xf7f6c is every LiveData bit plus the view-model and full-rebind bits; it leaves out
        // the five row bits 0x1, 0x2, 0x10, 0x80 and 0x8000. For example, if only the switch
        // binding changed, dirtyFlags is 0x1, this test fails, and the pass only runs the included
        // bindings.
        if ((dirtyFlags & 0xf7f6cL) != 0L) {
            // Each inner block ORs its own bit with 0xc0000 (view model or full rebind), so here
            // 0x1000 becomes 0xc1000. With a null view model the data and the LiveData are both
            // null, the id 12 registration is cleared, and safeUnbox turns the missing value into
            // false.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                ObservableData<Boolean> weatherFieldEnabled;
                if (viewModel != null) {
                    // read viewModel.weatherFieldEnabled
                    weatherFieldEnabled = viewModel.getWeatherFieldEnabled();
                } else {
                    weatherFieldEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (weatherFieldEnabled != null) {
                    liveData = weatherFieldEnabled.getLiveData();
                } else {
                    liveData = null;
                }
                // The registration id must match the onFieldChange case that sets this block's
                // bit. Changing one without the other would make updates mark the wrong bit or
                // none at all.
                updateLiveDataRegistration(12, liveData);
                viewModelWeatherFieldEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelWeatherFieldEnabled = false;
            }
            // Same pattern for gymTeamFieldEnabled: registered under id 5, and the resulting
            // boolean decides whether item2 is visible.
            if ((dirtyFlags & 0xc0020L) != 0L) {
                ObservableData<Boolean> gymTeamFieldEnabled;
                if (viewModel != null) {
                    // read viewModel.gymTeamFieldEnabled
                    gymTeamFieldEnabled = viewModel.getGymTeamFieldEnabled();
                } else {
                    gymTeamFieldEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (gymTeamFieldEnabled != null) {
                    liveData = gymTeamFieldEnabled.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                viewModelGymTeamFieldEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelGymTeamFieldEnabled = false;
            }
            // Same pattern for continueButtonEnabled under id 9; a missing value unboxes to false,
            // which leaves the button disabled.
            if ((dirtyFlags & 0xc0200L) != 0L) {
                ObservableData<Boolean> continueButtonEnabled;
                if (viewModel != null) {
                    // read viewModel.continueButtonEnabled
                    continueButtonEnabled = viewModel.getContinueButtonEnabled();
                } else {
                    continueButtonEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (continueButtonEnabled != null) {
                    liveData = continueButtonEnabled.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                viewModelContinueButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelContinueButtonEnabled = false;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                ObservableData<Boolean> displayWarningCard;
                if (viewModel != null) {
                    // read viewModel.displayWarningCard
                    displayWarningCard = viewModel.getDisplayWarningCard();
                } else {
                    displayWarningCard = null;
                }
                LiveData<Boolean> liveData;
                if (displayWarningCard != null) {
                    liveData = displayWarningCard.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                viewModelDisplayWarningCard = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelDisplayWarningCard = false;
            }
            // Unlike the boolean blocks, StringDesc values stay null when absent rather than being
            // unboxed. The label is read from getSelectedPokemonName and registered under id 17.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                ObservableData<? extends StringDesc> pokemonLabel;
                if (viewModel != null) {
                    // read viewModel.pokemonLabel
                    pokemonLabel = viewModel.getSelectedPokemonName();
                } else {
                    pokemonLabel = null;
                }
                LiveData<? extends StringDesc> liveData;
                if (pokemonLabel != null) {
                    liveData = pokemonLabel.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    viewModelPokemonLabel = liveData.getValue();
                } else {
                    viewModelPokemonLabel = null;
                }
            } else {
                viewModelPokemonLabel = null;
            }
            // weatherBoostFieldEnabled is registered under id 11, and the resulting boolean
            // controls the switch row's visibility.
            if ((dirtyFlags & 0xc0800L) != 0L) {
                ObservableData<Boolean> weatherBoostFieldEnabled;
                if (viewModel != null) {
                    // read viewModel.weatherBoostFieldEnabled
                    weatherBoostFieldEnabled = viewModel.getWeatherBoostFieldEnabled();
                } else {
                    weatherBoostFieldEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (weatherBoostFieldEnabled != null) {
                    liveData = weatherBoostFieldEnabled.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                viewModelWeatherBoostFieldEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelWeatherBoostFieldEnabled = false;
            }
            // selectedGymTeamText is registered under id 8, and its value becomes item2's title.
            if ((dirtyFlags & 0xc0100L) != 0L) {
                ObservableData<? extends StringDesc> selectedGymTeamText;
                if (viewModel != null) {
                    // read viewModel.selectedGymTeamText
                    selectedGymTeamText = viewModel.getSelectedGymTeamText();
                } else {
                    selectedGymTeamText = null;
                }
                LiveData<? extends StringDesc> liveData;
                if (selectedGymTeamText != null) {
                    liveData = selectedGymTeamText.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    viewModelSelectedGymTeamText = liveData.getValue();
                } else {
                    viewModelSelectedGymTeamText = null;
                }
            } else {
                viewModelSelectedGymTeamText = null;
            }
            // variantWarning's LiveData is registered under id 3, and its value is cast to
            // StringDesc for warningView.
            if ((dirtyFlags & 0xc0008L) != 0L) {
                ObservableData variantWarning;
                if (viewModel != null) {
                    // read viewModel.variantWarning
                    variantWarning = viewModel.getVariantWarning();
                } else {
                    variantWarning = null;
                }
                LiveData liveData;
                if (variantWarning != null) {
                    liveData = (MutableLiveData) variantWarning.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    viewModelVariantWarning = (StringDesc) liveData.getValue();
                } else {
                    viewModelVariantWarning = null;
                }
            } else {
                viewModelVariantWarning = null;
            }
            // The variant name flow is mapped so that a non-null name becomes a raw StringDesc and
            // null stays null. The mapped data's LiveData is what gets registered under id 10.
            if ((dirtyFlags & 0xc0400L) != 0L) {
                ObservableData selectedVariantName;
                if (viewModel != null) {
                    // read viewModel.pokemonSelection.pokemonSourceName mapped to the selected variant name
                    selectedVariantName = ObservableDataTransformsKt.map(viewModel.getPokemonSelection().getVariantNameFlow(), name -> name != null ? StringResolver.raw(name) : null);
                } else {
                    selectedVariantName = null;
                }
                LiveData liveData;
                if (selectedVariantName != null) {
                    liveData = selectedVariantName.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    viewModelSelectedVariantName = (StringDesc) liveData.getValue();
                } else {
                    viewModelSelectedVariantName = null;
                }
            } else {
                viewModelSelectedVariantName = null;
            }
            // For weatherBoostChecked, registered under id 13, the MutableLiveData object itself
            // is kept rather than its value, because switchItem.setEnabledState below takes the
            // LiveData.
            if ((dirtyFlags & 0xc2000L) != 0L) {
                ObservableData weatherBoostChecked;
                if (viewModel != null) {
                    // read viewModel.weatherBoostChecked
                    weatherBoostChecked = viewModel.getWeatherBoostChecked();
                } else {
                    weatherBoostChecked = null;
                }
                if (weatherBoostChecked != null) {
                    viewModelWeatherBoostCheckedLiveData = (MutableLiveData) weatherBoostChecked.liveData;
                } else {
                    viewModelWeatherBoostCheckedLiveData = null;
                }
                updateLiveDataRegistration(13, viewModelWeatherBoostCheckedLiveData);
                if (viewModelWeatherBoostCheckedLiveData != null) {
                    Boolean weatherBoostCheckedValue = (Boolean) viewModelWeatherBoostCheckedLiveData.getValue();
                }
            } else {
                viewModelWeatherBoostCheckedLiveData = null;
            }
            // selectedWeatherText is registered under id 14, and its value becomes item1's title.
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableData<? extends StringDesc> selectedWeatherText;
                if (viewModel != null) {
                    // read viewModel.selectedWeatherText
                    selectedWeatherText = viewModel.getSelectedWeatherText();
                } else {
                    selectedWeatherText = null;
                }
                LiveData<? extends StringDesc> liveData;
                if (selectedWeatherText != null) {
                    liveData = selectedWeatherText.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    viewModelSelectedWeatherText = liveData.getValue();
                } else {
                    viewModelSelectedWeatherText = null;
                }
            } else {
                viewModelSelectedWeatherText = null;
            }
            // pokemonHint's LiveData is registered under id 16 with mask 0xd0000, and its value is
            // cast to StringDesc.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                ObservableData pokemonHint;
                if (viewModel != null) {
                    // read viewModel.pokemonHint
                    pokemonHint = viewModel.getPokemonHint();
                } else {
                    pokemonHint = null;
                }
                LiveData liveData;
                if (pokemonHint != null) {
                    liveData = (MutableLiveData) pokemonHint.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    viewModelPokemonHint = (StringDesc) liveData.getValue();
                } else {
                    viewModelPokemonHint = null;
                }
            } else {
                viewModelPokemonHint = null;
            }
            // Reads getHasVariantsFlow from the pokemon selection and registers it under id 6. The
            // boolean decides whether item4 is shown.
            if ((dirtyFlags & 0xc0040L) != 0L) {
                ObservableData<Boolean> pokemonSelectionIsEnabled;
                if (viewModel != null) {
                    // read viewModel.pokemonSelection.isEnabled
                    pokemonSelectionIsEnabled = viewModel.getPokemonSelection().getHasVariantsFlow();
                } else {
                    pokemonSelectionIsEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (pokemonSelectionIsEnabled != null) {
                    liveData = pokemonSelectionIsEnabled.getLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                viewModelPokemonSelectionIsEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                viewModelPokemonSelectionIsEnabled = false;
            }
        } else {
            // Defaults for a pass that carries only row bits. None of them reaches a view, because
            // every view write below is guarded by a mask that lies inside 0xf7f6c.
            viewModelWeatherFieldEnabled = false;
            viewModelDisplayWarningCard = false;
            viewModelSelectedWeatherText = null;
            viewModelGymTeamFieldEnabled = false;
            viewModelPokemonSelectionIsEnabled = false;
            viewModelWeatherBoostFieldEnabled = false;
            viewModelContinueButtonEnabled = false;
            viewModelSelectedGymTeamText = null;
            viewModelPokemonLabel = null;
            viewModelSelectedVariantName = null;
            viewModelWeatherBoostCheckedLiveData = null;
            viewModelVariantWarning = null;
            viewModelPokemonHint = null;
        }

        // Each write below repeats the mask of the block that computed its value, so a view is
        // touched only when its own source, the view model, or a full rebind is dirty.
        if ((dirtyFlags & 0xc0004L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.layoutRoot, viewModelDisplayWarningCard);
        }
        // Full rebind only: attaches the click callbacks and pushes icons through setIndex or
        // setSelectedIndex and titles through setHint or setToggleModel. It also sets the header
        // image, the button text and the screen title.
        if (staticFlags != 0L) {
            // Pairing: item1 is the current weather row (source 4), item2 gym team (3), item3
            // pokemon (1) and item4 variant (2). Keep these pairings in step with the cases in
            // _internalCallbackOnClick.
            this.item1.getRoot().setOnClickListener(mCallback40);
            this.item1.setIndex(currentWeatherIcon);
            this.item1.setHint(currentWeatherTitle);
            this.item2.getRoot().setOnClickListener(mCallback39);
            this.item2.setIndex(gymTeamIcon);
            this.item2.setHint(gymTeamTitle);
            this.item3.getRoot().setOnClickListener(mCallback37);
            this.item3.setIndex(pokemonIcon);
            this.item3.setHint(pokemonTitle);
            this.item4.getRoot().setOnClickListener(mCallback38);
            this.item4.setIndex(variantIcon);
            this.item4.setHint(variantTitle);
            this.switchItem.setSelectedIndex(weatherBoostIcon);
            this.switchItem.setToggleModel(weatherBoostTitle);
            ViewBindingAdaptersKt.setSrcRes(this.iconView, headerImage);
            this.mboundView7.setOnClickListener(mCallback41);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView7, continueButtonText);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, screenTitle);
        }
        // Per-row values: item1 takes the weather text and the weatherFieldEnabled visibility, and
        // item2 takes the gym team text and the gymTeamFieldEnabled visibility.
        if ((dirtyFlags & 0xc4000L) != 0L) {
            this.item1.setTitleText(viewModelSelectedWeatherText);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.item1.getRoot(), viewModelWeatherFieldEnabled);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.item2.setTitleText(viewModelSelectedGymTeamText);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.item2.getRoot(), viewModelGymTeamFieldEnabled);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            this.item3.setTitleText(viewModelPokemonLabel);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            this.item4.setTitleText(viewModelSelectedVariantName);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.item4.getRoot(), viewModelPokemonSelectionIsEnabled);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            // The switch row receives the LiveData itself, which is null when there is no view
            // model.
            this.switchItem.setEnabledState(viewModelWeatherBoostCheckedLiveData);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.switchItem.getRoot(), viewModelWeatherBoostFieldEnabled);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            // The button's enabled state is only visual; the click handler for source 5 checks the
            // same value again before dispatching.
            this.mboundView7.setEnabled(viewModelContinueButtonEnabled);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.warningView, viewModelVariantWarning);
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.weatherIconView, viewModelPokemonHint);
        }
        // Included bindings run last, so the values set into them during this pass reach their
        // views in the same pass. They run even when none of this binding's own bits were set.
        executeBindingsOn(item3);
        executeBindingsOn(item4);
        executeBindingsOn(item2);
        executeBindingsOn(item1);
        executeBindingsOn(switchItem);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing if it is null. Actions are
        // built with the view model and sent through its events dispatcher.
        switch (sourceId) {
            // Pokemon row: a DexIdSelection with OverrideNone dispatches the clicked action, and
            // with an OverrideName it dispatches the info action; any other override does nothing.
            // DexUnset or DexAuto dispatches the hint action, and other detection states do
            // nothing.
            case 1: {
                // pokemon field
                RoomSettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    RoomSettingViewModel.DexSelection viewModelDetectedDex = viewModel.getDetectedDex();
                    if (viewModelDetectedDex instanceof RoomSettingViewModel.DexSelection.DexIdSelection) {
                        RoomSettingViewModel.OverrideSelection viewModelOverrideDexAllowed = viewModel.getOverrideDexAllowed();
                        if (Intrinsics.areEqual(viewModelOverrideDexAllowed, RoomSettingViewModel.OverrideSelection.OverrideNone.INSTANCE)) {
                            viewModel.getEventsDispatcher().dispatchEvent(new PokemonFieldClickedAction(viewModel));
                        }
                        else if (viewModelOverrideDexAllowed instanceof RoomSettingViewModel.OverrideSelection.OverrideName) {
                            viewModel.getEventsDispatcher().dispatchEvent(new PokemonFieldInfoAction(viewModel));
                        }
                    }
                    else if (Intrinsics.areEqual(viewModelDetectedDex, RoomSettingViewModel.DexSelection.DexUnset.INSTANCE)
                            || Intrinsics.areEqual(viewModelDetectedDex, RoomSettingViewModel.DexSelection.DexAuto.INSTANCE)) {
                        viewModel.getEventsDispatcher().dispatchEvent(new PokemonFieldHintAction(viewModel));
                    }
                }
                break;
            }
            // Same decision tree for the variant row, using getDetectedVariant and
            // getOverrideVariantAllowed in place of the dex getters.
            case 2: {
                // variant field
                RoomSettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    RoomSettingViewModel.DexSelection viewModelDetectedVariant = viewModel.getDetectedVariant();
                    if (viewModelDetectedVariant instanceof RoomSettingViewModel.DexSelection.DexIdSelection) {
                        RoomSettingViewModel.OverrideSelection viewModelOverrideVariantAllowed = viewModel.getOverrideVariantAllowed();
                        if (Intrinsics.areEqual(viewModelOverrideVariantAllowed, RoomSettingViewModel.OverrideSelection.OverrideNone.INSTANCE)) {
                            viewModel.getEventsDispatcher().dispatchEvent(new VariantFieldClickedAction(viewModel));
                        }
                        else if (viewModelOverrideVariantAllowed instanceof RoomSettingViewModel.OverrideSelection.OverrideName) {
                            viewModel.getEventsDispatcher().dispatchEvent(new VariantFieldInfoAction(viewModel));
                        }
                    }
                    else if (Intrinsics.areEqual(viewModelDetectedVariant, RoomSettingViewModel.DexSelection.DexUnset.INSTANCE)
                            || Intrinsics.areEqual(viewModelDetectedVariant, RoomSettingViewModel.DexSelection.DexAuto.INSTANCE)) {
                        viewModel.getEventsDispatcher().dispatchEvent(new VariantFieldHintAction(viewModel));
                    }
                }
                break;
            }
            // Gym team row: FieldUnset dispatches the clicked action and FieldText dispatches the
            // info action. FieldAuto throws IllegalStateException only when AppState reports
            // debug; otherwise the click is ignored.
            case 3: {
                // gym team field
                RoomSettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    RoomSettingViewModel.FieldSelection viewModelGymTeamSettings = viewModel.getGymTeamSettings();
                    if (Intrinsics.areEqual(viewModelGymTeamSettings, RoomSettingViewModel.FieldSelection.FieldAuto.INSTANCE)) {
                        if (AppState.INSTANCE.isDebug()) {
                            throw new IllegalStateException("Gym team setting is displayed although it should not be");
                        }
                    }
                    else if (Intrinsics.areEqual(viewModelGymTeamSettings, RoomSettingViewModel.FieldSelection.FieldUnset.INSTANCE)) {
                        viewModel.getEventsDispatcher().dispatchEvent(new GymTeamFieldClickedAction(viewModel));
                    }
                    else if (viewModelGymTeamSettings instanceof RoomSettingViewModel.FieldSelection.FieldText) {
                        viewModel.getEventsDispatcher().dispatchEvent(new GymTeamFieldInfoAction(viewModel));
                    }
                }
                break;
            }
            // Same three-way choice for the current weather row, driven by
            // getCurrentWeatherSettings.
            case 4: {
                // current weather field
                RoomSettingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    RoomSettingViewModel.FieldSelection viewModelCurrentWeatherSettings = viewModel.getCurrentWeatherSettings();
                    if (Intrinsics.areEqual(viewModelCurrentWeatherSettings, RoomSettingViewModel.FieldSelection.FieldAuto.INSTANCE)) {
                        if (AppState.INSTANCE.isDebug()) {
                            throw new IllegalStateException("Current weather setting is displayed although it should not be");
                        }
                    }
                    else if (Intrinsics.areEqual(viewModelCurrentWeatherSettings, RoomSettingViewModel.FieldSelection.FieldUnset.INSTANCE)) {
                        viewModel.getEventsDispatcher().dispatchEvent(new CurrentWeatherFieldClickedAction(viewModel));
                    }
                    else if (viewModelCurrentWeatherSettings instanceof RoomSettingViewModel.FieldSelection.FieldText) {
                        viewModel.getEventsDispatcher().dispatchEvent(new CurrentWeatherFieldInfoAction(viewModel));
                    }
                }
                break;
            }
            case 5: {
                // continue button
                RoomSettingViewModel viewModel = mViewModel;
                // The enabled value is read again at click time, and the continue action is
                // dispatched only when it is true.
                if (viewModel != null && viewModel.getContinueButtonEnabled().getValue().booleanValue()) {
                    viewModel.getEventsDispatcher().dispatchEvent(new ContinueButtonClickedAction(viewModel));
                }
                break;
            }
        }
    }
}
