/*
 * Binds a search layout to an AllPokemonSelectorViewModel: a search field, a confirm button in a
 * button area, and included toolbar and stateful header layouts. setVariable, invalidateAll and
 * the onFieldChange handlers record changes as bits in mDirtyFlags. executeBindings later reads
 * and clears those bits and updates only the matching views. The search text is two-way: the
 * filter query LiveData is observed and written into the field, and textWatcherListener writes
 * typed text back into it. Clicks on the confirm button reach _internalCallbackOnClick through
 * mCallback15.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel;
import me.dravomex.pokemon.selector.SelectButtonClicked;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class PokemonSelectorBinding extends AllPokemonSelectorBinding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six binding slots; the root at slot 0 includes the toolbar and stateful layouts, whose
    // bindings land in slots 4 and 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {4, 5},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.view_stateful_data});
  }
  @Nullable
  public final View.OnClickListener mCallback15;

  public PokemonSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private PokemonSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field ids, matching cases 0 to 2 in onFieldChange: toolbar, filter query
    // LiveData and stateful header.
    super(bindingComponent, root, 3
    , (PrimaryButton) bindings[3]
    , (ButtonArea) bindings[2]
    , (StatefulDataBinding) bindings[5]
    , (ToolbarBinding) bindings[4]
    , (TextInputEditText) bindings[1]
    );
    this.confirmButton.setTag(null);
    this.buttonArea.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes this binding the container of the included ones, so their rebind requests are routed
    // through this binding.
    setContainedBinding(this.header);
    setContainedBinding(this.toolbar);
    this.searchInput.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 1);
    // Runs last, after every field is set, so the first binding pass has all views and the click
    // callback available.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone is the full-bind bit that triggers the resource
        // lookups and every view update in executeBindings.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 62 is the variable id of the view model
    if (62 == variableId) {
      this.viewModel = (AllPokemonSelectorViewModel) variable;
      synchronized(this) {
          // Bit 0x8 makes the next pass redo the button area visibility, the header's model and
          // the filter query reads.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change of a registered observable to the handler for its local field id; unknown
    // ids report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        case 1 :
            return onChangeViewModelFilterQuery((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeStateful((StatefulDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Only fieldId 0 counts as a change here; any other id returns false and causes no
                // rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelFilterQuery(MutableLiveData ViewModelFilterQuery, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Sets 0x2, which the 0x1a mask in executeBindings picks up to re-read the query
                // and update the search field.
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onChangeStateful(StatefulDataBinding Stateful, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Like 0x1 for the toolbar, 0x4 matches no mask in executeBindings; that pass then
                // only runs executeBindingsOn for the included bindings.
                mDirtyFlags |= 0x4L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AllPokemonSelectorViewModel viewModel = this.viewModel;
    String viewModelFilterQueryGet = null;
    ObservableData viewModelFilterQuery = null;
    LiveData viewModelFilterQueryLiveData = null;

    int iconsSearchIcon1 = 0;

    boolean viewModelMultiSelect = false;
    ResourceStringDesc hintTextString = null;

    ResourceStringDesc primaryTextString = null;

    ResourceStringDesc titleTextString = null;

    String hintTextString1 = null;
    String titleTextString1 = null;

    // Full bind only: the strings and the icon come from fixed resources, and the hint and title
    // are turned into text with the root view's Context.
    if ((dirtyFlags & 0x10L) != 0) {
                hintTextString = StringResolver.resource(StringIds.INSTANCE.getSearchHint());

                titleTextString = StringResolver.resource(StringIds.INSTANCE.getPokemonSelectorTitle());

                iconsSearchIcon1 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSearchIcon());

                primaryTextString = StringResolver.resource(StringIds.INSTANCE.getSelectButton());

                // resolve the hint and toolbar title against the root context
                hintTextString1 = hintTextString.toString(getRoot().getContext());
                titleTextString1 = titleTextString.toString(getRoot().getContext());
    }
    // Mask 0x1a covers the query (0x2), the view model (0x8) and full bind (0x10). For dirty 0x2,
    // 0x2 & 0x18 is 0, so multiSelect is not read, the 0x18 block below is skipped and only the
    // search text is set.
    if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.multiSelect
        viewModelMultiSelect = ((dirtyFlags & 0x18L) != 0 && viewModel != null) ? viewModel.getMultiSelect() : false;

                // read viewModel.getFilterQuery()
                viewModelFilterQuery = (viewModel != null) ? viewModel.getFilterQuery() : null;

                // read viewModel.getFilterQuery().liveData
                viewModelFilterQueryLiveData = (viewModelFilterQuery != null) ? (MutableLiveData) viewModelFilterQuery.liveData : null;
                // Observes the current LiveData under local id 1, replacing any earlier one, so a
                // new value leads to onChangeViewModelFilterQuery.
                updateLiveDataRegistration(1, viewModelFilterQueryLiveData);

                // read viewModel.getFilterQuery().liveData.getValue()
                viewModelFilterQueryGet = (viewModelFilterQueryLiveData != null) ? (String) viewModelFilterQueryLiveData.getValue() : null;
    }
    if ((dirtyFlags & 0x10L) != 0) {
            this.confirmButton.setOnClickListener(mCallback15);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.confirmButton, primaryTextString);
            this.toolbar.setTitle(titleTextString1);
            this.searchInput.setHint(hintTextString1);
            // Attaches textWatcherListener for the two-way search text; the three nulls leave the
            // before, on and after text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcherListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.searchInput, iconsSearchIcon1, null, null, null);
    }
    // 0x18 is the view-model or full-bind bit; a query-only change leaves the button area and
    // header alone.
    if ((dirtyFlags & 0x18L) != 0) {
        ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, viewModelMultiSelect);
        this.header.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The adapter skips the write when the text is unchanged, so typed text echoed back
        // through the LiveData leaves the field as it is.
        TextViewBindingAdapter.setText(this.searchInput, viewModelFilterQueryGet);
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(header);
  }
  // Listener Stub Implementations
  public InverseBindingListener textWatcherListener = new InverseBindingListener() {
            // Called on text edits; a null anywhere in the view model, query or LiveData chain
            // drops the edit.
            @Override
            public void onChange() {
                // writes the search input text back into viewModel.getFilterQuery().liveData
                String textString = TextViewBindingAdapter.getTextString(searchInput);
                AllPokemonSelectorViewModel viewModel = PokemonSelectorBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableData viewModelFilterQuery = viewModel.getFilterQuery();
                    if (viewModelFilterQuery != null) {
                        MutableLiveData viewModelFilterQueryLiveData = (MutableLiveData) viewModelFilterQuery.liveData;
                        if (viewModelFilterQueryLiveData != null) {
                            viewModelFilterQueryLiveData.setValue(textString);
                        }
                    }
                }
            }
        };
    /**
     * sourceId is not read because mCallback15 is the only callback; a null view model means the
     * click dispatches nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AllPokemonSelectorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getEvents().dispatchEvent(new SelectButtonClicked(viewModel));
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.getFilterQuery()
      flag 2 (0x4L): stateful
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
