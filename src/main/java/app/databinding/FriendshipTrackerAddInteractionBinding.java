/*
 * Binds a card to a TrackerUpdateInteractionsViewModel, covering two included radio-option
 * bindings, an action button, two text buttons, a set of texts, an image and the card itself.
 * Visibility, enabled and selected states follow the model's LiveData. Six click listeners forward
 * to one method, _internalCallbackOnClick, which switches on a source id to write the model's
 * selection flags, dispatch events or invoke the model's callbacks. Those writes come back through
 * the registered LiveData: each change ORs a bit into mDirtyFlags, and executeBindings takes the
 * bits under the lock and reapplies only the views they cover. Texts, icons and listeners are
 * applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.friendship4.TrackerUpdateInteractionsViewModel;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.MutableObservableData;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.friendship.tracker.OnCancelClicked;
import me.dravomex.friendship.tracker.OnSelectScreenshotClicked;
import me.dravomex.network.model.FriendshipTrackerInfo;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class FriendshipTrackerAddInteractionBinding extends ItemDetailBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Nineteen slots. The two included radio-option layouts sit inside the view at slot 0 and land
     * in slots 15 and 16.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);

    /**
     * Views that have ids but no bindings, mapped to slots 17 and 18 so they can be handed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-update bits: 0x1 optionsVisible, 0x2 firstOptionHighlighted, 0x4 footerView child,
     * 0x8 firstOptionActive, 0x10 secondOptionSelected, 0x20 cardVisible, 0x40 cancelVisible, 0x80
     * headerView child, 0x100 and 0x200 hasSelection (enabled and visible uses), 0x400
     * firstOptionSelected, 0x800 model replaced and 0x1000 full invalidation.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each listener field forwards its click to _internalCallbackOnClick with a fixed source id.
     * This one uses id 2 and is attached to secondaryAction.
     */
    @Nullable
    public final View.OnClickListener mResetCallback;

    /**
     * Source id 6, attached to actionButton.
     */
    @Nullable
    public final View.OnClickListener mToggleCallback;

    /**
     * Source id 3, attached to footerView's root.
     */
    @Nullable
    public final View.OnClickListener mSubmitCallback;

    /**
     * Source id 4, attached to headerView's root.
     */
    @Nullable
    public final View.OnClickListener mCompleteCallback;

    /**
     * Source id 1, attached to primaryAction.
     */
    @Nullable
    public final View.OnClickListener mCancelCallback;

    /**
     * Source id 5, attached to descriptionText.
     */
    @Nullable
    public final View.OnClickListener mSelectScreenshotCallback;

    static {
        sIncludes.setIncludes(0, new String[]{"item_radio_button_selector", "item_radio_button_selector"}, new int[]{15, 16},
                new int[]{R.layout.item_radio_button_selector, R.layout.item_radio_button_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 17);
        sViewsWithIds.put(R.id.vDivider, 18);
    }

    public FriendshipTrackerAddInteractionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FriendshipTrackerAddInteractionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 11 as the observed-field count, which covers local ids 0 to 10 in onFieldChange,
        // and hands each mapped view to its superclass field by slot.
        super(bindingComponent, root, 11, (PrimaryButton) bindings[14], (RadioOptionBinding) bindings[16],
                (ConstraintLayout) bindings[10], (RadioOptionBinding) bindings[15], (CardView) bindings[5],
                (ImageView) bindings[8], (LinearLayout) bindings[17], (TextButton) bindings[2], (TextButton) bindings[3],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[1],
                (View) bindings[18]);
        // Each setTag(null) clears the tag that was used to locate the view while mapping.
        actionButton.setTag(null);
        // Included bindings are linked so their rebind requests go through this binding.
        setContainedBinding(headerView);
        rootLayout.setTag(null);
        setContainedBinding(footerView);
        cardView.setTag(null);
        imageView2.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        primaryAction.setTag(null);
        secondaryAction.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        levelText.setTag(null);
        nameText.setTag(null);
        statusText.setTag(null);
        descriptionText.setTag(null);
        footnoteText.setTag(null);
        setRootTag(root);
        // Listeners are created after the views are mapped and before invalidateAll, because the
        // first full pass attaches them.
        mResetCallback = new me.pokemate.generated.callback.OnClickListener(this, 2);
        mToggleCallback = new me.pokemate.generated.callback.OnClickListener(this, 6);
        mSubmitCallback = new me.pokemate.generated.callback.OnClickListener(this, 3);
        mCompleteCallback = new me.pokemate.generated.callback.OnClickListener(this, 4);
        mCancelCallback = new me.pokemate.generated.callback.OnClickListener(this, 1);
        mSelectScreenshotCallback = new me.pokemate.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids match the listener fields: 1 primaryAction, 2 secondaryAction, 3 footerView
        // root, 4 headerView root, 5 descriptionText, 6 actionButton. Every case does nothing when
        // no model is bound.
        switch (sourceId) {
            // Cancel only sends the finish event (the dialog closes); no visible state changes here.
            case 1: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    model.getEvents().dispatchEvent(OnCancelClicked.INSTANCE);
                }
                break;
            }
            // Clears both options and hasSelection. Through their LiveData, the next pass disables
            // actionButton and hides secondaryAction.
            case 2: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    MutableObservableData<Boolean> firstOptionSelected = model.firstOptionSelected;
                    Boolean selected = Boolean.FALSE;
                    firstOptionSelected.set(selected);
                    model.secondOptionSelected.set(selected);
                    model.hasSelection.set(selected);
                }
                break;
            }
            // Selects only the first option. Setting hasSelection to true enables actionButton and
            // shows secondaryAction on the next pass.
            case 3: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    MutableObservableData<Boolean> firstOptionSelected = model.firstOptionSelected;
                    Boolean selected = Boolean.TRUE;
                    firstOptionSelected.set(selected);
                    model.secondOptionSelected.set(Boolean.FALSE);
                    model.hasSelection.set(selected);
                }
                break;
            }
            // The mirror of case 3: the second option becomes the only selection.
            case 4: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    model.firstOptionSelected.set(Boolean.FALSE);
                    MutableObservableData<Boolean> secondOptionSelected = model.secondOptionSelected;
                    Boolean selected = Boolean.TRUE;
                    secondOptionSelected.set(selected);
                    model.hasSelection.set(selected);
                }
                break;
            }
            // The finish event is sent before the screenshot handler runs, so the dialog closes
            // even if that handler throws.
            case 5: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    model.getEvents().dispatchEvent(OnSelectScreenshotClicked.INSTANCE);
                    model.getOnTrackerChanged().invoke(model.getTrackerInfo());
                }
                break;
            }
            // Example: if firstOptionSelected is true, this sets optionsVisible true and
            // firstOptionActive false, clears the first option and hasSelection, then reports
            // true. If it is false, optionsVisible turns false, firstOptionActive turns true and
            // false is reported.
            case 6: {
                TrackerUpdateInteractionsViewModel model = this.model;
                if (model != null) {
                    // Read before the writes below, because firstOptionSelected is cleared next
                    // and the old value is the one reported.
                    boolean firstSelected = model.firstOptionSelected.get().booleanValue();
                    MutableObservableData<Boolean> firstOptionSelected = model.firstOptionSelected;
                    Boolean cleared = Boolean.FALSE;
                    firstOptionSelected.set(cleared);
                    model.optionsVisible.set(firstSelected);
                    model.hasSelection.set(cleared);
                    model.firstOptionActive.set(!firstSelected);
                    Function2<FriendshipTrackerInfo, Boolean, Unit> onInteractionAdded = model.getOnTrackerToggled();
                    // The toggle callback is optional. When it is null, only the state writes
                    // above happen.
                    if (onInteractionAdded != null) {
                        onInteractionAdded.invoke(model.getTrackerInfo(), firstSelected);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 62 is the only variable accepted. It goes through setModel, so the dirty bit and
        // change notification match those of direct callers. Other ids return false.
        if (62 == variableId) {
            setModel((TrackerUpdateInteractionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TrackerUpdateInteractionsViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x800 is in every model-derived mask, so all model values are read again and their
            // observers re-registered. Static texts are not reapplied.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(62);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids are the ones passed to updateLiveDataRegistration in executeBindings, while 2
        // and 7 carry changes from the footer and header bindings. hasSelection is registered
        // twice, under 8 and 9, so the enabled state and secondaryAction's visibility each have
        // their own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOptionsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelFirstOptionHighlighted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFooterView((app.databinding.RadioOptionBinding) object, fieldId);
            case 3 :
                return onChangeModelFirstOptionActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelSecondOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelCancelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeHeaderView((app.databinding.RadioOptionBinding) object, fieldId);
            case 8 :
                return onChangeModelHasSelectionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelHasSelectionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelFirstOptionSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOptionsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelOptionsVisible, int fieldId) {
        // Field id 0 means the observed value itself changed. Any other field id is ignored in
        // this method and in each of the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstOptionHighlighted(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFirstOptionHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterView(app.databinding.RadioOptionBinding FooterView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstOptionActive(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFirstOptionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecondOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSecondOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelCancelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(app.databinding.RadioOptionBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasSelectionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelHasSelectionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasSelectionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelHasSelectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstOptionSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFirstOptionSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means updates that arrive during this
            // pass schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one model.
        TrackerUpdateInteractionsViewModel model = this.model;
        // texts, images and click listeners only change on a full invalidation
        long staticBindings = 0x1000L & dirtyFlags;
        ResourceStringDesc cardTitleText;
        ResourceStringDesc headerSubtitleText;
        ResourceStringDesc cancelText;
        ResourceStringDesc footerSubtitleText;
        ResourceStringDesc footerTitleText;
        ResourceStringDesc screenshotNoteText;
        ResourceStringDesc titleString;
        int footerIconRes;
        int headerIconRes;
        int trackerImageRes;
        ResourceStringDesc confirmText;
        ResourceStringDesc screenshotInfoText;
        ResourceStringDesc resetText;
        ResourceStringDesc cardSubtitleText;
        ResourceStringDesc screenshotHeaderText;
        ResourceStringDesc selectScreenshotText;
        ResourceStringDesc headerTitleText;
        ResourceStringDesc questionText;
        // On a full pass every string and drawable id is resolved. Otherwise these stay null or 0
        // and are never applied, because the same check guards their use.
        if (staticBindings != 0L) {
            cardTitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionCardTitle());
            headerSubtitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionHeaderOptionSubtitle());
            cancelText = StringResolver.resource(StringIds.INSTANCE.getCancel());
            footerSubtitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionFooterOptionSubtitle());
            footerTitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionFooterOptionTitle());
            screenshotNoteText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionScreenshotNote());
            titleString = StringResolver.resource(StringIds.INSTANCE.getAddInteractionTitle());
            confirmText = StringResolver.resource(StringIds.INSTANCE.getConfirm());
            screenshotInfoText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionScreenshotInfo());
            resetText = StringResolver.resource(StringIds.INSTANCE.getReset());
            footerIconRes = DrawableIds.INSTANCE.getFooterOptionIcon().getDrawableResId();
            cardSubtitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionCardSubtitle());
            screenshotHeaderText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionScreenshotHeader());
            selectScreenshotText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionSelectScreenshot());
            headerIconRes = DrawableIds.INSTANCE.getHeaderOptionIcon().getDrawableResId();
            trackerImageRes = DrawableIds.INSTANCE.getTrackerImage().getDrawableResId();
            headerTitleText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionHeaderOptionTitle());
            questionText = StringResolver.resource(StringIds.INSTANCE.getAddInteractionQuestion());
        } else {
            cardTitleText = null;
            headerSubtitleText = null;
            confirmText = null;
            cancelText = null;
            footerSubtitleText = null;
            footerTitleText = null;
            screenshotNoteText = null;
            titleString = null;
            footerIconRes = 0;
            headerIconRes = 0;
            trackerImageRes = 0;
            screenshotInfoText = null;
            resetText = null;
            cardSubtitleText = null;
            screenshotHeaderText = null;
            selectScreenshotText = null;
            headerTitleText = null;
            questionText = null;
        }
        boolean modelOptionsVisibleValue;
        boolean modelCancelVisibleValue;
        String modelBackgroundColor;
        Boolean modelFirstOptionHighlightedValue;
        Boolean modelFirstOptionSelectedValue;
        boolean modelCardVisibleValue;
        Boolean modelFirstOptionActiveValue;
        Boolean modelSecondOptionSelectedValue;
        boolean modelHasSelectionEnabledValue;
        boolean modelHasSelectionVisibleValue;
        boolean modelScreenshotVisible;
        // 0x1f7b is every bit except 0x4 and 0x80, the child-binding bits, so a pass caused only
        // by a child skips all model reads.
        if ((dirtyFlags & 0x1f7bL) != 0L) {
            // Each mask is full (0x1000) plus model (0x800) plus one field bit. Here 0x1c00 adds
            // 0x400 for firstOptionSelected.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableData modelFirstOptionSelected;
                if (model != null) {
                    modelFirstOptionSelected = model.firstOptionSelected;
                } else {
                    modelFirstOptionSelected = null;
                }
                LiveData modelFirstOptionSelectedCurrent;
                if (modelFirstOptionSelected != null) {
                    modelFirstOptionSelectedCurrent = (MutableLiveData) modelFirstOptionSelected.liveData;
                } else {
                    modelFirstOptionSelectedCurrent = null;
                }
                // Moves the observer to the current LiveData, or drops it when the model or field
                // is null, so a replaced model is no longer watched.
                updateLiveDataRegistration(10, modelFirstOptionSelectedCurrent);
                if (modelFirstOptionSelectedCurrent != null) {
                    // Kept as a nullable Boolean and passed on unchanged, unlike the safeUnbox
                    // values where null becomes false.
                    modelFirstOptionSelectedValue = (Boolean) modelFirstOptionSelectedCurrent.getValue();
                } else {
                    modelFirstOptionSelectedValue = null;
                }
            } else {
                modelFirstOptionSelectedValue = null;
            }
            // 0x1900 adds 0x100, the enabled-state registration of hasSelection.
            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableData modelHasSelection;
                if (model != null) {
                    modelHasSelection = model.hasSelection;
                } else {
                    modelHasSelection = null;
                }
                LiveData modelHasSelectionCurrent;
                if (modelHasSelection != null) {
                    modelHasSelectionCurrent = (MutableLiveData) modelHasSelection.liveData;
                } else {
                    modelHasSelectionCurrent = null;
                }
                updateLiveDataRegistration(8, modelHasSelectionCurrent);
                // A missing model, a missing LiveData or a null value all give false, which
                // disables actionButton.
                modelHasSelectionEnabledValue = ViewDataBinding.safeUnbox(modelHasSelectionCurrent != null ? (Boolean) modelHasSelectionCurrent.getValue() : null);
            } else {
                modelHasSelectionEnabledValue = false;
            }
            // 0x1820 adds 0x20 for cardVisible.
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableData<Boolean> modelCardVisible;
                if (model != null) {
                    modelCardVisible = model.cardVisible;
                } else {
                    modelCardVisible = null;
                }
                LiveData<Boolean> modelCardVisibleLive;
                if (modelCardVisible != null) {
                    modelCardVisibleLive = modelCardVisible.getLiveData();
                } else {
                    modelCardVisibleLive = null;
                }
                updateLiveDataRegistration(5, modelCardVisibleLive);
                modelCardVisibleValue = ViewDataBinding.safeUnbox(modelCardVisibleLive != null ? modelCardVisibleLive.getValue() : null);
            } else {
                modelCardVisibleValue = false;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableData modelFirstOptionActive;
                if (model != null) {
                    modelFirstOptionActive = model.firstOptionActive;
                } else {
                    modelFirstOptionActive = null;
                }
                LiveData modelFirstOptionActiveCurrent;
                if (modelFirstOptionActive != null) {
                    modelFirstOptionActiveCurrent = (MutableLiveData) modelFirstOptionActive.liveData;
                } else {
                    modelFirstOptionActiveCurrent = null;
                }
                updateLiveDataRegistration(3, modelFirstOptionActiveCurrent);
                if (modelFirstOptionActiveCurrent != null) {
                    modelFirstOptionActiveValue = (Boolean) modelFirstOptionActiveCurrent.getValue();
                } else {
                    modelFirstOptionActiveValue = null;
                }
            } else {
                modelFirstOptionActiveValue = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableData modelSecondOptionSelected;
                if (model != null) {
                    modelSecondOptionSelected = model.secondOptionSelected;
                } else {
                    modelSecondOptionSelected = null;
                }
                LiveData modelSecondOptionSelectedCurrent;
                if (modelSecondOptionSelected != null) {
                    modelSecondOptionSelectedCurrent = (MutableLiveData) modelSecondOptionSelected.liveData;
                } else {
                    modelSecondOptionSelectedCurrent = null;
                }
                updateLiveDataRegistration(4, modelSecondOptionSelectedCurrent);
                if (modelSecondOptionSelectedCurrent != null) {
                    modelSecondOptionSelectedValue = (Boolean) modelSecondOptionSelectedCurrent.getValue();
                } else {
                    modelSecondOptionSelectedValue = null;
                }
            } else {
                modelSecondOptionSelectedValue = null;
            }
            // backgroundColor and screenshotVisible are plain reads that are not observed. They
            // refresh only on a full pass or a model change, and fall back to null and false when
            // there is no model.
            if ((dirtyFlags & 0x1800L) != 0L && model != null) {
                modelBackgroundColor = model.getBackgroundColor();
                modelScreenshotVisible = model.screenshotVisible;
            } else {
                modelScreenshotVisible = false;
                modelBackgroundColor = null;
            }
            // Reads the same hasSelection LiveData again under local id 9, for secondaryAction's
            // visibility. For example, 0x200 alone refreshes that visibility but not
            // actionButton's enabled state.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableData modelHasSelection;
                if (model != null) {
                    modelHasSelection = model.hasSelection;
                } else {
                    modelHasSelection = null;
                }
                LiveData modelHasSelectionCurrent;
                if (modelHasSelection != null) {
                    modelHasSelectionCurrent = (MutableLiveData) modelHasSelection.liveData;
                } else {
                    modelHasSelectionCurrent = null;
                }
                updateLiveDataRegistration(9, modelHasSelectionCurrent);
                modelHasSelectionVisibleValue = ViewDataBinding.safeUnbox(modelHasSelectionCurrent != null ? (Boolean) modelHasSelectionCurrent.getValue() : null);
            } else {
                modelHasSelectionVisibleValue = false;
            }
            // 0x1802 adds 0x2 for firstOptionHighlighted.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableData<Boolean> modelFirstOptionHighlighted;
                if (model != null) {
                    modelFirstOptionHighlighted = model.firstOptionHighlighted;
                } else {
                    modelFirstOptionHighlighted = null;
                }
                LiveData<Boolean> modelFirstOptionHighlightedLive;
                if (modelFirstOptionHighlighted != null) {
                    modelFirstOptionHighlightedLive = modelFirstOptionHighlighted.getLiveData();
                } else {
                    modelFirstOptionHighlightedLive = null;
                }
                updateLiveDataRegistration(1, modelFirstOptionHighlightedLive);
                if (modelFirstOptionHighlightedLive != null) {
                    modelFirstOptionHighlightedValue = modelFirstOptionHighlightedLive.getValue();
                } else {
                    modelFirstOptionHighlightedValue = null;
                }
            } else {
                modelFirstOptionHighlightedValue = null;
            }
            // 0x1801 adds 0x1 for optionsVisible.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableData modelOptionsVisible;
                if (model != null) {
                    modelOptionsVisible = model.optionsVisible;
                } else {
                    modelOptionsVisible = null;
                }
                LiveData modelOptionsVisibleCurrent;
                if (modelOptionsVisible != null) {
                    modelOptionsVisibleCurrent = (MutableLiveData) modelOptionsVisible.liveData;
                } else {
                    modelOptionsVisibleCurrent = null;
                }
                updateLiveDataRegistration(0, modelOptionsVisibleCurrent);
                modelOptionsVisibleValue = ViewDataBinding.safeUnbox(modelOptionsVisibleCurrent != null ? (Boolean) modelOptionsVisibleCurrent.getValue() : null);
            } else {
                modelOptionsVisibleValue = false;
            }
            // 0x1840 adds 0x40 for cancelVisible.
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableData<Boolean> modelCancelVisible;
                if (model != null) {
                    modelCancelVisible = model.cancelVisible;
                } else {
                    modelCancelVisible = null;
                }
                LiveData<Boolean> modelCancelVisibleLive;
                if (modelCancelVisible != null) {
                    modelCancelVisibleLive = modelCancelVisible.getLiveData();
                } else {
                    modelCancelVisibleLive = null;
                }
                updateLiveDataRegistration(6, modelCancelVisibleLive);
                modelCancelVisibleValue = ViewDataBinding.safeUnbox(modelCancelVisibleLive != null ? modelCancelVisibleLive.getValue() : null);
            } else {
                modelCancelVisibleValue = false;
            }
        } else {
            // No model-derived bit is set. These defaults are never applied, because every apply
            // block below tests a subset of 0x1f7b.
            modelHasSelectionEnabledValue = false;
            modelSecondOptionSelectedValue = null;
            modelOptionsVisibleValue = false;
            modelScreenshotVisible = false;
            modelCardVisibleValue = false;
            modelCancelVisibleValue = false;
            modelHasSelectionVisibleValue = false;
            modelBackgroundColor = null;
            modelFirstOptionSelectedValue = null;
            modelFirstOptionHighlightedValue = null;
            modelFirstOptionActiveValue = null;
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // Enabled follows hasSelection, so actionButton responds only after case 3 or case 4
            // has set a selection.
            actionButton.setEnabled(modelHasSelectionEnabledValue);
        }
        if (staticBindings != 0L) {
            // Listeners are attached only on the full pass, together with the texts and icons
            // resolved above.
            actionButton.setOnClickListener(mToggleCallback);
            app.listeners2.ViewBindingAdaptersKt.setPrimaryButtonText(actionButton, confirmText);
            headerView.getRoot().setOnClickListener(mCompleteCallback);
            headerView.setTitleText(headerTitleText);
            // headerView is always shown, while footerView's visibility follows firstOptionActive
            // further down.
            headerView.setVisible(Boolean.TRUE);
            headerView.setIndex(headerIconRes);
            headerView.setSubtitleText(headerSubtitleText);
            footerView.getRoot().setOnClickListener(mSubmitCallback);
            footerView.setTitleText(footerTitleText);
            footerView.setIndex(footerIconRes);
            footerView.setSubtitleText(footerSubtitleText);
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(imageView2, trackerImageRes);
            primaryAction.setOnClickListener(mCancelCallback);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(primaryAction, cancelText);
            secondaryAction.setOnClickListener(mResetCallback);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(secondaryAction, resetText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(titleText, cardSubtitleText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(subtitleText, cardTitleText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(priceText, questionText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(levelText, screenshotNoteText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(nameText, screenshotHeaderText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(statusText, screenshotInfoText);
            descriptionText.setOnClickListener(mSelectScreenshotCallback);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(descriptionText, selectScreenshotText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(footnoteText, titleString);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // optionsVisible shows or hides actionButton, both options and priceText together.
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(actionButton, modelOptionsVisibleValue);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(headerView.getRoot(), modelOptionsVisibleValue);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(footerView.getRoot(), modelOptionsVisibleValue);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(priceText, modelOptionsVisibleValue);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // The header option's enabled state follows secondOptionSelected and is passed as a
            // nullable Boolean.
            headerView.setEnabled(modelSecondOptionSelectedValue);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // The root layout, nameText and descriptionText share screenshotVisible, so the
            // screenshot section appears or disappears as one.
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(rootLayout, modelScreenshotVisible);
            app.listeners2.ViewBindingAdaptersKt.setCardBackgroundColorHex(cardView, modelBackgroundColor);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(nameText, modelScreenshotVisible);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(descriptionText, modelScreenshotVisible);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // On footerView, enabled follows firstOptionSelected, selected follows
            // firstOptionHighlighted and visible follows firstOptionActive, each on its own bit.
            footerView.setEnabled(modelFirstOptionSelectedValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            footerView.setSelected(modelFirstOptionHighlightedValue);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            footerView.setVisible(modelFirstOptionActiveValue);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(cardView, modelCardVisibleValue);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // Without a model cancelVisible reads as false, so primaryAction is hidden.
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(primaryAction, modelCancelVisibleValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(secondaryAction, modelHasSelectionVisibleValue);
        }
        // Runs the included bindings' pending work now, so the values just set on them take effect
        // in this pass.
        executeBindingsOn(footerView);
        executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x1000 is in every mask, so on its own it covers any
            // pending bits, and it is the only bit that reapplies static texts and listeners.
            mDirtyFlags = 0x1000L;
        }
        footerView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe their LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }
}
