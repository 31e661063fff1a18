/*
 * Binds an active-raids filter screen to ActiveRaidsFilterViewModel: eleven included setting rows
 * and three text views are filled from the view model's LiveData, and clicks and switch toggles
 * flow back into it. All pending work is kept in dirtyFlags, where bits 0 to 34 mark changed local
 * fields, bit 35 a new view model and bit 36 a full rebind. setVariable, onFieldChange and
 * invalidateAll set bits under the object lock; executeBindings takes and clears them, then writes
 * only the views whose masks match. Six click listeners reach _internalCallbackOnClick by id, and
 * three property listeners copy switch states of included rows back into view model LiveData. The
 * constructor calls invalidateAll last, so the first executeBindings pass sets titles, icons and
 * listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import me.pokemate.generated.callback.OnClickListener;
import kotlin.collections.CollectionsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.ImageResource;
import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import me.dravomex.raid.filter.ActiveRaidsFilterViewModel;
import me.dravomex.raid.filter.MinGuestLevelSelectorEvent;
import me.dravomex.raid.filter.MinGuestLevelRequiredEvent;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Holds the eleven included row bindings inherited from the parent class plus the listener objects
 * that connect them to the view model; the view model itself is read from the inherited viewModel
 * field on every callback, so it may be null or replaced at any time.
 */
public class ActiveRaidsFilterBinding3 extends ActiveRaidsFilterBinding2 implements OnClickListener.Listener {
    /**
     * Describes which layouts are included inside view index 1, so mapBindings can create their
     * bindings at view indices 5 through 15.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each of the six click callbacks wraps this binding with an id; the id, not the field,
     * decides which view model handler runs in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener callback1;
    @Nullable
    public final View.OnClickListener callback2;
    @Nullable
    public final View.OnClickListener callback3;
    @Nullable
    public final View.OnClickListener callback4;
    @Nullable
    public final View.OnClickListener callback5;
    @Nullable
    public final View.OnClickListener callback6;
    /**
     * Each InverseBindingListener field remembers the listener last attached to its row; it stays
     * null until the first executeBindings pass ends, which lets setBindingInverseListener tell a
     * first attach from a repeat.
     */
    public InverseBindingListener dataInverseListener;
    public ViewDataBinding.PropertyChangedInverseListener dataPropertyListener;
    public InverseBindingListener filterInverseListener;
    public ViewDataBinding.PropertyChangedInverseListener filterPropertyListener;
    /**
     * One bit per reason to rebind: bit n for local field n (0 to 34), bit 35 (34359738368) for a
     * new view model, bit 36 (68719476736) for a full rebind; the constructor's invalidateAll
     * overwrites the start value with bit 36 alone.
     */
    public long dirtyFlags = -1L;
    public InverseBindingListener subtitleInverseListener;
    public ViewDataBinding.PropertyChangedInverseListener subtitlePropertyListener;

    static {
        // Sixteen bound views in total; the index array of the call below places the eleven
        // included layouts at indices 5 to 15 under parent index 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[]{"view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_subtitle", "view_setting_item_with_switch", "view_setting_item_with_switch", "item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_text"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, new int[]{R.layout.view_setting_item_with_subtitle, R.layout.view_setting_item_with_subtitle, R.layout.view_setting_item_with_subtitle, R.layout.view_setting_item_with_subtitle, R.layout.view_setting_item_with_subtitle, R.layout.view_setting_item_with_switch, R.layout.view_setting_item_with_switch, R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_text});
    }

