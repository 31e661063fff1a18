/*
 * Binds an offer screen, with accept and decline buttons, a toolbar binding, an item card binding
 * and a stateful-data binding, to one view model. setVariable stores the model and sets bit 0x8,
 * child and LiveData changes routed through onFieldChange set bits 0x1 to 0x4, and executeBindings
 * reads and clears mDirtyFlags to choose which views to refresh before letting the three contained
 * bindings catch up. The accept button's visibility follows the model's hasTradeable value;
 * labels, listeners and the toolbar title are set once per full rebind. Clicks reach
 * _internalCallbackOnClick by source id and become navigator events on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.PrimaryButton;
import me.dravomex.negotiation.offer.OfferPokemonViewModel;
import me.dravomex.network.model.PublishedPokemonItem;
import kotlin.Unit;
import me.dravomex.network.model.UserPreview;
import me.dravomex.publish.PublishedPokemonItemViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class OfferPokemonBinding2 extends OfferPokemonBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 accept button, 2 decline button, 3 toolbar include, 4 card
        // include, 5 stateful-data include and 6 the image with id upDownArrow.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "item_published_pokemon", "view_stateful_data"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.item_published_pokemon, R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upDownArrow, 6);
    }
    @Nullable
    public final StatefulDataBinding mboundView5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public OfferPokemonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferPokemonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local ids, matching cases 0 to 2 in onFieldChange;
        // slot 5 is kept here as mboundView5 rather than handed to the parent.
        super(bindingComponent, root, 3
            , (PrimaryButton) bindings[1]
            , (PrimaryButton) bindings[2]
            , (ItemPublishedPokemonBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            , (ImageView) bindings[6]
            );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (StatefulDataBinding) bindings[5];
        // All three included bindings are registered through setContainedBinding, and
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings below each
        // forward to all of them.
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.pokemonCard);
        setContainedBinding(this.statsView);
        setRootTag(root);
        // Source id 2 belongs to the decline button and 1 to the accept button; both listeners are
        // attached in executeBindings on a full rebind, and _internalCallbackOnClick switches on
        // these ids.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and every mask tested later (0x10, 0x1c, 0x18)
                // contains it, so all view updates run; each child binding is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        statsView.invalidateAll();
        pokemonCard.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children counts as pending here.
        if (statsView.hasPendingBindings()) {
            return true;
        }
        if (pokemonCard.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62, the view model, is accepted. Setting it ORs in 0x8, which lies in 0x1c and
        // 0x18, so the accept visibility, the card item and the stateful-data model refresh, while
        // labels, listeners and the title stay as they were.
        if (62 == variableId) {
            this.viewModel = (OfferPokemonViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        statsView.setLifecycleOwner(lifecycleOwner);
        pokemonCard.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangePokemonCard((ItemPublishedPokemonBinding) object, fieldId);
            case 2 :
                // Local id 2 is the id used with updateLiveDataRegistration for hasTradeable.
                return onChangeViewModelHasTradeable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePokemonCard(ItemPublishedPokemonBinding PokemonCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTradeable(LiveData<Boolean> ViewModelHasTradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue = false;
        ResourceStringDesc acceptButtonText = null;
        ResourceStringDesc declineButtonText = null;
        String toolbarTitle = null;
        ObservableData<Boolean> viewModelHasTradeable = null;
        LiveData<Boolean> viewModelHasTradeableLiveData = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue1 = null;
        PublishedPokemonItemViewModel viewModelPokemonItem = null;
        OfferPokemonViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x10L) != 0) {
                acceptButtonText = StringResolver.resource(StringIds.INSTANCE.getEmptyResponseMainButton());
                declineButtonText = StringResolver.resource(StringIds.INSTANCE.getContinueWithoutAnOfferButton());
                // The title is turned into a String against the root view's Context here, whereas
                // the button labels stay resource descriptions for setPrimaryButtonText.
                toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getOfferPokemonToolbarTitle()).toString(getRoot().getContext());
        }
        // Runs for a new model (0x8), a hasTradeable emission (0x4) or a full rebind (0x10); a
        // toolbar or card change alone (0x1, 0x2) skips it.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The selected item is re-read only when the model changed or on a full rebind, not on
            // a hasTradeable emission alone.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pokemonItem
                        viewModelPokemonItem = viewModel.getSelectedItemViewModel();
                    }
            }

                    if (viewModel != null) {
                        // read viewModel.hasTradeable
                        viewModelHasTradeable = viewModel.getHasTradeable();
                    }
                    if (viewModelHasTradeable != null) {
                        viewModelHasTradeableLiveData = viewModelHasTradeable.getLiveData();
                    }
                    // Registers under id 2 on each pass so the observer follows the current model;
                    // a null argument drops the earlier observation.
                    updateLiveDataRegistration(2, viewModelHasTradeableLiveData);


                    // With no model, observable or value the Boolean stays null, and safeUnbox
                    // turns that into false.
                    if (viewModelHasTradeableLiveData != null) {
                        // read viewModel.hasTradeable.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue1 = viewModelHasTradeableLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTradeable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: hasTradeable emits true, 0x4 is set, and this call runs with true while the
            // 0x10 and 0x18 blocks are skipped, so labels and the card keep their state.
            ViewBindingAdaptersKt.setVisibleIf(this.acceptButton, androidxDatabindingViewDataBindingSafeUnboxViewModelHasTradeableGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.acceptButton.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.acceptButton, acceptButtonText);
            this.declineButton.setOnClickListener(mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.declineButton, declineButtonText);
            // statsView is the toolbar binding; it receives the resolved title string.
            this.statsView.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setViewModel(viewModel);
            // With a null model both children receive null, because viewModelPokemonItem is read
            // only from a non-null model.
            this.pokemonCard.setViewModel(viewModelPokemonItem);
        }
        // Each child applies its own pending changes after this binding's views are set.
        executeBindingsOn(statsView);
        executeBindingsOn(pokemonCard);
        executeBindingsOn(mboundView5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Decline button: builds a UserPreview from the published item's user info, passing
            // its id, city, country and state with the other arguments null or false, and asks the
            // navigator to open that user. Nothing is dispatched without a model or without user
            // info.
            case 2: {
                // viewModel
                OfferPokemonViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    PublishedPokemonItem.UserInfo user = viewModel.getPublishedItem().getUserInfo();
                    if (user != null) {
                        // The lambda runs against whatever navigator the events dispatcher
                        // supplies; returning Unit.INSTANCE satisfies the Kotlin function type.
                        viewModel.getEvents().dispatchEvent(navigator -> { navigator.openUser(new UserPreview(user.getUserId(), null, user.getCity(), user.getCountry(), user.getState(), null, false)); return Unit.INSTANCE; });
                    }
                }
                break;
            }
            // Accept button: dispatches a navigator event that calls navigateToEmptyState.
            case 1: {
                // viewModel
                OfferPokemonViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.getEvents().dispatchEvent(navigator -> { navigator.navigateToEmptyState(); return Unit.INSTANCE; });
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statsView
        flag 1 (0x2L): pokemonCard
        flag 2 (0x4L): viewModel.hasTradeable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
