/*
 * Binds the edit-pokemon screen to an EditPokemonViewModel. The view model's LiveData values fill
 * seven included option rows, a toolbar, the CP labels and a save button, and clicks on those rows
 * and on the button call back into the view model. All state flows through one dirty-bit mask.
 * setVariable, invalidateAll and LiveData changes reported to onFieldChange each set bits, and
 * executeBindings takes a snapshot of the mask, clears it, re-reads only the values whose bits are
 * set, applies them, and then runs the included bindings. The shadow and shiny switches are
 * two-way: their inverse listeners write the switch state into the view model's MutableLiveData,
 * and that change comes back through the same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import kotlin.Pair;

import analytics.core.AnalyticsService;
import app.pvp.analytics.BattleEventTracker;
import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.showdown.edit.EditPokemonViewModel;
import me.dravomex.showdown.model.PokemonSilhouetteDefinition;
import me.dravomex.showdown.model.PvpShowdownPokemon;
import me.pokemate.R;
import app.observable.ObservableData;
import resources.ColorIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import com.badoo.reaktive.disposable.Disposable;
import kotlin.collections.CollectionsKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.single.SubscribeKt;
import app.observable.StringResolver;
import resources.ColorIdsKt;
import me.dravomex.showdown.edit.OnSaveButtonClicked1;
import me.dravomex.showdown.edit.OnSaveButtonClicked2;
import me.dravomex.showdown.edit.OnSaveButtonClicked3;

/**
 * Implements OnClickListener.Listener so that each of the six click callbacks made in the
 * constructor routes back into _internalCallbackOnClick with its own source id.
 */
public class EditPokemonBinding extends PokemonEditBindingBase implements OnClickListener.Listener {

