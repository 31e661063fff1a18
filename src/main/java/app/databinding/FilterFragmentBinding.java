/*
 * Connects the filter screen's views to a FilterViewModel in both directions. executeBindings
 * reads the view model's LiveData into text fields, check boxes, hints and visibility. Three
 * inverse listeners write the level text and both check box states back, and click listeners turn
 * taps into view model events. The long mask dirtyFlags records what changed: bits 0 to 16 are set
 * by onFieldChange for each observed LiveData, bit 17 by setVariable and bit 18 by invalidateAll.
 * Each executeBindings pass takes and clears that mask, refreshes only the views whose bits are
 * set, and the submit tap builds a SearchFilter, optionally saves it and reloads the searcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.icons.StringIds;
import app.model.PokemonItem;
import app.model.SearchFilter;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.ui.pokemon.PokemonSelectionViewModel;
import me.pokemate.generated.callback.OnClickListener;
import filter.ui.FilterViewModel;
import filter.ui.ActiveFilterChecker;
import location.select.LocationSelectionState;
import me.dravomex.design.PrimaryButton;
import me.dravomex.metadata.MoveItem;
import me.dravomex.metadata.PokemonEvent;
import me.dravomex.metadata.PokemonVariant;
import me.dravomex.network.model.LocationItem;
import me.dravomex.publish.filter.OnCaughtDateFieldClicked;
import me.dravomex.publish.filter.OnChargedMoveFieldClicked;
import me.dravomex.publish.filter.OnCityFieldClicked;
import me.dravomex.publish.filter.OnCountryFieldClicked;
import me.dravomex.publish.filter.OnFastMoveFieldClicked;
import me.dravomex.publish.filter.OnFilterButtonClicked;
import me.dravomex.publish.filter.OnPokemonEventFieldClicked;
import me.dravomex.publish.filter.OnPokemonFieldClicked;
import me.dravomex.publish.filter.OnPokemonVariantFieldClicked;
import me.dravomex.publish.filter.OnStateFieldClicked;
import me.pokemate.R;
import dev.icerock.moko.resources.StringResource;
import search.TradeRequestSearcher;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

/**
 * Takes submitButton, toolbar, the scroll view, the ad container and ten TextInputLayout fields
 * from FormInputsBinding and adds twelve inputs of its own; implementing OnClickListener.Listener
 * is what lets the ten click listeners reach _internalCallbackOnClick.
 */