    /**
     * Public entry point: mapBindings walks the inflated view tree once and returns the sixteen
     * views and included bindings by index, which the private constructor then unpacks.
     */
    public ActiveRaidsFilterBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 16, INCLUDES, null));
    }

    /**
     * The value 35 given to the parent is the number of local field ids (0 to 34) this binding can
     * observe, matching the cases in onFieldChange; the bindings array indices map to the row
     * fields in the order the parent constructor expects.
     */
    private ActiveRaidsFilterBinding3(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 35, (ProfileDetailBinding) bindings[8], (SettingsSwitchBinding) bindings[11], (RaidDetailBinding) bindings[15], (SwitchItemBinding) bindings[14], (SwitchItemBinding) bindings[12], (SettingsSwitchBinding) bindings[10], (SwitchItemBinding) bindings[13], (ProfileDetailBinding) bindings[5], (ProfileDetailBinding) bindings[7], (ProfileDetailBinding) bindings[6], (ProfileDetailBinding) bindings[9], (NestedScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        // Reverse path for minLevelField: when the row's enabled property changes, its value is
        // written into the view model's minGuestRatingEnabled LiveData; a null view model, holder
        // or LiveData anywhere in the chain drops the write without error.
        this.dataPropertyListener = new ViewDataBinding.PropertyChangedInverseListener(51) {

            @Override
            public void onChange() {
                Boolean isEnabled = minLevelField.enabled;
                ActiveRaidsFilterViewModel viewModel = ActiveRaidsFilterBinding3.this.viewModel;

                if ((viewModel != null)) {
                    ObservableData data = viewModel.minGuestRatingEnabled;

                    if ((data != null)) {
                        MutableLiveData settingEnabled = (MutableLiveData) data.liveData;

                        if ((settingEnabled != null)) {
                            // Setting the value notifies observers, including this binding through
                            // local field 14, so the next pass pushes the same value back into
                            // minLevelField.setEnabled; the loop ends because the value no longer
                            // changes.
                            settingEnabled.setValue(isEnabled);
                        }
                    }
                }
            }
        };
        // Same write-back as above. maxLevelField's enabled value goes into hasMinimumGuestRating.
        this.subtitlePropertyListener = new ViewDataBinding.PropertyChangedInverseListener(51) {

            @Override
            public void onChange() {
                // executeBindings feeds the same hasMinimumGuestRating LiveData back into
                // maxLevelField.setEnabled, so a toggle and a view model update both end in the
                // same state.
                Boolean isEnabled = maxLevelField.enabled;
                ActiveRaidsFilterViewModel viewModel = ActiveRaidsFilterBinding3.this.viewModel;

                if ((viewModel != null)) {
                    dev.icerock.moko.mvvm.livedata.LiveData data = viewModel.getHasMinimumGuestRating();

                    if ((data != null)) {
                        MutableLiveData settingEnabled = (MutableLiveData) data.ld();

                        if ((settingEnabled != null)) {
                            settingEnabled.setValue(isEnabled);
                        }
                    }
                }
            }
        };
        // Reverse path for raidTypeField: its enabled state is copied into
        // onlyVerifiedHostsEnabled, the same LiveData that executeBindings reads under local field
        // 24 to set raidTypeField.setEnabled.
        this.filterPropertyListener = new ViewDataBinding.PropertyChangedInverseListener(51) {

            @Override
            public void onChange() {
                Boolean isEnabled = raidTypeField.enabled;
                ActiveRaidsFilterViewModel viewModel = ActiveRaidsFilterBinding3.this.viewModel;

                if ((viewModel != null)) {
                    ObservableData data = viewModel.onlyVerifiedHostsEnabled;

                    if ((data != null)) {
                        MutableLiveData settingEnabled = (MutableLiveData) data.liveData;

                        if ((settingEnabled != null)) {
                            settingEnabled.setValue(isEnabled);
                        }
                    }
                }
            }
        };

        // Registering each included binding as contained routes its rebind requests to this
        // binding, so one pass of executeBindings covers the whole screen.
        setContainedBinding(sortOptionsView);
        setContainedBinding(regionSpinner);
        setContainedBinding(dateRangeView);
        setContainedBinding(minLevelField);
        setContainedBinding(maxLevelField);
        setContainedBinding(typeSpinner);
        setContainedBinding(raidTypeField);
        setContainedBinding(rarityChip);
        setContainedBinding(teamChip);
        setContainedBinding(resetButton);
        setContainedBinding(applyButton);

        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not treated as bindable again.
        scrollContainer.setTag(null);
        summaryView.setTag(null);
        countView.setTag(null);
        hintView.setTag(null);
        setRootTag(root);

        // The ids passed here are the ones dispatched to onClick
        this.callback1 = new OnClickListener(this, 3);
        // Mapping of ids to views as wired in executeBindings: id 3 on teamChip (room capacity), 4
        // on sortOptionsView (gym team), 6 on dateRangeView (minimum guest level), 1 on rarityChip
        // (Pokémon), 2 on resetButton (tier), 5 on applyButton (weather boost).
        this.callback2 = new OnClickListener(this, 4);
        this.callback3 = new OnClickListener(this, 6);
        this.callback4 = new OnClickListener(this, 1);
        this.callback5 = new OnClickListener(this, 2);
        this.callback6 = new OnClickListener(this, 5);

        // Must come after every field above is set, because it sets bit 36 and calls invalidateAll
        // on each included binding; the first pass then reads the listeners and callbacks created
        // here.
        invalidateAll();
    }

    /**
     * Receives the id each OnClickListener was built with and calls the matching view model
     * handler; every branch reads viewModel fresh and does nothing while it is null, so clicks
     * before setVariable are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {

            // Minimum guest level row: the choice between a dialog, a level picker event and a
            // level-required event depends on login state, verification status and the user's
            // level compared with the offered options.
            case 6:
                ActiveRaidsFilterViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    // hostLevel is the user's own level; it bounds which options may be offered
                    // and, when null, leads to the verification dialog further down.
                    Integer hostLevel = viewModel.getUserLevel();
                    List<Integer> levelsList = viewModel.getMinGuestLevelOptions();
                    // The first option, not the largest, is what the level-required event carries;
                    // for options [10, 20, 30] this is 10, and for an empty or null list it is
                    // null.
                    Integer maxHostLevel = levelsList != null ? CollectionsKt.firstOrNull(levelsList) : null;
                    Iterable<Integer> iterator = viewModel.getMinGuestLevelOptions();
                    ArrayList<Integer> allowedLevels = null;

                    if ((iterator != null)) {
                        ArrayList<Integer> destination = new ArrayList<>();

                        // Keeps the options not above hostLevel in their original order; with
                        // options [10, 20, 30] and hostLevel 25 the result is [10, 20], and with a
                        // null hostLevel nothing passes.
                        for (Integer it : iterator) {
                            int intValue = it.intValue();
                            boolean hasHostRating = false;

                            if ((hostLevel != null) && intValue <= hostLevel.intValue()) {
                                hasHostRating = true;
                            }

                            if ((hasHostRating) != false) {
                                destination.add(it);
                            }
                        }

                        // Only verified hosts may pick from the level list
                        if (!Intrinsics.areEqual(viewModel.getVerificationStatus(), "verified")) {
                            // The list is built first and thrown away here, so a status other than
                            // "verified" always leaves allowedLevels null even when some options
                            // qualify.
                            destination = null;
                        }

                        // An empty result, for example options [10, 20] with hostLevel 5, is
                        // treated like no list. The selector event only ever receives a non-empty list.
                        if ((destination != null) && (!destination.isEmpty())) {
                            allowedLevels = destination;
                        }
                    }

                    // Login is checked before the verification status, so a logged-out user only
                    // sees the auth dialog, whatever their level or status.
                    boolean isLoggedIn = viewModel.getAuthProvider().isLoggedIn();

                    // Branch order matters: logged out, then "pending", then a known level with a
                    // status other than "unverified"; any other case, including a null level,
                    // falls through to the verification dialog.
                    if (!(isLoggedIn)) {
                        viewModel.displayAuthRequiredDialog();
                    } else if (Intrinsics.areEqual(viewModel.getVerificationStatus(), "pending")) {
                        viewModel.displayPendingProfileVerificationDialog();
                    } else if ((hostLevel != null) && !Intrinsics.areEqual(viewModel.getVerificationStatus(), "unverified")) {

                        // allowedLevels is non-null only for a "verified" user with at least one
                        // option at or below their level, e.g. verified, level 25, options [10,
                        // 20, 30] gives the picker [10, 20].
                        if (allowedLevels != null) {
                            viewModel.getEventsDispatcher().dispatchEvent(new MinGuestLevelSelectorEvent(viewModel, allowedLevels));
                        } else {
                            // Reached by a verified user whose level is below every option (level
                            // 5, options [10, 20] gives the event with 10) and by any status other
                            // than "verified", "pending" or "unverified", since those left
                            // allowedLevels null.
                            viewModel.getEventsDispatcher().dispatchEvent(new MinGuestLevelRequiredEvent(maxHostLevel));
                        }
                    } else {
                        // Reached by a logged-in user whose status is "unverified" or whose level
                        // is null.
                        viewModel.displayVerificationRequiredDialog();
                    }
                }
                break;

            case 4:
                // The remaining five ids each forward straight to one view model handler with no
                // arguments, guarded only by the null check.
                viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onGymTeamFieldClicked();
                }
                break;

            case 5:
                viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.weatherBoostFieldClicked();
                }
                break;

            case 2:
                viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onTierFieldClicked();
                }
                break;

            case 3:
                viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onRoomCapacityFieldClicked();
                }
                break;

            case 1:
                viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onPokemonFieldClicked();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs a single pass that reads the pending bits, recomputes only the values whose bits are
     * set, writes them to the views, then lets each included binding apply what it was given.
     */
    @Override
    public void executeBindings() {
        long pendingFlags;

        // The bits are copied and cleared under the same lock that onFieldChange, setVariable and
        // invalidateAll use; a change arriving during the pass sets new bits and triggers a later
        // pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ActiveRaidsFilterViewModel viewModel = this.viewModel;
        // Bit 36 is only set by invalidateAll: bind titles, icons and listeners once
        boolean initialBinding = (pendingFlags & 0x1000000000L) != 0L;

        int minGuestLevelIcon;
        ResourceStringDesc onlyVerifiedHostsSubtitle;
        int weatherBoostIcon;
        int tierIcon;
        ResourceStringDesc minGuestLevelTitle;
        ResourceStringDesc guestSettingsHeader;
        ResourceStringDesc pokemonTitle;
        ResourceStringDesc gymTeamTitle;
        int maxLevelIcon;
        ResourceStringDesc onlyVerifiedHostsTitle;
        ResourceStringDesc minGuestLevelHint;
        int verifiedHostsOnlyIcon;
        ResourceStringDesc roomCapacityTitle;
        int minLevelIcon;
        ResourceStringDesc hostRatingFilterTitle;
        ResourceStringDesc weatherBoostTitle;
        ResourceStringDesc hostSettingsHeader;
        int onlyVerifiedHostsIcon;
        int roomCapacityIcon;
        ResourceStringDesc verifiedHostsOnlyTitle;
        int hostRatingFilterIcon;
        ResourceStringDesc filterHint;
        int pokemonIcon;
        int gymTeamIcon;
        ResourceStringDesc tierTitle;

        // Titles, icons and header texts are static resources, so they are resolved only on a full
        // rebind; a new view model (bit 35 alone) does not re-resolve them.
        if (initialBinding) {
            minGuestLevelIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMinGuestLevelIcon());
            onlyVerifiedHostsSubtitle = StringResolver.resource(StringIds.INSTANCE.getOnlyVerifiedHostsSubtitle());
            weatherBoostIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getWeatherBoostIcon());
            tierIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTierIcon());
            minGuestLevelTitle = StringResolver.resource(StringIds.INSTANCE.getMinGuestLevelTitle());
            guestSettingsHeader = StringResolver.resource(StringIds.INSTANCE.getGuestSettingsHeader());
            pokemonTitle = StringResolver.resource(StringIds.INSTANCE.getPokemonTitle());
            gymTeamTitle = StringResolver.resource(StringIds.INSTANCE.getGymTeamTitle());
            // Both level rows use the same rating icon, so it is fetched once and converted twice
            // for minLevelIcon and maxLevelIcon.
            ImageResource ratingIcon = DrawableIds.INSTANCE.getRatingIcon();
            maxLevelIcon = BrideNorUtilsKt.getIntValue(ratingIcon);
            onlyVerifiedHostsTitle = StringResolver.resource(StringIds.INSTANCE.getOnlyVerifiedHostsTitle());
            minGuestLevelHint = StringResolver.resource(StringIds.INSTANCE.getMinGuestLevelHint());
            verifiedHostsOnlyIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getVerifiedHostsOnlyIcon());
            roomCapacityTitle = StringResolver.resource(StringIds.INSTANCE.getRoomCapacityTitle());
            minLevelIcon = BrideNorUtilsKt.getIntValue(ratingIcon);
            hostRatingFilterTitle = StringResolver.resource(StringIds.INSTANCE.getHostRatingFilterTitle());
            weatherBoostTitle = StringResolver.resource(StringIds.INSTANCE.getWeatherBoostTitle());
            hostSettingsHeader = StringResolver.resource(StringIds.INSTANCE.getHostSettingsHeader());
            onlyVerifiedHostsIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getOnlyVerifiedHostsIcon());
            roomCapacityIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRoomCapacityIcon());
            verifiedHostsOnlyTitle = StringResolver.resource(StringIds.INSTANCE.getVerifiedHostsOnlyTitle());
            hostRatingFilterIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getHostRatingFilterIcon());
            filterHint = StringResolver.resource(StringIds.INSTANCE.getFilterHint());
            pokemonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPokemonIcon());
            gymTeamIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getGymTeamIcon());
            tierTitle = StringResolver.resource(StringIds.INSTANCE.getTierTitle());
        } else {
            minGuestLevelIcon = 0;
            onlyVerifiedHostsSubtitle = null;
            gymTeamTitle = null;
            weatherBoostIcon = 0;
            tierIcon = 0;
            minGuestLevelTitle = null;
            guestSettingsHeader = null;
            pokemonTitle = null;
            minLevelIcon = 0;
            maxLevelIcon = 0;
            verifiedHostsOnlyIcon = 0;
            onlyVerifiedHostsIcon = 0;
            roomCapacityIcon = 0;
            hostRatingFilterIcon = 0;
            pokemonIcon = 0;
            gymTeamIcon = 0;
            onlyVerifiedHostsTitle = null;
            minGuestLevelHint = null;
            roomCapacityTitle = null;
            hostRatingFilterTitle = null;
            weatherBoostTitle = null;
            hostSettingsHeader = null;
            verifiedHostsOnlyTitle = null;
            filterHint = null;
            tierTitle = null;
        }

        StringDesc minHostRatingLabelValue;
        boolean roomCapacityVisible;
        MutableLiveData hostRatingFilterData;
        Boolean onlyVerifiedHostsValue;
        ResourceStringDesc roomCapacityValue;
        StringDesc tierValue;
        boolean minGuestLevelVisible;
        boolean hostVerifiedSettingVisible;
        StringDesc hostRatingMaxLabelValue;
        boolean guestSettingsVisible;
        ResourceStringDesc weatherBoostValue;
        boolean hostSettingsVisible;
        Boolean minGuestRatingValue;
        StringDesc hostRatingMinLabelValue;
        StringDesc pokemonValue;
        Boolean maxHostRatingValue;
        ResourceStringDesc gymTeamValue;
        boolean gymTeamVisible;
        boolean hostRatingSettingVisible;
        boolean weatherBoostVisible;
        boolean guestSettingVisible;
        StringDesc hostRatingLabelValue;
        MutableLiveData verifiedHostsOnlyData;
        StringDesc minGuestLevelValue;

        // The mask is the union of every bit tested by the blocks below, bits 35 and 36 included,
        // so when none is set all the reads and their registrations are skipped in one test.
        if ((pendingFlags & 0x1aff18debfL) != 0L) {

            // Every block follows one pattern: its mask holds bit 35, bit 36 and the block's own
            // local field bit, e.g. 0x1801000000 is bits 36, 35 and 24, so it reruns on a full
            // rebind, a new view model or a change of that LiveData.
            if ((pendingFlags & 0x1801000000L) != 0L) {
                ObservableData onlyVerifiedHostsEnabled = viewModel != null ? viewModel.onlyVerifiedHostsEnabled : null;
                LiveData onlyVerifiedHostsData = onlyVerifiedHostsEnabled != null ? (MutableLiveData) onlyVerifiedHostsEnabled.liveData : null;
                // Re-subscribes local field 24 to the current LiveData; when the view model or its
                // holder is null, null is passed and the previous subscription for that id is
                // dropped, and onFieldChange later maps changes of it to bit 24.
                updateLiveDataRegistration(24, onlyVerifiedHostsData);
                onlyVerifiedHostsValue = onlyVerifiedHostsData != null ? (Boolean) onlyVerifiedHostsData.getValue() : null;
            } else {
                onlyVerifiedHostsValue = null;
            }

            if ((pendingFlags & 0x1880000000L) != 0L) {
                ObservableData guestSettingEnabled = viewModel != null ? viewModel.guestSettingEnabled : null;
                LiveData guestSettingData = guestSettingEnabled != null ? (MutableLiveData) guestSettingEnabled.liveData : null;
                updateLiveDataRegistration(31, guestSettingData);
                // A missing LiveData or a null value unboxes to false, so with no view model the
                // row is hidden rather than shown.
                guestSettingVisible = ViewDataBinding.safeUnbox(guestSettingData != null ? (Boolean) guestSettingData.getValue() : null);
            } else {
                guestSettingVisible = false;
            }

            if ((pendingFlags & 0x1804000000L) != 0L) {
                ObservableData<ResourceStringDesc> roomCapacityText = viewModel != null ? viewModel.roomCapacityText : null;
                LiveData<ResourceStringDesc> roomCapacityData = roomCapacityText != null ? roomCapacityText.getLiveData() : null;
                updateLiveDataRegistration(26, roomCapacityData);
                roomCapacityValue = roomCapacityData != null ? roomCapacityData.getValue() : null;
            } else {
                roomCapacityValue = null;
            }

            if ((pendingFlags & 0x1820000000L) != 0L) {
                // The tier text comes through a nested filter object whose text is cast to
                // ObservableData before its LiveData is taken.
                ObservableData tierText = viewModel != null ? (ObservableData) viewModel.getTierFilter().getText() : null;
                LiveData tierData = tierText != null ? tierText.getLiveData() : null;
                updateLiveDataRegistration(29, tierData);
                tierValue = tierData != null ? (StringDesc) tierData.getValue() : null;
            } else {
                tierValue = null;
            }

            if ((pendingFlags & 0x1840000000L) != 0L) {
                ObservableData minGuestLevelEnabled = viewModel != null ? viewModel.minGuestLevelEnabled : null;
                LiveData minGuestLevelEnabledData = minGuestLevelEnabled != null ? (MutableLiveData) minGuestLevelEnabled.liveData : null;
                updateLiveDataRegistration(30, minGuestLevelEnabledData);
                minGuestLevelVisible = ViewDataBinding.safeUnbox(minGuestLevelEnabledData != null ? (Boolean) minGuestLevelEnabledData.getValue() : null);
            } else {
                minGuestLevelVisible = false;
            }

            if ((pendingFlags & 0x1810000000L) != 0L) {
                ObservableData hostVerifiedSettingEnabled = viewModel != null ? viewModel.hostVerifiedSettingEnabled : null;
                LiveData hostVerifiedSettingData = hostVerifiedSettingEnabled != null ? (MutableLiveData) hostVerifiedSettingEnabled.liveData : null;
                updateLiveDataRegistration(28, hostVerifiedSettingData);
                hostVerifiedSettingVisible = ViewDataBinding.safeUnbox(hostVerifiedSettingData != null ? (Boolean) hostVerifiedSettingData.getValue() : null);
            } else {
                hostVerifiedSettingVisible = false;
            }

            if ((pendingFlags & 0x1800000010L) != 0L) {
                ObservableData hostRatingMaxLabel = viewModel != null ? viewModel.hostRatingMaxLabel : null;
                LiveData hostRatingMaxLabelData = hostRatingMaxLabel != null ? (MutableLiveData) hostRatingMaxLabel.liveData : null;
                updateLiveDataRegistration(4, hostRatingMaxLabelData);
                hostRatingMaxLabelValue = hostRatingMaxLabelData != null ? (StringDesc) hostRatingMaxLabelData.getValue() : null;
            } else {
                hostRatingMaxLabelValue = null;
            }

            if ((pendingFlags & 0x1800000008L) != 0L) {
                // The view model exposes a different LiveData type here; ld() yields the androidx
                // LiveData that the registration and getValue need.
                dev.icerock.moko.mvvm.livedata.LiveData displayGuestSettings = viewModel != null ? viewModel.getDisplayGuestSettings() : null;
                LiveData displayGuestSettingsData = displayGuestSettings != null ? displayGuestSettings.ld() : null;
                updateLiveDataRegistration(3, displayGuestSettingsData);
                guestSettingsVisible = ViewDataBinding.safeUnbox(displayGuestSettingsData != null ? (Boolean) displayGuestSettingsData.getValue() : null);
            } else {
                guestSettingsVisible = false;
            }

            if ((pendingFlags & 0x1800080000L) != 0L) {
                ObservableData<ResourceStringDesc> weatherBoostText = viewModel != null ? viewModel.weatherBoostText : null;
                LiveData<ResourceStringDesc> weatherBoostData = weatherBoostText != null ? weatherBoostText.getLiveData() : null;
                updateLiveDataRegistration(19, weatherBoostData);
                weatherBoostValue = weatherBoostData != null ? weatherBoostData.getValue() : null;
            } else {
                weatherBoostValue = null;
            }

            if ((pendingFlags & 0x1800000020L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData displayHostSettings = viewModel != null ? viewModel.getDisplayHostSettings() : null;
                LiveData displayHostSettingsData = displayHostSettings != null ? displayHostSettings.ld() : null;
                updateLiveDataRegistration(5, displayHostSettingsData);
                hostSettingsVisible = ViewDataBinding.safeUnbox(displayHostSettingsData != null ? (Boolean) displayHostSettingsData.getValue() : null);
            } else {
                hostSettingsVisible = false;
            }

            if ((pendingFlags & 0x1800000400L) != 0L) {
                ObservableData<StringDesc> minGuestLevelText = viewModel != null ? viewModel.minGuestLevelText : null;
                LiveData<StringDesc> minGuestLevelData = minGuestLevelText != null ? minGuestLevelText.getLiveData() : null;
                updateLiveDataRegistration(10, minGuestLevelData);
                minGuestLevelValue = minGuestLevelData != null ? minGuestLevelData.getValue() : null;
            } else {
                minGuestLevelValue = null;
            }

            if ((pendingFlags & 0x1800004000L) != 0L) {
                ObservableData minGuestRatingEnabled = viewModel != null ? viewModel.minGuestRatingEnabled : null;
                LiveData minGuestRatingData = minGuestRatingEnabled != null ? (MutableLiveData) minGuestRatingEnabled.liveData : null;
                updateLiveDataRegistration(14, minGuestRatingData);
                minGuestRatingValue = minGuestRatingData != null ? (Boolean) minGuestRatingData.getValue() : null;
            } else {
                minGuestRatingValue = null;
            }

            if ((pendingFlags & 0x1800000004L) != 0L) {
                ObservableData hostRatingMinLabel = viewModel != null ? viewModel.hostRatingMinLabel : null;
                LiveData hostRatingMinLabelData = hostRatingMinLabel != null ? (MutableLiveData) hostRatingMinLabel.liveData : null;
                updateLiveDataRegistration(2, hostRatingMinLabelData);
                hostRatingMinLabelValue = hostRatingMinLabelData != null ? (StringDesc) hostRatingMinLabelData.getValue() : null;
            } else {
                hostRatingMinLabelValue = null;
            }

            if ((pendingFlags & 0x1800008000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> selectedPokemonName = viewModel != null ? viewModel.getSelectedPokemonName() : null;
                LiveData<StringDesc> selectedPokemonData = selectedPokemonName != null ? selectedPokemonName.ld() : null;
                updateLiveDataRegistration(15, selectedPokemonData);
                pokemonValue = selectedPokemonData != null ? selectedPokemonData.getValue() : null;
            } else {
                pokemonValue = null;
            }

            if ((pendingFlags & 0x1802000000L) != 0L) {
                // Read from hasMinimumGuestRating under local field 25, this value ends up in
                // maxLevelField.setEnabled, the same LiveData that subtitlePropertyListener writes
                // to.
                dev.icerock.moko.mvvm.livedata.LiveData hasMaxHostRating = viewModel != null ? viewModel.getHasMinimumGuestRating() : null;
                LiveData hasMaxHostRatingData = hasMaxHostRating != null ? hasMaxHostRating.ld() : null;
                updateLiveDataRegistration(25, hasMaxHostRatingData);
                maxHostRatingValue = hasMaxHostRatingData != null ? (Boolean) hasMaxHostRatingData.getValue() : null;
            } else {
                maxHostRatingValue = null;
            }

            if ((pendingFlags & 0x1800000800L) != 0L) {
                ObservableData<ResourceStringDesc> gymTeamText = viewModel != null ? viewModel.gymTeamText : null;
                LiveData<ResourceStringDesc> gymTeamData = gymTeamText != null ? gymTeamText.getLiveData() : null;
                updateLiveDataRegistration(11, gymTeamData);
                gymTeamValue = gymTeamData != null ? gymTeamData.getValue() : null;
            } else {
                gymTeamValue = null;
            }

            if ((pendingFlags & 0x1800000200L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData gymTeamEnabled = viewModel != null ? viewModel.getGymTeamEnabled() : null;
                LiveData gymTeamEnabledData = gymTeamEnabled != null ? gymTeamEnabled.ld() : null;
                updateLiveDataRegistration(9, gymTeamEnabledData);
                gymTeamVisible = ViewDataBinding.safeUnbox(gymTeamEnabledData != null ? (Boolean) gymTeamEnabledData.getValue() : null);
            } else {
                gymTeamVisible = false;
            }

            if ((pendingFlags & 0x1800000001L) != 0L) {
                ObservableData hostRatingSettingEnabled = viewModel != null ? viewModel.hostRatingSettingEnabled : null;
                LiveData hostRatingSettingData = hostRatingSettingEnabled != null ? (MutableLiveData) hostRatingSettingEnabled.liveData : null;
                updateLiveDataRegistration(0, hostRatingSettingData);
                hostRatingSettingVisible = ViewDataBinding.safeUnbox(hostRatingSettingData != null ? (Boolean) hostRatingSettingData.getValue() : null);
            } else {
                hostRatingSettingVisible = false;
            }

            if ((pendingFlags & 0x1800000080L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData weatherBoostEnabled = viewModel != null ? viewModel.getWeatherBoostEnabled() : null;
                LiveData weatherBoostEnabledData = weatherBoostEnabled != null ? weatherBoostEnabled.ld() : null;
                updateLiveDataRegistration(7, weatherBoostEnabledData);
                weatherBoostVisible = ViewDataBinding.safeUnbox(weatherBoostEnabledData != null ? (Boolean) weatherBoostEnabledData.getValue() : null);
            } else {
                weatherBoostVisible = false;
            }

            if ((pendingFlags & 0x1808000000L) != 0L) {
                ObservableData hasHostRatingFilter = viewModel != null ? viewModel.hasHostRatingFilter : null;
                // The LiveData itself, not its value, is kept, because regionSpinner.setChecked
                // receives the whole MutableLiveData; the value read below is not passed on.
                hostRatingFilterData = hasHostRatingFilter != null ? (MutableLiveData) hasHostRatingFilter.liveData : null;
                updateLiveDataRegistration(27, hostRatingFilterData);
                if (hostRatingFilterData != null) {
                    Boolean hostRatingFilterValue = (Boolean) hostRatingFilterData.getValue();
                }
            } else {
                hostRatingFilterData = null;
            }

            if ((pendingFlags & 0x1800000002L) != 0L) {
                ObservableData hostRatingLabel = viewModel != null ? viewModel.hostRatingLabel : null;
                LiveData hostRatingLabelData = hostRatingLabel != null ? (MutableLiveData) hostRatingLabel.liveData : null;
                updateLiveDataRegistration(1, hostRatingLabelData);
                hostRatingLabelValue = hostRatingLabelData != null ? (StringDesc) hostRatingLabelData.getValue() : null;
            } else {
                hostRatingLabelValue = null;
            }

            if ((pendingFlags & 0x1a00000000L) != 0L) {
                ObservableData verifiedHostsOnly = viewModel != null ? viewModel.verifiedHostsOnly : null;
                // Same as the host rating filter: typeSpinner.setChecked receives the
                // MutableLiveData for verifiedHostsOnly, observed as local field 33.
                verifiedHostsOnlyData = verifiedHostsOnly != null ? (MutableLiveData) verifiedHostsOnly.liveData : null;
                updateLiveDataRegistration(33, verifiedHostsOnlyData);
                if (verifiedHostsOnlyData != null) {
                    Boolean verifiedHostsOnlyValue = (Boolean) verifiedHostsOnlyData.getValue();
                }
            } else {
                verifiedHostsOnlyData = null;
            }

            if ((pendingFlags & 0x1800001000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData roomCapacityEnabled = viewModel != null ? viewModel.getRoomCapacityEnabled() : null;
                LiveData roomCapacityEnabledData = roomCapacityEnabled != null ? roomCapacityEnabled.ld() : null;
                updateLiveDataRegistration(12, roomCapacityEnabledData);
                roomCapacityVisible = ViewDataBinding.safeUnbox(roomCapacityEnabledData != null ? (Boolean) roomCapacityEnabledData.getValue() : null);
            } else {
                roomCapacityVisible = false;
            }

            if ((pendingFlags & 0x1800100000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData minHostRatingLabel = viewModel != null ? viewModel.getMinHostRatingLabel() : null;
                LiveData minHostRatingLabelData = minHostRatingLabel != null ? minHostRatingLabel.ld() : null;
                updateLiveDataRegistration(20, minHostRatingLabelData);
                minHostRatingLabelValue = minHostRatingLabelData != null ? (StringDesc) minHostRatingLabelData.getValue() : null;
            } else {
                minHostRatingLabelValue = null;
            }
        } else {
            hostRatingFilterData = null;
            gymTeamVisible = false;
            minGuestLevelValue = null;
            gymTeamValue = null;
            hostRatingSettingVisible = false;
            hostVerifiedSettingVisible = false;
            guestSettingVisible = false;
            minGuestLevelVisible = false;
            roomCapacityVisible = false;
            weatherBoostVisible = false;
            guestSettingsVisible = false;
            hostSettingsVisible = false;
            minHostRatingLabelValue = null;
            minGuestRatingValue = null;
            hostRatingMinLabelValue = null;
            hostRatingMaxLabelValue = null;
            maxHostRatingValue = null;
            hostRatingLabelValue = null;
            verifiedHostsOnlyData = null;
            onlyVerifiedHostsValue = null;
            pokemonValue = null;
            roomCapacityValue = null;
            tierValue = null;
            weatherBoostValue = null;
        }

        // Attaches the click callbacks by id, static titles, icons and header texts, and the
        // inverse listeners; it runs only on a full rebind, so these stay in place across later
        // passes.
        if (initialBinding) {
            sortOptionsView.getRoot().setOnClickListener(this.callback2);
            sortOptionsView.setIcon(gymTeamIcon);
            sortOptionsView.setTitle(gymTeamTitle);
            regionSpinner.setIcon(hostRatingFilterIcon);
            regionSpinner.setTitle(hostRatingFilterTitle);
            dateRangeView.getRoot().setOnClickListener(this.callback3);
            // dateRangeView's root is forced enabled on each full rebind, independent of any view
            // model value.
            dateRangeView.setShowDivider(false);
            dateRangeView.setTitle(minGuestLevelTitle);
            dateRangeView.getRoot().setEnabled(true);
            dateRangeView.setIcon(minGuestLevelIcon);
            dateRangeView.setHint(minGuestLevelHint);
            minLevelField.setShowDivider(false);
            // The three switch rows (minLevelField, maxLevelField, raidTypeField) are made
            // toggleable and get inverse listeners, which is what makes their enabled state
            // two-way.
            Boolean toggleable = Boolean.TRUE;
            minLevelField.setToggleable(toggleable);
            minLevelField.setIcon(minLevelIcon);
            // The first argument is the listener attached last time (null on the first pass) and
            // the second the one to attach; both fields are made equal at the end of the pass.
            ViewDataBinding.setBindingInverseListener(minLevelField, this.dataInverseListener, this.dataPropertyListener);
            this.maxLevelField.setShowDivider(false);
            this.maxLevelField.setToggleable(toggleable);
            this.maxLevelField.setIcon(maxLevelIcon);
            ViewDataBinding.setBindingInverseListener(this.maxLevelField, this.subtitleInverseListener, this.subtitlePropertyListener);
            typeSpinner.setIcon(verifiedHostsOnlyIcon);
            typeSpinner.setTitle(verifiedHostsOnlyTitle);
            raidTypeField.setShowDivider(false);
            raidTypeField.setTitle(onlyVerifiedHostsTitle);
            raidTypeField.setToggleable(toggleable);
            raidTypeField.setIcon(onlyVerifiedHostsIcon);
            ViewDataBinding.setBindingInverseListener(raidTypeField, this.filterInverseListener, this.filterPropertyListener);
            raidTypeField.setSubtitle(onlyVerifiedHostsSubtitle);
            rarityChip.getRoot().setOnClickListener(this.callback4);
            rarityChip.setIcon(pokemonIcon);
            rarityChip.setTitle(pokemonTitle);
            this.teamChip.getRoot().setOnClickListener(this.callback1);
            this.teamChip.setIcon(roomCapacityIcon);
            this.teamChip.setTitle(roomCapacityTitle);
            resetButton.getRoot().setOnClickListener(this.callback5);
            resetButton.setIcon(tierIcon);
            resetButton.setTitle(tierTitle);
            applyButton.getRoot().setOnClickListener(this.callback6);
            applyButton.setIcon(weatherBoostIcon);
            applyButton.setTitle(weatherBoostTitle);
            // Header texts go to plain TextViews through a binding adapter rather than an included
            // row.
            WidgetBindingAdaptersKt.setTextValue(summaryView, guestSettingsHeader);
            WidgetBindingAdaptersKt.setTextValue(countView, hostSettingsHeader);
            WidgetBindingAdaptersKt.setTextValue(hintView, filterHint);
        }

        // From here each write runs only when its own bit, bit 35 or bit 36 is set; e.g. a change
        // of gymTeamText sets bit 11 (2048) through onFieldChange and only the sortOptionsView
        // subtitle is rewritten.
        if ((pendingFlags & 0x1800000800L) != 0L) {
            sortOptionsView.setSubtitle(gymTeamValue);
        }

        if ((pendingFlags & 0x1800000200L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(sortOptionsView.getRoot(), gymTeamVisible);
        }

        if ((pendingFlags & 0x1808000000L) != 0L) {
            // regionSpinner shows the host rating filter switch; it is given the LiveData so the
            // row can read and write it itself.
            regionSpinner.setChecked(hostRatingFilterData);
        }

        if ((pendingFlags & 0x1800000400L) != 0L) {
            dateRangeView.setValue(minGuestLevelValue);
        }

        if ((pendingFlags & 0x1840000000L) != 0L) {
            // Visibility and value of the same row are separate writes with separate masks, so a
            // visibility change does not rewrite the value.
            ViewBindingAdaptersKt.setVisibleIf(dateRangeView.getRoot(), minGuestLevelVisible);
        }

        if ((pendingFlags & 0x1800100000L) != 0L) {
            minLevelField.setTitle(minHostRatingLabelValue);
        }

        if ((pendingFlags & 0x1800004000L) != 0L) {
            // Receives the Boolean, possibly null, from minGuestRatingEnabled, the same LiveData
            // dataPropertyListener updates when the row is toggled.
            minLevelField.setEnabled(minGuestRatingValue);
        }

        if ((pendingFlags & 0x1800000004L) != 0L) {
            minLevelField.setSubtitle(hostRatingMinLabelValue);
        }

        if ((pendingFlags & 0x1880000000L) != 0L) {
            // minLevelField's visibility follows guestSettingEnabled (local field 31), while its
            // title, subtitle and enabled state come from three other LiveData values.
            ViewBindingAdaptersKt.setVisibleIf(minLevelField.getRoot(), guestSettingVisible);
        }

        if ((pendingFlags & 0x1800000010L) != 0L) {
            this.maxLevelField.setTitle(hostRatingMaxLabelValue);
        }

        if ((pendingFlags & 0x1802000000L) != 0L) {
            this.maxLevelField.setEnabled(maxHostRatingValue);
        }

        if ((pendingFlags & 0x1800000002L) != 0L) {
            this.maxLevelField.setSubtitle(hostRatingLabelValue);
        }

        if ((pendingFlags & 0x1810000000L) != 0L) {
            // maxLevelField is shown or hidden by hostVerifiedSettingEnabled (local field 28).
            ViewBindingAdaptersKt.setVisibleIf(this.maxLevelField.getRoot(), hostVerifiedSettingVisible);
        }

        if ((pendingFlags & 0x1a00000000L) != 0L) {
            typeSpinner.setChecked(verifiedHostsOnlyData);
        }

        if ((pendingFlags & 0x1801000000L) != 0L) {
            raidTypeField.setEnabled(onlyVerifiedHostsValue);
        }

        if ((pendingFlags & 0x1800000001L) != 0L) {
            // raidTypeField's visibility follows hostRatingSettingEnabled (local field 0), its
            // enabled state onlyVerifiedHostsEnabled (local field 24).
            ViewBindingAdaptersKt.setVisibleIf(raidTypeField.getRoot(), hostRatingSettingVisible);
        }

        if ((pendingFlags & 0x1800008000L) != 0L) {
            rarityChip.setSubtitle(pokemonValue);
        }

        if ((pendingFlags & 0x1804000000L) != 0L) {
            this.teamChip.setSubtitle(roomCapacityValue);
        }

        if ((pendingFlags & 0x1800001000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.teamChip.getRoot(), roomCapacityVisible);
        }

        if ((pendingFlags & 0x1820000000L) != 0L) {
            resetButton.setSubtitle(tierValue);
        }

        if ((pendingFlags & 0x1800080000L) != 0L) {
            applyButton.setSubtitle(weatherBoostValue);
        }

        if ((pendingFlags & 0x1800000080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(applyButton.getRoot(), weatherBoostVisible);
        }

        if ((pendingFlags & 0x1800000008L) != 0L) {
            // summaryView and countView are the header texts; they are hidden when
            // displayGuestSettings or displayHostSettings is false or missing.
            ViewBindingAdaptersKt.setVisibleIf(summaryView, guestSettingsVisible);
        }

        if ((pendingFlags & 0x1800000020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(countView, hostSettingsVisible);
        }

        // Recording the attached listeners only after they were passed above means the next full
        // rebind passes the same object as old and new.
        if (initialBinding) {
            this.dataInverseListener = this.dataPropertyListener;
            this.subtitleInverseListener = this.subtitlePropertyListener;
            this.filterInverseListener = this.filterPropertyListener;
        }

        // Included bindings run after this binding has set their variables, so every row shows the
        // new values within the same pass.
        executeBindingsOn(rarityChip);
        executeBindingsOn(resetButton);
        executeBindingsOn(teamChip);
        executeBindingsOn(sortOptionsView);
        executeBindingsOn(applyButton);
        executeBindingsOn(typeSpinner);
        executeBindingsOn(regionSpinner);
        executeBindingsOn(maxLevelField);
        executeBindingsOn(raidTypeField);
        executeBindingsOn(minLevelField);
        executeBindingsOn(dateRangeView);
    }

    /**
     * Reports pending work from this binding's own bits first, then asks each included row in turn
     * and stops at the first one that has work.
     */
    @Override
    public boolean hasPendingBindings() {

        // Reading dirtyFlags under the lock gives a consistent view against writers on other
        // threads.
        synchronized (this) {
            long pending = this.dirtyFlags;

            if (pending != 0L) {
                return true;
            }
        }

        if ((this.rarityChip.hasPendingBindings())) {
            return true;
        } else if ((this.resetButton.hasPendingBindings())) {
            return true;
        } else if ((this.teamChip.hasPendingBindings())) {
            return true;
        } else if ((this.sortOptionsView.hasPendingBindings())) {
            return true;
        } else if ((this.applyButton.hasPendingBindings())) {
            return true;
        } else if ((this.typeSpinner.hasPendingBindings())) {
            return true;
        } else if ((this.regionSpinner.hasPendingBindings())) {
            return true;
        } else if ((this.maxLevelField.hasPendingBindings())) {
            return true;
        } else if ((this.raidTypeField.hasPendingBindings())) {
            return true;
        } else if ((this.minLevelField.hasPendingBindings())) {
            return true;
        } else if ((this.dateRangeView.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with bit 36 alone; every mask in executeBindings contains bit 36,
     * so the next pass recomputes every value and rebinds the static parts.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 68719476736L;
        }
        // Each included row is invalidated too, since its own bindings would otherwise not rerun
        // in the next pass.
        this.rarityChip.invalidateAll();
        this.resetButton.invalidateAll();
        this.teamChip.invalidateAll();
        this.sortOptionsView.invalidateAll();
        this.applyButton.invalidateAll();
        this.typeSpinner.invalidateAll();
        this.regionSpinner.invalidateAll();
        this.maxLevelField.invalidateAll();
        this.raidTypeField.invalidateAll();
        this.minLevelField.invalidateAll();
        this.dateRangeView.invalidateAll();
        // Schedules the pass instead of running it here, so several invalidations before the next
        // frame lead to one pass.
        requestRebind();
    }

    /**
     * Called when an observed object changes; local field id n sets bit 1 << n, e.g. id 31 sets
     * 2147483648, which the masks 0x1880000000 test to update minLevelField's visibility.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = true;
        Object xmlId;

        switch (localFieldId) {

            case 31:
                xmlId = (LiveData) object;
                // Only fieldId 0, a change of the whole object, marks the field dirty; any other
                // field id returns false and schedules nothing.
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 2147483648L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            // Ids 34, 32, 23, 22, 21, 18, 17, 16, 13, 8 and 6 come from included row bindings, not
            // LiveData, and use the same bit rule.
            case 34:
                xmlId = (SwitchItemBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 17179869184L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 33:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 8589934592L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 30:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 1073741824L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 32:
                xmlId = (ProfileDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 4294967296L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 29:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 536870912L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 28:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 268435456L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 27:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 134217728L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 26:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 67108864L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 25:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 33554432L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 24:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 16777216L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 23:
                xmlId = (ProfileDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 8388608L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 22:
                xmlId = (ProfileDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 4194304L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 21:
                xmlId = (ProfileDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 2097152L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 20:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 1048576L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 19:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 524288L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 18:
                xmlId = (RaidDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 262144L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 17:
                xmlId = (SwitchItemBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 131072L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 16:
                xmlId = (ProfileDetailBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 65536L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 15:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 32768L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 14:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 16384L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 13:
                xmlId = (SettingsSwitchBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 8192L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 12:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 11:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 2048L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 10:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 9:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 8:
                xmlId = (SwitchItemBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 7:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 6:
                xmlId = (SettingsSwitchBinding) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 5:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 4:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 3:
                xmlId = (MutableLiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 2:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 1:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    returnValue = false;
                }
                break;

            case 0:
                xmlId = (LiveData) object;
                if ((fieldId == 0)) {

                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    returnValue = false;
                }
                break;
            // An id outside 0 to 34 is not observed by this binding and is reported as not
            // handled.
            default:
                return false;
        }
        return returnValue;
    }

    /**
     * Passing the owner down lets LiveData observed inside each included row follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rarityChip.setLifecycleOwner(lifecycleOwner);
        this.resetButton.setLifecycleOwner(lifecycleOwner);
        this.teamChip.setLifecycleOwner(lifecycleOwner);
        this.sortOptionsView.setLifecycleOwner(lifecycleOwner);
        this.applyButton.setLifecycleOwner(lifecycleOwner);
        this.typeSpinner.setLifecycleOwner(lifecycleOwner);
        this.regionSpinner.setLifecycleOwner(lifecycleOwner);
        this.maxLevelField.setLifecycleOwner(lifecycleOwner);
        this.raidTypeField.setLifecycleOwner(lifecycleOwner);
        this.minLevelField.setLifecycleOwner(lifecycleOwner);
        this.dateRangeView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 62 is the only one accepted; it stores the view model and sets bit 35, which
     * every mask in executeBindings contains, so all LiveData are re-read and re-registered
     * against the new object.
     */
    @Override
    public boolean setVariable(int position, @Nullable Object object) {
        boolean returnValue;

        if ((62 == position)) {
            this.viewModel = (ActiveRaidsFilterViewModel) object;

            synchronized (this) {
                this.dirtyFlags |= 34359738368L;
            }

            // Notifies observers of property 62 and then asks for a rebind so the views pick up
            // the new view model.
            this.notifyPropertyChanged(62);
            super.requestRebind();
            returnValue = true;
        } else {
            // Any other variable id is left unchanged and reported as not set.
            returnValue = false;
        }
        return returnValue;
    }
}
