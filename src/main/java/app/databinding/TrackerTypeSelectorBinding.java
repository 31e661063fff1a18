/*
 * Connects a tracker-type selection screen to a TrackerTypeSelectorViewModel: two cards choose the
 * collaborative or personal type, a primary button continues with the chosen type, and an included
 * help header offers help text. setVariable stores the view model and marks it dirty, while four
 * LiveData values (two card highlights, help availability and continue enablement) are observed
 * through onFieldChange, each setting its own dirty bit. executeBindings snapshots those bits,
 * refreshes only the views they touch, re-registers observers when the view model changes and then
 * runs the included header binding. Clicks from the shared OnClickListener arrive in
 * _internalCallbackOnClick by source id, which writes the selection or dispatches a
 * ContinueButtonEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.friendship.CardBindingsKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel;
import me.dravomex.friendship.tracker.ContinueButtonEvent;
import me.dravomex.friendship.tracker.HelpButtonEvent;
import me.dravomex.network.model.FriendshipTrackerType;
import me.pokemate.R;

public class TrackerTypeSelectorBinding extends TrackerTypeSelectorBindingBase implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The PrimaryButton from slot 10 that acts as the continue button: it is enabled from
     * isContinueEnabled and clicks through mCallback14 (source id 3).
     */
    @NonNull
    public final PrimaryButton mboundView11;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: mCallback12 is id 1 (collaborative card), mCallback13 is id 2 (personal card),
     * mCallback14 is id 3 (continue).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    /**
     * Binding of the included help header, invalidated, given the lifecycle owner and executed
     * together with this binding.
     */
    @Nullable
    public final PagingBinding mboundView01;
    /**
     * Dirty bits: 0x1 personal highlight, 0x2 help enabled, 0x4 collaborative highlight, 0x8
     * continue enabled (matching observation slots 0 to 3), 0x10 view model replaced, 0x20 full
     * invalidation; each view update tests a mask that ORs its own bit with 0x10 and 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Cached HelpButtonAction, created on the first rebind that has a view model and then reused
     * with only its view model swapped.
     */
    public HelpButtonAction viewModelOnPagingElementClickedAndroidViewViewOnClickListenerImpl;

    static {
        // The include under view id 1 (the LinearLayout) inflates the help header layout into slot
        // 11 of the 15-slot array, which the constructor casts to PagingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(/* size */ 15);
        sIncludes.setIncludes(
            /* viewId */ 1,
            new String[] {"view_friendship_tracker_help_header"},
            new int[] {11},
            new int[] {R.layout.view_friendship_tracker_help_header});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 12 to 14; slot 14 becomes the ButtonArea
        // passed to the base class.
        sViewsWithIds.put(R.id.llCollaborative, 12);
        sViewsWithIds.put(R.id.llPersonal, 13);
        sViewsWithIds.put(R.id.btnContinue, 14);
    }
    public TrackerTypeSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TrackerTypeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observation slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (me.dravomex.design.ButtonArea) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.collaborativeCard.setTag(null);
        this.personalCard.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView11 = (me.dravomex.design.PrimaryButton) bindings[10];
        this.mboundView11.setTag(null);
        this.mboundView01 = (PagingBinding) bindings[11];
        // Registers the header binding as contained by this one; executeBindingsOn runs it at the
        // end of each pass.
        setContainedBinding(this.mboundView01);
        this.tvCollaborativeDescription.setTag(null);
        this.tvCollaborativeTitle.setTag(null);
        this.tvPersonalDescription.setTag(null);
        this.tvPersonalTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        // Listeners are created once; executeBindings attaches them only on a full invalidation
        // (0x20).
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        // Sets 0x20 so the first pass builds all texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Unknown source ids do nothing, and with no view model set every click is ignored.
        switch (sourceId) {
            case 1: {
                // collaborative card
                TrackerTypeSelectorViewModel viewModel = this.viewModel;
                // The selected type's LiveData is cast to MutableLiveData to write it, so the view
                // model must expose a mutable instance or the cast throws ClassCastException.
                if (viewModel != null) {
                    ((MutableLiveData) viewModel.getSelectedType().liveData).setValue(FriendshipTrackerType.Collaborative);
                }
                break;
            }
            case 2: {
                // personal card
                TrackerTypeSelectorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ((MutableLiveData) viewModel.getSelectedType().liveData).setValue(FriendshipTrackerType.Personal);
                }
                break;
            }
            case 3: {
                // continue button
                TrackerTypeSelectorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Object selectedType = viewModel.getSelectedType().getValue();
                    // Throws IllegalArgumentException when no type has been selected yet, so a
                    // continue click before either card sets the value fails instead of
                    // dispatching.
                    if (selectedType == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    viewModel.getEvents().dispatchEvent(
                            new ContinueButtonEvent((FriendshipTrackerType) selectedType));
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x20 is set, but every update mask includes 0x20, so this refreshes all
                // views; the header binding is invalidated too.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header binding's pending work counts as well, since executeBindings is what runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 62 holds the view model; setting it, even to null, marks 0x10, which
        // refreshes every view-model-driven view and re-registers all four observers.
        if (62 == variableId) {
            this.viewModel = (me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel) variable;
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
        // Local field ids 0 to 3 are the observation slots registered in executeBindings; each
        // handler sets the matching dirty bit, and its true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPersonalPlanHighlighted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHelpEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCollaborativePlanHighlighted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsContinueEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPersonalPlanHighlighted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPersonalPlanHighlighted, int fieldId) {
        // Field id 0 is the whole-value change; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHelpEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHelpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCollaborativePlanHighlighted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCollaborativePlanHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContinueEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContinueEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding needs the same owner for its own LiveData observers.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay false: with no view model or no LiveData value, both cards are
        // unhighlighted, continue is disabled and the help header is hidden.
        boolean viewModelIsPersonalPlanHighlightedBoolean = false;
        boolean viewModelIsHelpEnabledBoolean = false;
        boolean viewModelIsCollaborativePlanHighlightedBoolean = false;
        boolean viewModelIsContinueEnabledBoolean = false;
        me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel viewModel = this.viewModel;
        HelpButtonAction helpButtonAction = null;
        ObservableData<Boolean> viewModelIsPersonalPlanHighlighted = null;
        ObservableData<Boolean> viewModelIsHelpEnabled = null;
        ObservableData<Boolean> viewModelIsCollaborativePlanHighlighted = null;
        ObservableData<Boolean> viewModelIsContinueEnabled = null;
        LiveData<Boolean> viewModelIsPersonalPlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData = null;
        LiveData<Boolean> viewModelIsHelpEnabledAppObservableObservableDataJavaLangBooleanGetLiveData = null;
        LiveData<Boolean> viewModelIsCollaborativePlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData = null;
        LiveData<Boolean> viewModelIsContinueEnabledAppObservableObservableDataJavaLangBooleanGetLiveData = null;
        ResourceFormattedStringDesc collaborativeDescriptionText = null;
        ResourceStringDesc continueText = null;
        ResourceStringDesc personalTitleText = null;
        ResourceStringDesc titleText = null;
        ResourceStringDesc collaborativeTitleText = null;
        ResourceFormattedStringDesc personalDescriptionText = null;
        ResourceStringDesc subtitleText = null;

        // Static texts depend on nothing observable, so they are built only on full invalidation;
        // both descriptions are formatted with the primary-color resource as their argument.
        if ((dirtyFlags & 0x20L) != 0) {
            StringIds strings = StringIds.INSTANCE;
            collaborativeDescriptionText = MokoExtensionsKt.format(strings.getCollaborativeTrackerDescription(), StringResolver.INSTANCE.resource(StyleMappingKtKt.toPrimaryColor(strings)));
            continueText = StringResolver.INSTANCE.resource(strings.getContinueLabel());
            personalTitleText = StringResolver.INSTANCE.resource(strings.getPersonalTrackerTitle());
            titleText = StringResolver.INSTANCE.resource(strings.getTrackerTypeTitle());
            collaborativeTitleText = StringResolver.INSTANCE.resource(strings.getCollaborativeTrackerTitle());
            personalDescriptionText = MokoExtensionsKt.format(strings.getPersonalTrackerDescription(), StringResolver.INSTANCE.resource(StyleMappingKtKt.toPrimaryColor(strings)));
            subtitleText = StringResolver.INSTANCE.resource(strings.getTrackerTypeSubtitle());
        }

        // Example: a change in the help LiveData alone gives dirtyFlags 0x2, so only the 0x32
        // block runs and the other three observers stay registered as they were.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPersonalPlanHighlighted
                        viewModelIsPersonalPlanHighlighted = viewModel.getHighlightPersonalPlan();
                    }
                    if (viewModelIsPersonalPlanHighlighted != null) {
                        viewModelIsPersonalPlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData = viewModelIsPersonalPlanHighlighted.getLiveData();
                    }
                // Passing the new LiveData, or null, replaces whatever slot 0 observed, so
                // swapping or clearing the view model moves or drops the observer; the other three
                // slots work the same way.
                updateLiveDataRegistration(0, viewModelIsPersonalPlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData);

                // read viewModel.isPersonalPlanHighlighted.liveData.value
                viewModelIsPersonalPlanHighlightedBoolean = ViewDataBinding.safeUnbox(viewModelIsPersonalPlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData != null ? viewModelIsPersonalPlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isHelpEnabled
                        viewModelIsHelpEnabled = viewModel.isHelpEnabled();
                    }
                    if (viewModelIsHelpEnabled != null) {
                        viewModelIsHelpEnabledAppObservableObservableDataJavaLangBooleanGetLiveData = viewModelIsHelpEnabled.getLiveData();
                    }
                updateLiveDataRegistration(1, viewModelIsHelpEnabledAppObservableObservableDataJavaLangBooleanGetLiveData);

                // read viewModel.isHelpEnabled.liveData.value
                viewModelIsHelpEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsHelpEnabledAppObservableObservableDataJavaLangBooleanGetLiveData != null ? viewModelIsHelpEnabledAppObservableObservableDataJavaLangBooleanGetLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCollaborativePlanHighlighted
                        viewModelIsCollaborativePlanHighlighted = viewModel.getHighlightCollaborativePlan();
                    }
                    if (viewModelIsCollaborativePlanHighlighted != null) {
                        viewModelIsCollaborativePlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData = viewModelIsCollaborativePlanHighlighted.getLiveData();
                    }
                updateLiveDataRegistration(2, viewModelIsCollaborativePlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData);

                // read viewModel.isCollaborativePlanHighlighted.liveData.value
                viewModelIsCollaborativePlanHighlightedBoolean = ViewDataBinding.safeUnbox(viewModelIsCollaborativePlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData != null ? viewModelIsCollaborativePlanHighlightedAppObservableObservableDataJavaLangBooleanGetLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isContinueEnabled
                        viewModelIsContinueEnabled = viewModel.isContinueEnabled();
                    }
                    if (viewModelIsContinueEnabled != null) {
                        viewModelIsContinueEnabledAppObservableObservableDataJavaLangBooleanGetLiveData = viewModelIsContinueEnabled.getLiveData();
                    }
                updateLiveDataRegistration(3, viewModelIsContinueEnabledAppObservableObservableDataJavaLangBooleanGetLiveData);

                // read viewModel.isContinueEnabled.liveData.value
                viewModelIsContinueEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsContinueEnabledAppObservableObservableDataJavaLangBooleanGetLiveData != null ? viewModelIsContinueEnabledAppObservableObservableDataJavaLangBooleanGetLiveData.getValue() : null);
            }
            // Runs on a new view model or full invalidation; without a view model helpButtonAction
            // stays null and the header's paging state is set to null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // reuse the help header click action, pointed at the current view model
                helpButtonAction = this.viewModelOnPagingElementClickedAndroidViewViewOnClickListenerImpl;
                if (helpButtonAction == null) {
                    helpButtonAction = new HelpButtonAction();
                    this.viewModelOnPagingElementClickedAndroidViewViewOnClickListenerImpl = helpButtonAction;
                }
                helpButtonAction.value = viewModel;
            }
        }

        // Listeners and texts are set only on full invalidation because none of them depends on
        // the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.collaborativeCard.setOnClickListener(mCallback12);
            this.personalCard.setOnClickListener(mCallback13);
            this.mboundView11.setOnClickListener(mCallback14);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView11, continueText);
            WidgetBindingAdaptersKt.setTextValue(this.tvCollaborativeDescription, collaborativeDescriptionText);
            WidgetBindingAdaptersKt.setTextValue(this.tvCollaborativeTitle, collaborativeTitleText);
            WidgetBindingAdaptersKt.setTextValue(this.tvPersonalDescription, personalDescriptionText);
            WidgetBindingAdaptersKt.setTextValue(this.tvPersonalTitle, personalTitleText);
            WidgetBindingAdaptersKt.setTextValue(this.tvSubtitle, subtitleText);
            WidgetBindingAdaptersKt.setTextValue(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CardBindingsKt.highlightFriendshipTrackerTypeCard(this.collaborativeCard, viewModelIsCollaborativePlanHighlightedBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CardBindingsKt.highlightFriendshipTrackerTypeCard(this.personalCard, viewModelIsPersonalPlanHighlightedBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The enabled state goes to the PrimaryButton, not to the ButtonArea from slot 14.
            this.mboundView11.setEnabled(viewModelIsContinueEnabledBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hands the current help action, or null, to the header binding.
            this.mboundView01.setPagingState(helpButtonAction);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The header's root is shown only while isHelpEnabled holds true.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView01.getRoot(), viewModelIsHelpEnabledBoolean);
        }
        // Runs the header binding last so its pending updates apply within this same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class HelpButtonAction implements Function0<Unit> {
        /**
         * Assigned in executeBindings before the instance is handed to the header; invoke reads it
         * without a null check.
         */
        public me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel value;
        @Override
        public Unit invoke() {
            TrackerTypeSelectorViewModel viewModel = this.value;
            String helpLink = viewModel.getHelpText().getValue();
            // Nothing is dispatched while the help text is null; otherwise its value travels in
            // the HelpButtonEvent.
            if (helpLink != null) {
                viewModel.getEvents().dispatchEvent(
                        new HelpButtonEvent(helpLink));
            }
            return Unit.INSTANCE;
        }
    }
}