public class FilterFragmentBinding extends FormInputsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // 27 is the number of slots mapBindings fills; slot 0, the root, includes
        // view_bound_toolbar, whose binding lands in slot 25.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        INCLUDES.setIncludes(0, new String[]{"view_bound_toolbar"}, new int[]{25}, new int[]{R.layout.view_bound_toolbar});
        // Views with no binding expressions are still looked up by id: vgAdContainer goes to slot
        // 24 and svFilter to slot 26, and both are handed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vgAdContainer, 24);
        VIEW_IDS.put(R.id.svFilter, 26);
    }

    @NonNull
    public final TextInputEditText variantField;
    @NonNull
    public final TextInputEditText eventField;
    @NonNull
    public final TextInputEditText levelField;
    @NonNull
    public final TextInputEditText fastMoveField;
    @NonNull
    public final TextInputEditText chargedMoveField;
    @NonNull
    public final TextInputEditText countryField;
    @NonNull
    public final TextInputEditText caughtDateField;
    @NonNull
    public final CheckBox shinyCheckBox;
    @NonNull
    public final CheckBox enabledCheckBox;
    @NonNull
    public final TextInputEditText stateField;
    @NonNull
    public final TextInputEditText cityField;
    @NonNull
    public final TextInputEditText pokemonField;
    /**
     * The ten click listeners are created once in the constructor and attached to their views only
     * during a full rebind in executeBindings.
     */
    @Nullable
    public final View.OnClickListener variantClickListener;
    @Nullable
    public final View.OnClickListener eventClickListener;
    @Nullable
    public final View.OnClickListener applyClickListener;
    @Nullable
    public final View.OnClickListener cityClickListener;
    @Nullable
    public final View.OnClickListener pokemonClickListener;
    @Nullable
    public final View.OnClickListener caughtDateClickListener;
    @Nullable
    public final View.OnClickListener countryClickListener;
    @Nullable
    public final View.OnClickListener stateClickListener;
    @Nullable
    public final View.OnClickListener fastMoveClickListener;
    @Nullable
    public final View.OnClickListener chargedMoveClickListener;

    // Writes the level typed by the user back into viewModel.getLevel()
    public InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored as typed even if it is not a number; parsing happens only when
            // the submit button is pressed, in case 10.
            String textString = TextViewBindingAdapter.getTextString(levelField);
            FilterViewModel viewModel = FilterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableData<String> levelGet = viewModel.getLevel();
                if (levelGet != null) {
                    // The liveData field is cast to MutableLiveData because only that type exposes
                    // setValue; each null check turns the write into a no-op while the view model
                    // or its data is missing, for example before setVariable has run.
                    MutableLiveData liveData = (MutableLiveData) levelGet.liveData;
                    if (liveData != null) {
                        liveData.setValue(textString);
                    }
                }
            }
        }
    };
    // Writes the shiny check box state back into viewModel.getShinyOnly()
    public InverseBindingListener inverseShinyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box state after the change, so the view model receives the new value.
            boolean shinyOnly = shinyCheckBox.isChecked();
            FilterViewModel viewModel = FilterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableData<Boolean> shinyOnlyGet = viewModel.getShinyOnly();
                if (shinyOnlyGet != null) {
                    MutableLiveData liveData = (MutableLiveData) shinyOnlyGet.liveData;
                    if (liveData != null) {
                        liveData.setValue(shinyOnly);
                    }
                }
            }
        }
    };
    // Writes the second check box state back into viewModel.getHasActiveFilters()
    public InverseBindingListener inverseEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasActiveFilters = enabledCheckBox.isChecked();
            FilterViewModel viewModel = FilterFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableData<Boolean> hasActiveFiltersGet = viewModel.getHasActiveFilters();
                if (hasActiveFiltersGet != null) {
                    MutableLiveData liveData = (MutableLiveData) hasActiveFiltersGet.liveData;
                    if (liveData != null) {
                        liveData.setValue(hasActiveFilters);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit 0x40000 before any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public FilterFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 27-slot array with the views and included binding
        // found through layout tags, INCLUDES and VIEW_IDS; the private constructor then unpacks
        // that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData fields this binding observes, matching localFieldId 0 to 16
        // in onFieldChange and updateLiveDataRegistration; the slot order passed here must match
        // the parameter order of FormInputsBinding's constructor.
        super(bindingComponent, root, 17
                , (PrimaryButton) bindings[23]
                , (ScrollView) bindings[26]
                , (ToolbarBinding) bindings[25]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[9]
                , (View) bindings[24]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.variantField = (TextInputEditText) bindings[10];
        this.variantField.setTag(null);
        this.eventField = (TextInputEditText) bindings[12];
        this.eventField.setTag(null);
        this.levelField = (TextInputEditText) bindings[14];
        this.levelField.setTag(null);
        this.fastMoveField = (TextInputEditText) bindings[16];
        this.fastMoveField.setTag(null);
        this.chargedMoveField = (TextInputEditText) bindings[18];
        this.chargedMoveField.setTag(null);
        this.countryField = (TextInputEditText) bindings[2];
        this.countryField.setTag(null);
        this.caughtDateField = (TextInputEditText) bindings[20];
        this.caughtDateField.setTag(null);
        this.shinyCheckBox = (CheckBox) bindings[21];
        this.shinyCheckBox.setTag(null);
        this.enabledCheckBox = (CheckBox) bindings[22];
        this.enabledCheckBox.setTag(null);
        this.stateField = (TextInputEditText) bindings[4];
        this.stateField.setTag(null);
        this.cityField = (TextInputEditText) bindings[6];
        this.cityField.setTag(null);
        this.pokemonField = (TextInputEditText) bindings[8];
        this.pokemonField.setTag(null);
        // Registers toolbar as a child binding so it is tracked along with this one.
        setContainedBinding(this.toolbar);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.zipLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.notesLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        variantClickListener = new OnClickListener(this, 5);
        eventClickListener = new OnClickListener(this, 6);
        applyClickListener = new OnClickListener(this, 10);
        cityClickListener = new OnClickListener(this, 3);
        pokemonClickListener = new OnClickListener(this, 4);
        caughtDateClickListener = new OnClickListener(this, 9);
        countryClickListener = new OnClickListener(this, 1);
        stateClickListener = new OnClickListener(this, 2);
        fastMoveClickListener = new OnClickListener(this, 7);
        chargedMoveClickListener = new OnClickListener(this, 8);
        // Sets only the full-rebind bit, so the first pass attaches listeners, texts and hints and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case copies this.viewModel into a local once and does nothing while it is null, so
        // a tap before setVariable is ignored.
        switch (sourceId) {
            case 1: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(OnCountryFieldClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Choosing a state needs a country: with no origin location the tap dispatches
                    // nothing.
                    LocationItem originLocation = viewModel.getFilterPrefs().getOriginLocation();
                    if (originLocation != null) {
                        viewModel.getEvents().dispatchEvent(new OnStateFieldClicked(originLocation));
                    }
                }
                break;
            }
            case 3: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Choosing a city needs both an origin and a destination; if either is null
                    // the tap does nothing.
                    LocationSelectionState filterPrefs = viewModel.getFilterPrefs();
                    LocationItem originLocation = filterPrefs.getOriginLocation();
                    if (originLocation != null) {
                        LocationItem destinationLocation = filterPrefs.getDestinationLocation();
                        if (destinationLocation != null) {
                            viewModel.getEvents().dispatchEvent(new OnCityFieldClicked(originLocation, destinationLocation));
                        }
                    }
                }
                break;
            }
            case 4: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(OnPokemonFieldClicked.INSTANCE);
                }
                break;
            }
            case 5: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The variant and event pickers open only for a chosen Pokemon; a null from
                    // getSelectedDefinition ignores the tap.
                    PokemonItem selectedDefinition = viewModel.getNameResolver().getSelectedDefinition();
                    if (selectedDefinition != null) {
                        viewModel.getEvents().dispatchEvent(new OnPokemonVariantFieldClicked(selectedDefinition));
                    }
                }
                break;
            }
            case 6: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PokemonItem selectedDefinition = viewModel.getNameResolver().getSelectedDefinition();
                    if (selectedDefinition != null) {
                        viewModel.getEvents().dispatchEvent(new OnPokemonEventFieldClicked(selectedDefinition));
                    }
                }
                break;
            }
            case 7: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(OnFastMoveFieldClicked.INSTANCE);
                }
                break;
            }
            case 8: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(OnChargedMoveFieldClicked.INSTANCE);
                }
                break;
            }
            case 9: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(OnCaughtDateFieldClicked.INSTANCE);
                }
                break;
            }
            case 10: {
                FilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Level parsing, traced: "25.5" becomes 25.5; "abc" throws
                    // NumberFormatException, which is caught; a null text skips parsing. In the
                    // last two cases level stays null, so the filter has no level and no "level"
                    // key is saved.
                    String levelText = viewModel.getLevel().getValue();
                    Double level = null;
                    if (levelText != null) {
                        try {
                            level = Double.parseDouble(levelText);
                        } catch (Exception ignored) {
                            // a level that is not a number is left out of the filter
                        }
                    }
                    // Country, state and city are the origin, destination and current locations of
                    // getFilterPrefs, in that order; the same values feed SearchFilter and the
                    // saved keys.
                    LocationSelectionState filterPrefs = viewModel.getFilterPrefs();
                    LocationItem country = filterPrefs.getOriginLocation();
                    LocationItem state = filterPrefs.getDestinationLocation();
                    LocationItem city = filterPrefs.getCurrentLocation();
                    PokemonSelectionViewModel nameResolver = viewModel.getNameResolver();
                    PokemonItem pokemon = nameResolver.getSelectedDefinition();
                    PokemonVariant variant = nameResolver.getSelectedVariant();
                    PokemonEvent event = nameResolver.getSelectedEvent();
                    MoveItem fastMove = viewModel.fastMove;
                    MoveItem chargedMove = viewModel.chargedMove;
                    // The value from getCityId is passed as SearchFilter's caughtDate argument and
                    // saved under caught_date_before.
                    String caughtDate = viewModel.getCityId();
                    Boolean shinyOnly = viewModel.getShinyOnly().getValue();
                    SearchFilter filter = new SearchFilter(country, state, city, pokemon, variant, event, level,
                            fastMove, chargedMove, caughtDate, shinyOnly);
                    // getHasActiveFilters holds the state of enabledCheckBox through
                    // inverseEnabledListener; when it is true the filter is saved, and otherwise
                    // stored filters are cleared.
                    if (viewModel.getHasActiveFilters().getValue().booleanValue()) {
                        // remember the filter for the next visit
                        ActiveFilterChecker store = viewModel.getFilterState();
                        // Clearing first means a key saved earlier but now null does not survive;
                        // for example, a saved city_id is dropped when no city is selected now.
                        store.getFilters().clear();
                        if (country != null) {
                            store.getFilters().putInt("country_id", country.getId());
                            // For a chosen location the id is always stored, but its name only
                            // when it is not null.
                            String countryName = country.getName();
                            if (countryName != null) {
                                store.getFilters().putString("country_name", countryName);
                            }
                        }
                        if (state != null) {
                            store.getFilters().putInt("state_id", state.getId());
                            String stateName = state.getName();
                            if (stateName != null) {
                                store.getFilters().putString("state_name", stateName);
                            }
                        }
                        if (city != null) {
                            store.getFilters().putInt("city_id", city.getId());
                            String cityName = city.getName();
                            if (cityName != null) {
                                store.getFilters().putString("city_name", cityName);
                            }
                        }
                        if (pokemon != null) {
                            store.getFilters().putInt("pokemon_dex", pokemon.getDex());
                            store.getFilters().putString("pokemon_name", pokemon.getName());
                        }
                        if (variant != null) {
                            store.getFilters().putInt("variant_id", variant.getId());
                            store.getFilters().putString("variant_name", variant.getName());
                        }
                        if (event != null) {
                            store.getFilters().putInt("event_id", event.getId());
                            store.getFilters().putString("event_name", event.getName());
                        }
                        if (level != null) {
                            // The level is narrowed to float for storage; for example 25.5 is
                            // stored as 25.5f.
                            store.getFilters().putFloat("level", (float) level.doubleValue());
                        }
                        if (fastMove != null) {
                            store.getFilters().putInt("fast_move_id", fastMove.getId());
                        }
                        if (chargedMove != null) {
                            store.getFilters().putInt("charged_move_id", chargedMove.getId());
                        }
                        if (caughtDate != null) {
                            store.getFilters().putString("caught_date_before", caughtDate);
                        }
                        // A null from getShinyOnly leaves the shiny key out entirely.
                        if (shinyOnly != null) {
                            store.getFilters().putBoolean("shiny", shinyOnly);
                        }
                    } else {
                        // When saving is off, an earlier saved filter is wiped so that it is not
                        // kept for later.
                        viewModel.getFilterState().getFilters().clear();
                    }
                    // The filter is set before both reloads so they run with the new filter
                    // already in place; OnFilterButtonClicked is dispatched last, after the
                    // searcher has been updated.
                    TradeRequestSearcher searcher = viewModel.getSearchManager();
                    searcher.setFilter(filter);
                    searcher.reloadFirstRequests();
                    searcher.reloadSecondRequests();
                    viewModel.getEvents().dispatchEvent(OnFilterButtonClicked.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the same lock that onFieldChange, setVariable and
        // invalidateAll use, so a change arriving during this pass sets a fresh bit for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterViewModel viewModel = this.viewModel;
        // texts from string resources and listeners are bound only on a full rebind
        long fullRebind = 0x40000L & dirtyFlags;
        ResourceStringDesc caughtDateHint;
        ResourceStringDesc pokemonHint;
        ResourceStringDesc cityHint;
        ResourceStringDesc shinyOnlyText;
        ResourceStringDesc countryHint;
        ResourceStringDesc stateHint;
        ResourceStringDesc submitButtonText;
        ResourceStringDesc eventHint;
        ResourceStringDesc fastMoveHint;
        ResourceStringDesc chargedMoveHint;
        ResourceStringDesc variantHint;
        ResourceStringDesc saveFilterText;
        ResourceStringDesc levelHint;
        String title;
        if (fullRebind != 0L) {
            caughtDateHint = StringResolver.resource(StringIds.INSTANCE.getCaughtDate());
            pokemonHint = StringResolver.resource(StringIds.INSTANCE.getPokemon());
            cityHint = StringResolver.resource(StringIds.INSTANCE.getCity());
            shinyOnlyText = StringResolver.resource(StringIds.INSTANCE.getShinyOnly());
            countryHint = StringResolver.resource(StringIds.INSTANCE.getCountry());
            stateHint = StringResolver.resource(StringIds.INSTANCE.getState());
            // One string key serves both the toolbar title and the submit button text; the title
            // is resolved to a String with the root's context because setTitle receives plain
            // text.
            StringResource filterKey = StringIds.INSTANCE.getFilter();
            ResourceStringDesc titleText = StringResolver.resource(filterKey);
            submitButtonText = StringResolver.resource(filterKey);
            eventHint = StringResolver.resource(StringIds.INSTANCE.getEvent());
            fastMoveHint = StringResolver.resource(StringIds.INSTANCE.getFastMove());
            chargedMoveHint = StringResolver.resource(StringIds.INSTANCE.getChargedMove());
            variantHint = StringResolver.resource(StringIds.INSTANCE.getVariant());
            saveFilterText = StringResolver.resource(StringIds.INSTANCE.getSaveFilter());
            levelHint = StringResolver.resource(StringIds.INSTANCE.getLevel());
            title = titleText.toString(getRoot().getContext());
        } else {
            // These nulls never reach a view, since every use of them sits inside the later
            // fullRebind block.
            caughtDateHint = null;
            pokemonHint = null;
            title = null;
            cityHint = null;
            shinyOnlyText = null;
            countryHint = null;
            stateHint = null;
            submitButtonText = null;
            eventHint = null;
            fastMoveHint = null;
            chargedMoveHint = null;
            variantHint = null;
            saveFilterText = null;
            levelHint = null;
        }
        boolean shinyOnlyValue;
        boolean originSelectedValue;
        String levelValue;
        boolean hasVariantsValue;
        String variantName;
        boolean hasEventsValue;
        String caughtDateName;
        String pokemonName;
        String destinationNameValue;
        boolean destinationSelectedValue;
        String currentNameValue;
        boolean hasActiveFiltersValue;
        String chargedMoveNameValue;
        String originNameValue;
        String eventName;
        String fastMoveNameValue;
        // 0x7efff covers bit 17, bit 18 and every field bit that some branch reads. Each inner
        // mask is 0x60000 plus its field's bit, so a new view model or a full rebind refreshes
        // everything. Example: level is local field 15, bit 0x8000, so its mask is 0x68000.
        if ((dirtyFlags & 0x7efffL) != 0L) {
            if ((dirtyFlags & 0x68000L) != 0L) {
                ObservableData<String> levelData = viewModel != null ? viewModel.getLevel() : null;
                LiveData levelLiveData = levelData != null ? (MutableLiveData) levelData.liveData : null;
                // Observes this LiveData under local field id 15, or drops the observation when it
                // is null; a later change comes back as onFieldChange(15, ...) and sets bit
                // 0x8000.
                updateLiveDataRegistration(15, levelLiveData);
                levelValue = levelLiveData != null ? (String) levelLiveData.getValue() : null;
            } else {
                levelValue = null;
            }
            if ((dirtyFlags & 0x605c8L) != 0L) {
                // One nameResolver lookup serves five values; the outer mask 0x605c8 is the union
                // of their bits 3, 6, 7, 8 and 10 plus 0x60000.
                PokemonSelectionViewModel nameResolver = viewModel != null ? viewModel.getNameResolver() : null;
                if ((dirtyFlags & 0x60400L) != 0L) {
                    ObservableData<Boolean> hasVariantsFlow = nameResolver != null ? nameResolver.getHasVariantsFlow() : null;
                    LiveData<Boolean> hasVariantsData = hasVariantsFlow != null ? hasVariantsFlow.getLiveData() : null;
                    updateLiveDataRegistration(10, hasVariantsData);
                    // safeUnbox turns a null Boolean into false, so the variant layout stays
                    // hidden until hasVariants has a value.
                    hasVariantsValue = ViewDataBinding.safeUnbox(hasVariantsData != null ? hasVariantsData.getValue() : null);
                } else {
                    hasVariantsValue = false;
                }
                if ((dirtyFlags & 0x60100L) != 0L) {
                    ObservableData<String> eventNameFlow = nameResolver != null ? nameResolver.getEventNameFlow() : null;
                    LiveData<String> eventNameData = eventNameFlow != null ? eventNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(8, eventNameData);
                    eventName = eventNameData != null ? eventNameData.getValue() : null;
                } else {
                    eventName = null;
                }
                if ((dirtyFlags & 0x60040L) != 0L) {
                    ObservableData<String> variantNameFlow = nameResolver != null ? nameResolver.getVariantNameFlow() : null;
                    LiveData<String> variantNameData = variantNameFlow != null ? variantNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(6, variantNameData);
                    variantName = variantNameData != null ? variantNameData.getValue() : null;
                } else {
                    variantName = null;
                }
                if ((dirtyFlags & 0x60080L) != 0L) {
                    ObservableData<Boolean> hasEventsFlow = nameResolver != null ? nameResolver.getHasEventsFlow() : null;
                    LiveData<Boolean> hasEventsData = hasEventsFlow != null ? hasEventsFlow.getLiveData() : null;
                    updateLiveDataRegistration(7, hasEventsData);
                    hasEventsValue = ViewDataBinding.safeUnbox(hasEventsData != null ? hasEventsData.getValue() : null);
                } else {
                    hasEventsValue = false;
                }
                if ((dirtyFlags & 0x60008L) != 0L) {
                    ObservableData<String> definitionNameFlow = nameResolver != null ? nameResolver.getDefinitionNameFlow() : null;
                    LiveData<String> definitionNameData = definitionNameFlow != null ? definitionNameFlow.getLiveData() : null;
                    updateLiveDataRegistration(3, definitionNameData);
                    pokemonName = definitionNameData != null ? definitionNameData.getValue() : null;
                } else {
                    pokemonName = null;
                }
            } else {
                hasEventsValue = false;
                pokemonName = null;
                hasVariantsValue = false;
                eventName = null;
                variantName = null;
            }
            if ((dirtyFlags & 0x70000L) != 0L) {
                // getCityName supplies the caughtDateField text, observed as local field 16.
                ObservableData<String> caughtDateNameData = viewModel != null ? viewModel.getCityName() : null;
                LiveData caughtDateNameLiveData = caughtDateNameData != null ? (MutableLiveData) caughtDateNameData.liveData : null;
                updateLiveDataRegistration(16, caughtDateNameLiveData);
                caughtDateName = caughtDateNameLiveData != null ? (String) caughtDateNameLiveData.getValue() : null;
            } else {
                caughtDateName = null;
            }
            if ((dirtyFlags & 0x60236L) != 0L) {
                // The outer mask 0x60236 joins bits 1, 2, 4, 5 and 9, the five location values
                // read from getFilterPrefs.
                LocationSelectionState filterPrefs = viewModel != null ? viewModel.getFilterPrefs() : null;
                if ((dirtyFlags & 0x60010L) != 0L) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> destinationName = filterPrefs != null ? filterPrefs.getDestinationName() : null;
                    // ld() gives the androidx LiveData behind the moko LiveData, which is the type
                    // updateLiveDataRegistration can observe.
                    LiveData<String> destinationNameData = destinationName != null ? destinationName.ld() : null;
                    updateLiveDataRegistration(4, destinationNameData);
                    destinationNameValue = destinationNameData != null ? destinationNameData.getValue() : null;
                } else {
                    destinationNameValue = null;
                }
                if ((dirtyFlags & 0x60004L) != 0L) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> destinationSelected = filterPrefs != null ? filterPrefs.getDestinationSelected() : null;
                    LiveData<Boolean> destinationSelectedData = destinationSelected != null ? destinationSelected.ld() : null;
                    updateLiveDataRegistration(2, destinationSelectedData);
                    destinationSelectedValue = ViewDataBinding.safeUnbox(destinationSelectedData != null ? destinationSelectedData.getValue() : null);
                } else {
                    destinationSelectedValue = false;
                }
                if ((dirtyFlags & 0x60200L) != 0L) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> currentName = filterPrefs != null ? filterPrefs.getCurrentName() : null;
                    LiveData<String> currentNameData = currentName != null ? currentName.ld() : null;
                    updateLiveDataRegistration(9, currentNameData);
                    currentNameValue = currentNameData != null ? currentNameData.getValue() : null;
                } else {
                    currentNameValue = null;
                }
                if ((dirtyFlags & 0x60020L) != 0L) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> originSelected = filterPrefs != null ? filterPrefs.getOriginSelected() : null;
                    LiveData<Boolean> originSelectedData = originSelected != null ? originSelected.ld() : null;
                    updateLiveDataRegistration(5, originSelectedData);
                    originSelectedValue = ViewDataBinding.safeUnbox(originSelectedData != null ? originSelectedData.getValue() : null);
                } else {
                    originSelectedValue = false;
                }
                if ((dirtyFlags & 0x60002L) != 0L) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> originName = filterPrefs != null ? filterPrefs.getOriginName() : null;
                    LiveData<String> originNameData = originName != null ? originName.ld() : null;
                    updateLiveDataRegistration(1, originNameData);
                    originNameValue = originNameData != null ? originNameData.getValue() : null;
                } else {
                    originNameValue = null;
                }
            } else {
                destinationSelectedValue = false;
                originSelectedValue = false;
                originNameValue = null;
                destinationNameValue = null;
                currentNameValue = null;
            }
            if ((dirtyFlags & 0x60001L) != 0L) {
                ObservableData<String> fastMoveName = viewModel != null ? viewModel.getFastMoveName() : null;
                LiveData fastMoveNameLiveData = fastMoveName != null ? (MutableLiveData) fastMoveName.liveData : null;
                // Fast move name is local field 0, bit 0x1, tested with mask 0x60001.
                updateLiveDataRegistration(0, fastMoveNameLiveData);
                fastMoveNameValue = fastMoveNameLiveData != null ? (String) fastMoveNameLiveData.getValue() : null;
            } else {
                fastMoveNameValue = null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                ObservableData<Boolean> hasActiveFilters = viewModel != null ? viewModel.getHasActiveFilters() : null;
                LiveData hasActiveFiltersLiveData = hasActiveFilters != null ? (MutableLiveData) hasActiveFilters.liveData : null;
                updateLiveDataRegistration(13, hasActiveFiltersLiveData);
                // A null value unchecks enabledCheckBox, which in turn means no saving in case 10.
                hasActiveFiltersValue = ViewDataBinding.safeUnbox(hasActiveFiltersLiveData != null ? (Boolean) hasActiveFiltersLiveData.getValue() : null);
            } else {
                hasActiveFiltersValue = false;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                ObservableData<String> chargedMoveName = viewModel != null ? viewModel.getChargedMoveName() : null;
                LiveData chargedMoveNameLiveData = chargedMoveName != null ? (MutableLiveData) chargedMoveName.liveData : null;
                updateLiveDataRegistration(11, chargedMoveNameLiveData);
                chargedMoveNameValue = chargedMoveNameLiveData != null ? (String) chargedMoveNameLiveData.getValue() : null;
            } else {
                chargedMoveNameValue = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                ObservableData<Boolean> shinyOnly = viewModel != null ? viewModel.getShinyOnly() : null;
                LiveData shinyOnlyLiveData = shinyOnly != null ? (MutableLiveData) shinyOnly.liveData : null;
                updateLiveDataRegistration(14, shinyOnlyLiveData);
                shinyOnlyValue = ViewDataBinding.safeUnbox(shinyOnlyLiveData != null ? (Boolean) shinyOnlyLiveData.getValue() : null);
            } else {
                shinyOnlyValue = false;
            }
        } else {
            levelValue = null;
            fastMoveNameValue = null;
            variantName = null;
            eventName = null;
            caughtDateName = null;
            originNameValue = null;
            chargedMoveNameValue = null;
            pokemonName = null;
            shinyOnlyValue = false;
            hasActiveFiltersValue = false;
            destinationSelectedValue = false;
            hasEventsValue = false;
            originSelectedValue = false;
            hasVariantsValue = false;
            destinationNameValue = null;
            currentNameValue = null;
        }
        if (fullRebind != 0L) {
            this.submitButton.setOnClickListener(this.applyClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, submitButtonText);
            this.variantField.setOnClickListener(this.variantClickListener);
            this.eventField.setOnClickListener(this.eventClickListener);
            // Two-way text: user edits of levelField go through inverseTextListener into
            // viewModel.getLevel().
            TextViewBindingAdapter.setTextWatcher(this.levelField, null, null, null, inverseTextListener);
            this.fastMoveField.setOnClickListener(this.fastMoveClickListener);
            this.chargedMoveField.setOnClickListener(this.chargedMoveClickListener);
            this.countryField.setOnClickListener(this.countryClickListener);
            this.caughtDateField.setOnClickListener(this.caughtDateClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.shinyCheckBox, shinyOnlyText);
            // Only the inverse listener is attached, so a change of the box updates
            // viewModel.getShinyOnly().
            CompoundButtonBindingAdapter.setListeners(this.shinyCheckBox, null, inverseShinyListener);
            WidgetBindingAdaptersKt.setTextValue(this.enabledCheckBox, saveFilterText);
            // A change of enabledCheckBox goes back into viewModel.getHasActiveFilters(), which decides
            // saving in onClick case 10.
            CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, inverseEnabledListener);
            this.stateField.setOnClickListener(this.stateClickListener);
            this.cityField.setOnClickListener(this.cityClickListener);
            this.pokemonField.setOnClickListener(this.pokemonClickListener);
            this.toolbar.setTitle(title);
            // Each layout receives the hint of the input it wraps: nameLayout the caught date,
            // emailLayout the charged move, phoneLayout the city, addressLayout the country,
            // cityLayout the event, zipLayout the fast move, countryLayout the level, stateLayout
            // the Pokemon, dateLayout the state and notesLayout the variant.
            ViewBindingAdaptersKt.setHint(this.nameLayout, caughtDateHint);
            ViewBindingAdaptersKt.setHint(this.emailLayout, chargedMoveHint);
            ViewBindingAdaptersKt.setHint(this.phoneLayout, cityHint);
            ViewBindingAdaptersKt.setHint(this.addressLayout, countryHint);
            ViewBindingAdaptersKt.setHint(this.cityLayout, eventHint);
            ViewBindingAdaptersKt.setHint(this.zipLayout, fastMoveHint);
            ViewBindingAdaptersKt.setHint(this.countryLayout, levelHint);
            ViewBindingAdaptersKt.setHint(this.stateLayout, pokemonHint);
            ViewBindingAdaptersKt.setHint(this.dateLayout, stateHint);
            ViewBindingAdaptersKt.setHint(this.notesLayout, variantHint);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(this.variantField, variantName);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            TextViewBindingAdapter.setText(this.eventField, eventName);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that inverseTextListener has just stored does not reset the field and loop
            // back.
            TextViewBindingAdapter.setText(this.levelField, levelValue);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.fastMoveField, fastMoveNameValue);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            TextViewBindingAdapter.setText(this.chargedMoveField, chargedMoveNameValue);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            TextViewBindingAdapter.setText(this.countryField, originNameValue);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            TextViewBindingAdapter.setText(this.caughtDateField, caughtDateName);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            // setChecked likewise changes the box only when the value differs, so the inverse
            // listener does not fire again for the binding's own write.
            CompoundButtonBindingAdapter.setChecked(this.shinyCheckBox, shinyOnlyValue);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, hasActiveFiltersValue);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            TextViewBindingAdapter.setText(this.stateField, destinationNameValue);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(this.cityField, currentNameValue);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            TextViewBindingAdapter.setText(this.pokemonField, pokemonName);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // Visibility follows selection: the city layout appears once a state is chosen, the
            // state layout once a country is chosen, and the event and variant layouts when the
            // chosen Pokemon has events or variants.
            ViewBindingAdaptersKt.setVisibleIf(this.phoneLayout, destinationSelectedValue);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.cityLayout, hasEventsValue);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.dateLayout, originSelectedValue);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.notesLayout, hasVariantsValue);
        }
        // The included toolbar is rebound last, after its title has been set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if the toolbar has its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40000 is in every branch mask and the other bits
            // would add nothing.
            dirtyFlags = 0x40000L;
        }
        toolbar.invalidateAll();
        // requestRebind schedules an executeBindings pass rather than running one at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 62 is the binding id of the view model variable
        if (62 == variableId) {
            // Any id other than 62 returns false, telling the caller this binding has no such
            // variable.
            this.viewModel = (FilterViewModel) variable;
            synchronized (this) {
                // Bit 17 is in every value mask, so the next pass rereads all LiveData from the
                // new view model and moves each observation onto it.
                dirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field marks its own dirty bit, only for whole-object changes (fieldId 0)
        switch (localFieldId) {
            // Example: a change of the charged move name arrives as localFieldId 11, sets 0x800,
            // and the next pass runs only the 0x60800 branch for chargedMoveField; returning true
            // asks for that rebind.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the toolbar's LiveData follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
