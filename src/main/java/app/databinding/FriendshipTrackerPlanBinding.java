/*
 * Binds the tracker plan options screen to a TrackerPlanOptionsViewModel. setVariable stores the
 * model and sets a dirty bit, LiveData callbacks routed through onFieldChange set further bits,
 * and executeBindings reads those bits to pick which views to refresh. The submit button is
 * enabled from hasSelectedPlan, gets its label and click listener once per full rebind, and the
 * included button area receives the same model. A submit click goes through mCallback1 to
 * _internalCallbackOnClick, which logs a plan-selected analytics event and then dispatches
 * ContinueButtonClicked with the chosen plan. Every read and write of mDirtyFlags happens under
 * the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Pair;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.FriendshipAnalytics;
import me.dravomex.friendship.tracker.TrackerPlanOptionsViewModel;
import me.dravomex.network.model.FriendshipTrackerPlan;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class FriendshipTrackerPlanBinding extends TrackerPlanOptionsBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are filled: 0 the root layout, 1 the submit button, 2 the included
        // view_stateful_data layout and 3 the view with id buttonArea; the include table and the
        // id table below map layout entries to those indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_stateful_data"},
            new int[] {2},
            new int[] {R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonArea, 3);
    }
    @Nullable
    public final View.OnClickListener mCallback1;

    public FriendshipTrackerPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array indexed like the static
        // tables, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendshipTrackerPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local ids, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (PrimaryButton) bindings[1]
            , (ButtonArea) bindings[3]
            , (StatefulDataBinding) bindings[2]
            );
        // Clearing the tags on bound views and then calling setRootTag leaves the root as the only
        // tagged view, linked back to this binding.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.buttonArea);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives for a submit click; the
        // listener is attached in executeBindings on a full rebind.
        mCallback1 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees the full-rebind bit and sets text, listener
        // and enabled state together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-rebind bit, and every mask tested in
                // executeBindings (0x8, 0xe, 0xc) contains it, so all view updates run.
                mDirtyFlags = 0x8L;
        }
        buttonArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included button area also counts as pending for this binding.
        if (buttonArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the view model's variable id; any other id returns false. Setting the model ORs in
        // 0x4, which lies in masks 0xe and 0xc, so the enabled state and the button area's model
        // are refreshed but the label and listener are not.
        if (62 == variableId) {
            this.viewModel = (TrackerPlanOptionsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonArea((StatefulDataBinding) object, fieldId);
            case 1 :
                // Local id 1 is the id used with updateLiveDataRegistration for hasSelectedPlan,
                // so that LiveData's emissions arrive here.
                return onChangeViewModelHasSelectedPlan((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonArea(StatefulDataBinding ButtonArea, int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedPlan(LiveData<Boolean> ViewModelHasSelectedPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one synchronized step, so a change arriving during
            // the rest of this method sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue = false;
        ObservableData<Boolean> viewModelHasSelectedPlan = null;
        LiveData<Boolean> viewModelHasSelectedPlanLiveData = null;
        TrackerPlanOptionsViewModel viewModel = this.viewModel;
        ResourceStringDesc continueButtonText = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue1 = null;

        if ((dirtyFlags & 0x8L) != 0) {
                continueButtonText = StringResolver.resource(StringIds.INSTANCE.getTrackerPlanContinueButton());
        }
        // Runs for a new model (0x4), a new hasSelectedPlan value (0x2) or a full rebind (0x8); a
        // buttonArea change alone (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSelectedPlan
                        viewModelHasSelectedPlan = viewModel.hasSelectedPlan;
                    }
                    if (viewModelHasSelectedPlan != null) {
                        viewModelHasSelectedPlanLiveData = viewModelHasSelectedPlan.getLiveData();
                    }
                    // Registers under local id 1 on each pass so the observer follows the current
                    // model's LiveData; a null argument drops the earlier observation.
                    updateLiveDataRegistration(1, viewModelHasSelectedPlanLiveData);


                    // With no model, observable or value the Boolean stays null, and safeUnbox
                    // turns null into false, so the submit button ends up disabled.
                    if (viewModelHasSelectedPlanLiveData != null) {
                        // read viewModel.hasSelectedPlan.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue1 = viewModelHasSelectedPlanLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSelectedPlan.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: hasSelectedPlan emits true, onChangeViewModelHasSelectedPlan sets 0x2, and
            // this call enables the button while the 0x8 block below is skipped.
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectedPlanGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            app.listeners2.ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, continueButtonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The button area is given the model only on a new model or a full rebind.
            this.buttonArea.setViewModel(viewModel);
        }
        // Lets the included binding apply its own pending changes in the same pass.
        executeBindingsOn(buttonArea);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        TrackerPlanOptionsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Object selectedPlan = viewModel.selectedPlan.getValue();
            // A null selectedPlan throws IllegalArgumentException before any analytics event is
            // logged or any event dispatched.
            if (selectedPlan == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            FriendshipTrackerPlan plan = (FriendshipTrackerPlan) selectedPlan;
            FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType planType = app.friendship.FriendshipTypeMapperKt.toAnalyticsPlanType(viewModel.getTrackerType());
            FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType friendshipType = app.friendship.FriendshipTypeMapperKt.toAnalyticsFriendshipType(plan.getType());
            FriendshipAnalytics analytics = viewModel.analytics;
            analytics.core.AnalyticsService tracker = analytics.getAnalytics();
            Pair[] pairs = new Pair[2];
            // Both parameter values come from the analytics mappings of the model's tracker type
            // and the chosen plan's type.
            pairs[0] = new Pair<>("plan_type", planType.getValue());
            pairs[1] = new Pair<>("friendship_type", friendshipType.getValue());
            // The analytics event is logged before the continue event is dispatched.
            tracker.logEventWithParams("pt_ft_plan_selected", pairs);
            viewModel.getEventsDispatcher().dispatchEvent(new TrackerPlanOptionsViewModel.ContinueButtonClicked(plan));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonArea
        flag 1 (0x2L): viewModel.hasSelectedPlan
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