    /**
     * Describes the 19 binding slots that mapBindings fills. Each setIncludes entry gives the slot
     * of the parent view, the layouts included inside it, the slots their bindings land in, and
     * their layout ids.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;
    static {
        INCLUDES = new IncludedLayouts(19);
        // Slot 0 holds one toolbar-style include whose binding lands in slot 9, and slot 1 holds
        // one option row bound into slot 10.
        INCLUDES.setIncludes(
            0, new String[]{"view_bound_toolbar_desc"}, new int[]{9}, new int[]{R.layout.view_bound_toolbar_desc});
        INCLUDES.setIncludes(
            1, new String[]{"view_option_item_title_subtitle_icon"},
            new int[]{10}, new int[]{R.layout.view_option_item_title_subtitle_icon});
        // Slot 4, the only LinearLayout, holds four option rows in slots 11 to 14 and two switch
        // rows in slots 15 and 16. These slots line up with the casts in the private constructor.
        INCLUDES.setIncludes(
            4, new String[]{"view_option_item_title_subtitle_icon", "view_option_item_title_subtitle_icon", "view_option_item_title_subtitle_icon", "view_option_item_title_subtitle_icon", "view_switch_item_title_subtitle", "view_switch_item_title_subtitle"},
            new int[]{11, 12, 13, 14, 15, 16},
            new int[]{R.layout.view_option_item_title_subtitle_icon, R.layout.view_option_item_title_subtitle_icon, R.layout.view_option_item_title_subtitle_icon, R.layout.view_option_item_title_subtitle_icon, R.layout.view_switch_item_title_subtitle, R.layout.view_switch_item_title_subtitle});
    }
    /**
     * Views found by id that have no binding expressions: mapBindings stores the scroll view in
     * slot 17 and the button area in slot 18.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.svOptions, 17);
        VIEW_IDS.put(R.id.btnSave, 18);
    }
    /**
     * Holds the last inverse listener installed on each switch row. It stays null until the first
     * initial binding, then is passed as the old listener so setBindingInverseListener can swap it
     * out.
     */
    public InverseBindingListener shadowInverseListener;
    public InverseBindingListener shinyInverseListener;
    // Writes the shadow switch state back into the view model
    public ViewDataBinding.PropertyChangedInverseListener shadowChangedListener = new PropertyChangedInverseListener(51) {
        @Override
        public void onChange() {
            // Reads the row's current switch value. Each step below stops without error when the
            // view model, its shadow holder or the LiveData is null, so a toggle made before a
            // view model is set is dropped.
            Boolean checked = shadowItem.mFlag2;
            EditPokemonViewModel viewModel = EditPokemonBinding.this.viewModel;
            if (viewModel != null) {
                ObservableData<Boolean> shadow = viewModel.getShadow();
                if (shadow != null) {
                    MutableLiveData liveData = (MutableLiveData) shadow.liveData;
                    if (liveData != null) {
                        // Setting the value notifies the observer registered under field id 8.
                        // That sets bit 0x100 and later pushes the same value back into the shadow
                        // row's setChecked.
                        liveData.setValue(checked);
                    }
                }
            }
        }
    };
    // Writes the shiny switch state back into the view model
    public ViewDataBinding.PropertyChangedInverseListener shinyChangedListener = new PropertyChangedInverseListener(51) {
        @Override
        public void onChange() {
            // Works like the shadow listener, but for the shiny row; the view model must already
            // be set or the toggle is dropped.
            Boolean checked = shinyItem.mFlag2;
            EditPokemonViewModel viewModel = EditPokemonBinding.this.viewModel;
            if (viewModel != null) {
                ObservableData<Boolean> shiny = viewModel.getShiny();
                if (shiny != null) {
                    MutableLiveData liveData = (MutableLiveData) shiny.liveData;
                    if (liveData != null) {
                        // Notifies the observer registered under field id 2, which marks bit 0x4
                        // so the shiny row's checked state is refreshed on the next pass.
                        liveData.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Dirty-bit mask. Bit n, for n from 0 to 24, marks LiveData field id n as changed; 0x2000000
     * marks a new view model and 0x4000000 marks a full initial binding. It starts with every bit
     * set, and the constructor's invalidateAll then replaces it with the initial-binding bit
     * alone. Reads and writes are guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PrimaryButton saveButton;
    /**
     * Click callbacks by source id: 1 is the pokemon row, 2 level, 3 IV, 4 fast move, 5 charged
     * move and 6 the save button, matching how executeBindings attaches them.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view into a 19-slot array using the include and id tables above,
     * and the private constructor then casts those slots into fields.
     */
    public EditPokemonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private EditPokemonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of local field ids. It matches ids 0 to 24, the ones used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 25
            , (ButtonArea) bindings[18]
            , (SettingsItemBinding) bindings[14]
            , (SettingsItemBinding) bindings[13]
            , (SettingsItemBinding) bindings[12]
            , (SettingsItemBinding) bindings[11]
            , (SettingsItemBinding) bindings[10]
            , (ToggleSettingsBinding) bindings[15]
            , (ToggleSettingsBinding) bindings[16]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[17]
            , (ToolbarBinding3) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        // Each included row and the toolbar are registered with this binding as their containing
        // binding.
        setContainedBinding(this.chargedMoveItem);
        setContainedBinding(this.fastMoveItem);
        setContainedBinding(this.ivItem);
        setContainedBinding(this.levelItem);
        setContainedBinding(this.pokemonItem);
        setContainedBinding(this.shadowItem);
        setContainedBinding(this.shinyItem);
        // Clears the tags that mapBindings used to locate these views, so later tag lookups on
        // them see null.
        this.optionsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Unlike the other views, the save button is held in a field of this class, taken from
        // slot 8.
        this.saveButton = (PrimaryButton) bindings[8];
        this.saveButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.txtCPValue.setTag(null);
        this.txtErrorCp.setTag(null);
        this.txtLabelCP.setTag(null);
        this.txtLabelIV.setTag(null);
        this.txtLabelLevel.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the initial-binding bit on this binding and its includes, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            // Cases 1 to 5 only pass the matching EditField to onFieldClicked.
            case 1: {
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFieldClicked(EditPokemonViewModel.EditField.POKEMON);
                }
                break;
            }
            case 2: {
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFieldClicked(EditPokemonViewModel.EditField.LEVEL);
                }
                break;
            }
            case 3: {
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFieldClicked(EditPokemonViewModel.EditField.IV);
                }
                break;
            }
            case 4: {
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFieldClicked(EditPokemonViewModel.EditField.FAST_MOVE);
                }
                break;
            }
            case 5: {
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFieldClicked(EditPokemonViewModel.EditField.CHARGED_MOVE);
                }
                break;
            }
            case 6: {
                // Save button: store the pokemon, log it and fetch a missing silhouette
                EditPokemonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Every value except the second charged move is unboxed, so each of those must
                    // hold a value when save is pressed. The second charged move stays a nullable
                    // Integer and is passed on as is.
                    int dex = ((Number) viewModel.getPokemonId().getValue()).intValue();
                    int variant = ((Number) viewModel.getPokemonForm().getValue()).intValue();
                    double level = ((Number) viewModel.getLevel().getValue()).doubleValue();
                    int ivAttack = ((Number) viewModel.getIvAttack().getValue()).intValue();
                    int ivDefence = ((Number) viewModel.getIvDefence().getValue()).intValue();
                    int ivStamina = ((Number) viewModel.getIvStamina().getValue()).intValue();
                    int fastMove = ((Number) viewModel.getFastMoveId().getValue()).intValue();
                    int chargedMove1 = ((Number) viewModel.getChargedMove1Id().getValue()).intValue();
                    Integer chargedMove2 = viewModel.getChargedMove2Id().getValue();
                    boolean shadow = viewModel.getShadow().getValue().booleanValue();
                    boolean shiny = viewModel.getShiny().getValue().booleanValue();
                    PvpShowdownPokemon pokemon = new PvpShowdownPokemon(dex, variant, level, ivAttack,
                            ivDefence, ivStamina, fastMove, chargedMove1, chargedMove2, shadow, shiny);
                    // Stores the pokemon under the view model's league and index first, so the
                    // stored result does not depend on the analytics call or the image fetch that
                    // follow.
                    viewModel.getPokemonCache().savePokemon(pokemon, viewModel.getLeague(), viewModel.getPokemonIndex());
                    BattleEventTracker tracker = viewModel.getSettingsStore();
                    String leagueId = viewModel.getLeague().getAnalyticsName();
                    AnalyticsService analytics = tracker.getEventSink();
                    // Builds nine key-value pairs. Dex and variant are joined as text, so dex 25
                    // with variant 0 gives "25,0", and IVs 15, 14 and 13 give "15,14,13". The
                    // remaining values go in boxed, and charged_move_2 may be null.
                    Pair[] params = new Pair[9];
                    params[0] = new Pair<>("league", leagueId);
                    params[1] = new Pair<>("pokemon_dex_variant", dex + "," + variant);
                    params[2] = new Pair<>("level", (Double) level);
                    params[3] = new Pair<>("iv_attack_defence_stamina", ivAttack + "," + ivDefence + "," + ivStamina);
                    params[4] = new Pair<>("fast_move", (Integer) fastMove);
                    params[5] = new Pair<>("charged_move_1", (Integer) chargedMove1);
                    params[6] = new Pair<>("charged_move_2", chargedMove2);
                    params[7] = new Pair<>("shadow", (Boolean) shadow);
                    params[8] = new Pair<>("shiny", (Boolean) shiny);
                    analytics.logEventWithParams("pt_showdown_pokemon_added", params);
                    // A null or empty image URL for this dex, variant and shiny combination starts
                    // a fetch for just that one definition.
                    String silhouette = viewModel.getPokemonCache().imageUrl(dex, variant, shiny);
                    if (silhouette == null || silhouette.length() == 0) {
                        PokemonSilhouetteDefinition definition = new PokemonSilhouetteDefinition(dex, variant, shiny);
                        // Disposes the earlier subscription first, so at most one fetch stays
                        // alive. The new Disposable is stored so the next save can cancel it.
                        Disposable previous = viewModel.getLoadingState();
                        if (previous != null) {
                            previous.dispose();
                        }
                        // Subscribes with Reaktive's argument order of isThreadLocal, onSubscribe,
                        // onError and onSuccess. There is no onSubscribe callback, and the two
                        // handler objects fill the error and success slots.
                        viewModel.setLoadingState(SubscribeKt.subscribe(
                                ReaktiveExtensionsKt.singleOnMainThread(viewModel.getShowdownManager().fetchSilhouetteImages(CollectionsKt.listOf(definition))),
                                false, null,
                                OnSaveButtonClicked1.INSTANCE,
                                new OnSaveButtonClicked2(viewModel)));
                    }
                    // These two steps run whether or not a fetch started: the manager takes the
                    // current league, and the event is dispatched on the view model's events.
                    viewModel.getShowdownManager().setLeague(viewModel.getLeague());
                    viewModel.getEvents().dispatchEvent(OnSaveButtonClicked3.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called when a LiveData registered under localFieldId changes. Only fieldId 0 marks bit 1 <<
     * localFieldId and returns true; any other fieldId returns false. For example, a new CP text
     * on field id 24 sets 0x1000000, and the next executeBindings refreshes only txtCPValue.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    // This lock pairs with the snapshot taken in executeBindings, so a bit set
                    // here is either seen by the running pass or kept for the next one.
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            case 23:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            case 24:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
            // Ids outside 0 to 24 are never registered by this binding, so they mark nothing.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock. Changes that arrive while the
        // views are being updated set fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditPokemonViewModel viewModel = this.viewModel;
        // Only invalidateAll sets this bit. Titles, the icon color, click listeners and inverse
        // listeners are therefore applied once per full invalidation, not on every LiveData
        // change.
        boolean initialBinding = (dirtyFlags & 0x4000000L) != 0L;
        ResourceStringDesc shinySubtitle;
        ResourceStringDesc saveTitle;
        ResourceStringDesc levelTitle;
        ResourceStringDesc shinyTitle;
        ResourceStringDesc shadowSubtitle;
        ResourceStringDesc labelLevel;
        ResourceStringDesc fastMoveTitle;
        int iconColor;
        ResourceStringDesc ivTitle;
        ResourceStringDesc labelCp;
        ResourceStringDesc labelIv;
        ResourceStringDesc toolbarTitle;
        ResourceStringDesc chargedMoveTitle;
        ResourceStringDesc shadowTitle;
        ResourceStringDesc pokemonTitle;
        // Static strings and the icon tint come from resource ids. On other passes they stay null
        // or 0, and that has no effect because they are used only inside the initial-binding
        // blocks.
        if (initialBinding) {
            shinySubtitle = StringResolver.resource(StringIds.INSTANCE.getShinySubtitle());
            saveTitle = StringResolver.resource(StringIds.INSTANCE.getSaveTitle());
            levelTitle = StringResolver.resource(StringIds.INSTANCE.getLevelTitle());
            shinyTitle = StringResolver.resource(StringIds.INSTANCE.getShinyTitle());
            shadowSubtitle = StringResolver.resource(StringIds.INSTANCE.getShadowSubtitle());
            labelLevel = StringResolver.resource(StringIds.INSTANCE.getLabelLevel());
            fastMoveTitle = StringResolver.resource(StringIds.INSTANCE.getFastMoveTitle());
            ivTitle = StringResolver.resource(StringIds.INSTANCE.getIvTitle());
            labelCp = StringResolver.resource(StringIds.INSTANCE.getLabelCp());
            labelIv = StringResolver.resource(StringIds.INSTANCE.getLabelIv());
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getToolbarTitle());
            chargedMoveTitle = StringResolver.resource(StringIds.INSTANCE.getChargedMoveTitle());
            shadowTitle = StringResolver.resource(StringIds.INSTANCE.getShadowTitle());
            pokemonTitle = StringResolver.resource(StringIds.INSTANCE.getPokemonTitle());
            iconColor = ColorIdsKt.colorInt(ColorIds.INSTANCE.getIconTint());
        } else {
            shinySubtitle = null;
            saveTitle = null;
            ivTitle = null;
            labelCp = null;
            levelTitle = null;
            shinyTitle = null;
            shadowSubtitle = null;
            labelLevel = null;
            fastMoveTitle = null;
            iconColor = 0;
            labelIv = null;
            toolbarTitle = null;
            chargedMoveTitle = null;
            shadowTitle = null;
            pokemonTitle = null;
        }
        Boolean pokemonNameLockedState;
        StringDesc cpText;
        boolean saveButtonEnabled;
        Boolean pokemonNameEnabled;
        boolean cpErrorVisible;
        Boolean pokemonNameLocked;
        String pokemonName;
        String cpTextColor;
        Boolean shiny;
        String ivText;
        StringDesc cpErrorText;
        Boolean shadow;
        String levelText;
        Boolean shadowFieldEnabled;
        String fastMoveText;
        String chargedMoveText;
        Boolean pokemonNameEditable;
        // 0x77f55ec is the union of every LiveData bit read below plus the view-model and
        // initial-binding bits. Each inner mask combines one field's bit with 0x6000000, so a new
        // view model or a full invalidation re-reads every value.
        if ((dirtyFlags & 0x77f55ecL) != 0L) {
            if ((dirtyFlags & 0x6000400L) != 0L) {
                // updateLiveDataRegistration points the observer for id 10 at the current
                // LiveData, or drops it when the view model or holder is null. The value is read
                // now, and later changes arrive through onFieldChange.
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getPokemonNameEnabled() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(10, data);
                pokemonNameEnabled = data != null ? data.getValue() : null;
            } else {
                pokemonNameEnabled = null;
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getCpErrorVisible() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(5, data);
                // safeUnbox turns a missing value into false, so the CP error text stays hidden
                // until the view model supplies true.
                cpErrorVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                cpErrorVisible = false;
            }
            if ((dirtyFlags & 0x6000080L) != 0L) {
                // The same pokemonNameLocked holder is also observed under id 12 further down. Id
                // 7 feeds the rows' item-enabled state and id 12 feeds their action-enabled state,
                // each with its own bit.
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getPokemonNameLocked() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(7, data);
                pokemonNameLocked = data != null ? data.getValue() : null;
            } else {
                pokemonNameLocked = null;
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                ObservableData<String> holder = viewModel != null ? viewModel.getPokemonName() : null;
                LiveData<String> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(21, data);
                pokemonName = data != null ? data.getValue() : null;
            } else {
                pokemonName = null;
            }
            if ((dirtyFlags & 0x6000040L) != 0L) {
                ObservableData<String> holder = viewModel != null ? viewModel.getCpTextColor() : null;
                LiveData<String> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(6, data);
                cpTextColor = data != null ? data.getValue() : null;
            } else {
                cpTextColor = null;
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                // Shiny and shadow are read through the MutableLiveData cast, the same object the
                // inverse listeners write into.
                ObservableData holder = viewModel != null ? viewModel.getShiny() : null;
                LiveData data = holder != null ? (MutableLiveData) holder.liveData : null;
                updateLiveDataRegistration(2, data);
                shiny = data != null ? (Boolean) data.getValue() : null;
            } else {
                shiny = null;
            }
            if ((dirtyFlags & 0x6100000L) != 0L) {
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getSaveButtonEnabled() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(20, data);
                // A missing value becomes false, which leaves the save button disabled.
                saveButtonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                saveButtonEnabled = false;
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getPokemonNameEditable() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(17, data);
                pokemonNameEditable = data != null ? data.getValue() : null;
            } else {
                pokemonNameEditable = null;
            }
            if ((dirtyFlags & 0x6000008L) != 0L) {
                ObservableData<? extends StringDesc> holder = viewModel != null ? viewModel.getIvText() : null;
                LiveData<? extends StringDesc> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(3, data);
                StringDesc ivTextValue = data != null ? data.getValue() : null;
                // IV and level texts are StringDesc values turned into plain strings with the root
                // view's context before they reach setSubtitle. The CP texts below are passed to
                // setTextValue as StringDesc.
                ivText = ivTextValue != null ? ivTextValue.toString(getRoot().getContext()) : null;
            } else {
                ivText = null;
            }
            if ((dirtyFlags & 0x6010000L) != 0L) {
                ObservableData<? extends StringDesc> holder = viewModel != null ? viewModel.getCpErrorText() : null;
                LiveData<? extends StringDesc> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(16, data);
                cpErrorText = data != null ? data.getValue() : null;
            } else {
                cpErrorText = null;
            }
            if ((dirtyFlags & 0x6000100L) != 0L) {
                ObservableData holder = viewModel != null ? viewModel.getShadow() : null;
                LiveData data = holder != null ? (MutableLiveData) holder.liveData : null;
                updateLiveDataRegistration(8, data);
                shadow = data != null ? (Boolean) data.getValue() : null;
            } else {
                shadow = null;
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                ObservableData<? extends StringDesc> holder = viewModel != null ? viewModel.getLevelText() : null;
                LiveData<? extends StringDesc> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(14, data);
                StringDesc levelTextValue = data != null ? data.getValue() : null;
                levelText = levelTextValue != null ? levelTextValue.toString(getRoot().getContext()) : null;
            } else {
                levelText = null;
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                ObservableData<String> holder = viewModel != null ? viewModel.getChargedMoveText() : null;
                LiveData<String> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(18, data);
                chargedMoveText = data != null ? data.getValue() : null;
            } else {
                chargedMoveText = null;
            }
            if ((dirtyFlags & 0x6400000L) != 0L) {
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getShadowFieldEnabled() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(22, data);
                shadowFieldEnabled = data != null ? data.getValue() : null;
            } else {
                shadowFieldEnabled = null;
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                ObservableData<String> holder = viewModel != null ? viewModel.getFastMoveText() : null;
                LiveData<String> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(19, data);
                fastMoveText = data != null ? data.getValue() : null;
            } else {
                fastMoveText = null;
            }
            if ((dirtyFlags & 0x6001000L) != 0L) {
                ObservableData<Boolean> holder = viewModel != null ? viewModel.getPokemonNameLocked() : null;
                LiveData<Boolean> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(12, data);
                pokemonNameLockedState = data != null ? data.getValue() : null;
            } else {
                pokemonNameLockedState = null;
            }
            if ((dirtyFlags & 0x7000000L) != 0L) {
                ObservableData<StringDesc> holder = viewModel != null ? viewModel.getCpText() : null;
                LiveData<StringDesc> data = holder != null ? holder.liveData : null;
                updateLiveDataRegistration(24, data);
                cpText = data != null ? data.getValue() : null;
            } else {
                cpText = null;
            }
        } else {
            // When none of the watched bits is set, none of the blocks below that use these values
            // run, so these defaults never reach a view.
            pokemonNameLocked = null;
            pokemonNameLockedState = null;
            chargedMoveText = null;
            cpErrorVisible = false;
            saveButtonEnabled = false;
            pokemonNameEditable = null;
            fastMoveText = null;
            ivText = null;
            levelText = null;
            pokemonNameEnabled = null;
            pokemonName = null;
            shadowFieldEnabled = null;
            shadow = null;
            shiny = null;
            cpText = null;
            cpTextColor = null;
            cpErrorText = null;
        }
        // The pokemon row is fixed as enabled but not editable, while the other rows take their
        // enabled and editable states from LiveData below.
        if (initialBinding) {
            this.chargedMoveItem.getRoot().setOnClickListener(mCallback5);
            this.chargedMoveItem.setIconColor(iconColor);
            this.chargedMoveItem.setTitle(chargedMoveTitle);
            this.fastMoveItem.getRoot().setOnClickListener(mCallback4);
            this.fastMoveItem.setIconColor(iconColor);
            this.fastMoveItem.setTitle(fastMoveTitle);
            this.ivItem.getRoot().setOnClickListener(mCallback3);
            this.ivItem.setIconColor(iconColor);
            this.ivItem.setTitle(ivTitle);
            this.levelItem.getRoot().setOnClickListener(mCallback2);
            this.levelItem.setIconColor(iconColor);
            this.levelItem.setTitle(levelTitle);
            this.pokemonItem.getRoot().setOnClickListener(mCallback1);
            this.pokemonItem.setItemEnabled(Boolean.TRUE);
            this.pokemonItem.setIconColor(iconColor);
            this.pokemonItem.setTitle(pokemonTitle);
            this.pokemonItem.setEditable(Boolean.FALSE);
            this.shadowItem.setActionEnabled(Boolean.TRUE);
            // Swaps the old listener, which is null on the first pass, for the shadow listener so
            // that switch changes reach the view model.
            ViewDataBinding.setBindingInverseListener(this.shadowItem, shadowInverseListener, shadowChangedListener);
            this.shadowItem.setSubtitle(shadowSubtitle);
            this.shadowItem.setTitle(shadowTitle);
            this.shinyItem.setActionEnabled(Boolean.TRUE);
            ViewDataBinding.setBindingInverseListener(this.shinyItem, shinyInverseListener, shinyChangedListener);
            this.shinyItem.setSubtitle(shinySubtitle);
            this.shinyItem.setTitle(shinyTitle);
            this.saveButton.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.saveButton, saveTitle);
            this.toolbar.setViewModel(toolbarTitle);
            WidgetBindingAdaptersKt.setTextValue(this.txtLabelCP, labelCp);
            WidgetBindingAdaptersKt.setTextValue(this.txtLabelIV, labelIv);
            WidgetBindingAdaptersKt.setTextValue(this.txtLabelLevel, labelLevel);
        }
        // Each block below runs when its own field bit, the view-model bit or the initial-binding
        // bit is set. Action-enabled from id 12 reaches only the move, IV and level rows.
        if ((dirtyFlags & 0x6001000L) != 0L) {
            this.chargedMoveItem.setActionEnabled(pokemonNameLockedState);
            this.fastMoveItem.setActionEnabled(pokemonNameLockedState);
            this.ivItem.setActionEnabled(pokemonNameLockedState);
            this.levelItem.setActionEnabled(pokemonNameLockedState);
        }
        // Item-enabled from id 7 reaches the move, IV, level and shiny rows. The shadow row uses
        // shadowFieldEnabled instead.
        if ((dirtyFlags & 0x6000080L) != 0L) {
            this.chargedMoveItem.setItemEnabled(pokemonNameLocked);
            this.fastMoveItem.setItemEnabled(pokemonNameLocked);
            this.ivItem.setItemEnabled(pokemonNameLocked);
            this.levelItem.setItemEnabled(pokemonNameLocked);
            this.shinyItem.setItemEnabled(pokemonNameLocked);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            this.chargedMoveItem.setSubtitle(chargedMoveText);
        }
        // One editable flag covers all six rows except the pokemon row, which was fixed as
        // non-editable above.
        if ((dirtyFlags & 0x6020000L) != 0L) {
            this.chargedMoveItem.setEditable(pokemonNameEditable);
            this.fastMoveItem.setEditable(pokemonNameEditable);
            this.ivItem.setEditable(pokemonNameEditable);
            this.levelItem.setEditable(pokemonNameEditable);
            this.shadowItem.setEditable(pokemonNameEditable);
            this.shinyItem.setEditable(pokemonNameEditable);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            this.fastMoveItem.setSubtitle(fastMoveText);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            this.ivItem.setSubtitle(ivText);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            this.levelItem.setSubtitle(levelText);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            this.pokemonItem.setActionEnabled(pokemonNameEnabled);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            this.pokemonItem.setSubtitle(pokemonName);
        }
        if ((dirtyFlags & 0x6400000L) != 0L) {
            this.shadowItem.setItemEnabled(shadowFieldEnabled);
        }
        // A toggle made on the switch itself comes back here through id 8 and re-applies the value
        // the view already shows.
        if ((dirtyFlags & 0x6000100L) != 0L) {
            this.shadowItem.setChecked(shadow);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            this.shinyItem.setChecked(shiny);
        }
        if ((dirtyFlags & 0x6100000L) != 0L) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        // Both txtCPValue updates are keyed separately, so a color change from id 6 does not
        // re-set the text from id 24.
        if ((dirtyFlags & 0x7000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtCPValue, cpText);
        }
        if ((dirtyFlags & 0x6000040L) != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.txtCPValue, cpTextColor);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.txtErrorCp, cpErrorText);
        }
        if ((dirtyFlags & 0x6000020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.txtErrorCp, cpErrorVisible);
        }
        // Recorded after installing, so the next initial binding passes these as the old listeners
        // to remove.
        if (initialBinding) {
            shadowInverseListener = shadowChangedListener;
            shinyInverseListener = shinyChangedListener;
        }
        // The included bindings run last, after this pass has handed them their titles, subtitles
        // and flags, so those values are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.pokemonItem);
        ViewDataBinding.executeBindingsOn(this.levelItem);
        ViewDataBinding.executeBindingsOn(this.ivItem);
        ViewDataBinding.executeBindingsOn(this.fastMoveItem);
        ViewDataBinding.executeBindingsOn(this.chargedMoveItem);
        ViewDataBinding.executeBindingsOn(this.shadowItem);
        ViewDataBinding.executeBindingsOn(this.shinyItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (pokemonItem.hasPendingBindings()) {
            return true;
        }
        if (levelItem.hasPendingBindings()) {
            return true;
        }
        if (ivItem.hasPendingBindings()) {
            return true;
        }
        if (fastMoveItem.hasPendingBindings()) {
            return true;
        }
        if (chargedMoveItem.hasPendingBindings()) {
            return true;
        }
        if (shadowItem.hasPendingBindings()) {
            return true;
        }
        if (shinyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the initial-binding bit alone. That bit is part of every mask
            // in executeBindings, so the next pass re-reads every value and reapplies the static
            // content.
            mDirtyFlags = 0x4000000L;
        }
        toolbar.invalidateAll();
        pokemonItem.invalidateAll();
        levelItem.invalidateAll();
        ivItem.invalidateAll();
        fastMoveItem.invalidateAll();
        chargedMoveItem.invalidateAll();
        shadowItem.invalidateAll();
        shinyItem.invalidateAll();
        // The included bindings are invalidated first, then requestRebind schedules the pass for
        // this binding.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all eight included bindings, so their LiveData observers follow
        // the same lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        pokemonItem.setLifecycleOwner(lifecycleOwner);
        levelItem.setLifecycleOwner(lifecycleOwner);
        ivItem.setLifecycleOwner(lifecycleOwner);
        fastMoveItem.setLifecycleOwner(lifecycleOwner);
        chargedMoveItem.setLifecycleOwner(lifecycleOwner);
        shadowItem.setLifecycleOwner(lifecycleOwner);
        shinyItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (EditPokemonViewModel) variable;
            // Bit 0x2000000 makes the next pass re-read all LiveData and move every registration
            // to the new view model. Without the initial-binding bit, titles and listeners are
            // left as they are.
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            // Tells observers of this binding that property 62 changed, then schedules the rebind.
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
