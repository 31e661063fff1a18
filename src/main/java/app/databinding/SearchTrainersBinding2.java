/*
 * Binds a trainer search screen. It has a text input two-way bound to the view model's search
 * query, a clear icon and an invite button wired to click callbacks, labels and icons resolved
 * from resource ids, visibility switches fed by the view model's observable booleans, and an
 * included toolbar and stateful data view. Each source has a bit in mDirtyFlags: 1 content
 * visible, 2 invite item visible, 4 clear icon visible, 8 search query, 16 results title visible,
 * 32 toolbar, 64 view model, 128 full refresh. Observers and setters only set bits.
 * executeBindings takes and clears them, re-registers LiveData observers in slots 0 to 4 and
 * updates only views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.friendship.search.SearchTrainersViewModel;
import me.pokemate.R;

public class SearchTrainersBinding2 extends SearchTrainersBinding implements OnClickListener.Listener {
    /**
     * Slot 0, the root, includes the toolbar and the stateful view at indices 10 and 11 of the
     * fifteen-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * These views carry ids but no bound expressions; mapping them places them at indices 12 to 14
     * so the constructor can pass them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created with id 1 and attached to the clear icon mboundView2; a click reaches
     * _internalCallbackOnClick with source 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Created with id 2 and attached to the submit button; a click reaches
     * _internalCallbackOnClick with source 2.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;
    /**
     * Inverse listener for the search field's text, installed on the field by executeBindings
     * during a full refresh.
     */
    public InverseBindingListener searchInputandroidTextAttrChanged;
    @Nullable
    public final StatefulDataBinding stateDataBinding;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final Group mboundView9;

    static {
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar_desc", "view_stateful_data"}, new int[]{10, 11}, new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.divider3, 14);
    }

    public SearchTrainersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SearchTrainersBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 6 is the number of observed local fields, matching slots 0 to 5 in onFieldChange; the
        // array indices pick the views the superclass stores.
        super(dataBindingComponent, view, 6, (Barrier) bindings[13], (PrimaryButton) bindings[8], (View) bindings[12], (View) bindings[7], (View) bindings[14], (ImageView) bindings[3], (TextInputEditText) bindings[1], (ToolbarBinding3) bindings[10], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        this.searchInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text and writes it into the search query's
                // MutableLiveData. Each link is null-checked, so typing before a view model exists
                // does nothing. The write fires the slot-3 observer, which sets bit 8, and
                // executeBindings writes the text back. TextViewBindingAdapter.setText leaves the
                // field alone when it already holds that text, so the round trip does not loop.
                String searchQueryInTextStringSearchInputGetTextString = TextViewBindingAdapter.getTextString(SearchTrainersBinding2.this.searchInput);
                SearchTrainersViewModel viewModel = SearchTrainersBinding2.this.viewModel;
                if (viewModel != null) {
                    MutableObservableData liveDataHolder = viewModel.getSearchQuery();
                    if (liveDataHolder != null) {
                        MutableLiveData liveData = (MutableLiveData) liveDataHolder.mutableLiveData;
                        if (liveData != null) {
                            liveData.setValue(searchQueryInTextStringSearchInputGetTextString);
                        }
                    }
                }
            }
        };
        // -1 marks everything dirty only until invalidateAll at the end of the constructor sets it
        // to 128.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.middleDivider.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        StatefulDataBinding statefulDataBinding = (StatefulDataBinding) bindings[11];
        this.stateDataBinding = statefulDataBinding;
        setContainedBinding(statefulDataBinding);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.searchIcon.setTag(null);
        this.searchInput.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setContainedBinding(this.header);
        setRootTag(view);
        // The callbacks are created before invalidateAll so that the first executeBindings can
        // attach them.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings. A full refresh therefore resolves
            // all fixed text and icons, re-reads every observable and reattaches the listeners.
            this.mDirtyFlags = 128;
        }
        this.header.invalidateAll();
        this.stateDataBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings() || this.stateDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.stateDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (SearchTrainersViewModel) variable;
        synchronized (this) {
            // Bit 64 is in every view-model mask (192 and the larger masks) but not in the
            // 128-only blocks. A new view model therefore re-reads and re-registers all
            // observables without re-resolving resources.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the first argument of updateLiveDataRegistration in
        // executeBindings; slot 5 is the toolbar binding, and unknown slots return false.
        if (localFieldId == 0) {
            return onChangeViewModelContentVisible2(object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelInviteFriendsItemVisible(object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelClearSearchQueryIconVisible(object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelSearchQuery(object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewModelResultsTitleVisible(object, fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding3) object, fieldId);
    }

    /**
     * Like the handlers below it, this counts only field id 0 as a change. Other ids return false
     * and leave the flags untouched.
     */
    private boolean onChangeViewModelContentVisible2(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInviteFriendsItemVisible(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClearSearchQueryIconVisible(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 matches only mask 200 among the view-model masks, so a query change ends up as a
     * single setText on the search field.
     */
    private boolean onChangeViewModelSearchQuery(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultsTitleVisible(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 lies outside mask 223 and every setter mask, so a toolbar change only makes this pass
     * run the toolbar's own bindings.
     */
    private boolean onChangeToolbar(ToolbarBinding3 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        boolean viewModelContentVisible2SafeUnbox;
        boolean viewModelInviteFriendsItemVisibleSafeUnbox;
        boolean viewModelClearSearchQueryIconVisibleSafeUnbox;
        boolean viewModelResultsTitleVisibleSafeUnbox;
        StringDesc searchInputHint;
        StringDesc titleTextViewModelToolbarTitleTrActionBarTitleToolbar;
        ResourceFormattedStringDesc nameTextFormat;
        StringDesc statusTextValue;
        int searchInputDrawableRes;
        int clearSearchQueryIconSrc;
        StringDesc submitButtonTextTrInviteFriendsSubmit;
        int searchIconSrc;
        StringDesc countTextTrInviteFriendsFriendCount;
        SearchTrainersViewModel stateDataViewModel;
        String searchInputTextViewModelSearchQueryLiveData;
        // Taking and clearing the flags under the lock lets changes that arrive during binding set
        // new bits for another pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchTrainersViewModel viewModel = this.viewModel;
        // Resources are resolved only on a full refresh. Otherwise placeholders of null or 0 are
        // assigned, and the setters are guarded by the same mask, so they are never applied.
        if ((128 & flags) != 0) {
            searchInputHint = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSearchHint());
            searchIconSrc = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSearchIcon());
            clearSearchQueryIconSrc = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClearIcon());
            titleTextViewModelToolbarTitleTrActionBarTitleToolbar = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSearchTrainersTitle());
            submitButtonTextTrInviteFriendsSubmit = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getInviteFriendsButton());
            countTextTrInviteFriendsFriendCount = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCountLabel());
            nameTextFormat = MokoExtensionsKt.format(StringIds.INSTANCE.getNameLabel(), StringResolver.INSTANCE.resource(app.ui.style.StyleMappingKtKt.formatArgument(StringIds.INSTANCE)));
            searchInputDrawableRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSearchInputIcon());
            statusTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getStatusLabel());
        } else {
            nameTextFormat = null;
            searchInputDrawableRes = 0;
            searchInputHint = null;
            searchIconSrc = 0;
            statusTextValue = null;
            clearSearchQueryIconSrc = 0;
            titleTextViewModelToolbarTitleTrActionBarTitleToolbar = null;
            submitButtonTextTrInviteFriendsSubmit = null;
            countTextTrInviteFriendsFriendCount = null;
        }
        // 223 is every bit except the toolbar's 32. Example: flags 8 enters this block, fails
        // masks 208, 193, 194, 196 and 192, and passes 200, so only the query is read.
        if ((223 & flags) != 0) {
            if ((flags & 208) != 0) {
                ObservableData<Boolean> viewModelResultsTitleVisible = viewModel != null ? viewModel.getResultsTitleVisible() : null;
                LiveData<Boolean> viewModelResultsTitleVisibleLiveData = viewModelResultsTitleVisible != null ? viewModelResultsTitleVisible.getLiveData() : null;
                // This attaches the slot-4 observer to the current LiveData, or detaches it when
                // the value is null, so a replaced view model stops triggering this binding.
                updateLiveDataRegistration(4, viewModelResultsTitleVisibleLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // counts as hidden.
                viewModelResultsTitleVisibleSafeUnbox = safeUnbox(viewModelResultsTitleVisibleLiveData != null ? viewModelResultsTitleVisibleLiveData.getValue() : null);
            } else {
                viewModelResultsTitleVisibleSafeUnbox = false;
            }
            if ((flags & 193) != 0) {
                ObservableData<Boolean> viewModelContentVisible2 = viewModel != null ? viewModel.getContentVisible2() : null;
                LiveData<Boolean> viewModelContentVisible2LiveData = viewModelContentVisible2 != null ? viewModelContentVisible2.getLiveData() : null;
                updateLiveDataRegistration(0, viewModelContentVisible2LiveData);
                viewModelContentVisible2SafeUnbox = safeUnbox(viewModelContentVisible2LiveData != null ? viewModelContentVisible2LiveData.getValue() : null);
            } else {
                viewModelContentVisible2SafeUnbox = false;
            }
            if ((flags & 194) != 0) {
                ObservableData<Boolean> viewModelInviteFriendsItemVisible = viewModel != null ? viewModel.getInviteFriendsItemVisible() : null;
                LiveData<Boolean> viewModelInviteFriendsItemVisibleLiveData = viewModelInviteFriendsItemVisible != null ? viewModelInviteFriendsItemVisible.getLiveData() : null;
                updateLiveDataRegistration(1, viewModelInviteFriendsItemVisibleLiveData);
                viewModelInviteFriendsItemVisibleSafeUnbox = safeUnbox(viewModelInviteFriendsItemVisibleLiveData != null ? viewModelInviteFriendsItemVisibleLiveData.getValue() : null);
            } else {
                viewModelInviteFriendsItemVisibleSafeUnbox = false;
            }
            if ((flags & 196) != 0) {
                ObservableData<Boolean> viewModelClearSearchQueryIconVisible = viewModel != null ? viewModel.getClearSearchQueryIconVisible() : null;
                LiveData<Boolean> viewModelClearSearchQueryIconVisibleLiveData = viewModelClearSearchQueryIconVisible != null ? viewModelClearSearchQueryIconVisible.getLiveData() : null;
                updateLiveDataRegistration(2, viewModelClearSearchQueryIconVisibleLiveData);
                viewModelClearSearchQueryIconVisibleSafeUnbox = safeUnbox(viewModelClearSearchQueryIconVisibleLiveData != null ? viewModelClearSearchQueryIconVisibleLiveData.getValue() : null);
            } else {
                viewModelClearSearchQueryIconVisibleSafeUnbox = false;
            }
            // The stateful view gets the view model on a new view model or a full refresh, and
            // null when there is none.
            if ((flags & 192) != 0 && viewModel != null) {
                stateDataViewModel = viewModel;
            } else {
                stateDataViewModel = null;
            }
            if ((flags & 200) != 0) {
                MutableObservableData viewModelSearchQuery = viewModel != null ? viewModel.getSearchQuery() : null;
                // The query's LiveData is read from the holder's mutableLiveData field, the same
                // field the inverse listener writes.
                LiveData viewModelSearchQueryLiveData = viewModelSearchQuery != null ? (MutableLiveData) viewModelSearchQuery.mutableLiveData : null;
                updateLiveDataRegistration(3, viewModelSearchQueryLiveData);
                if (viewModelSearchQueryLiveData != null) {
                    searchInputTextViewModelSearchQueryLiveData = (String) viewModelSearchQueryLiveData.getValue();
                } else {
                    searchInputTextViewModelSearchQueryLiveData = null;
                }
            } else {
                searchInputTextViewModelSearchQueryLiveData = null;
            }
        } else {
            viewModelContentVisible2SafeUnbox = false;
            stateDataViewModel = null;
            viewModelClearSearchQueryIconVisibleSafeUnbox = false;
            searchInputTextViewModelSearchQueryLiveData = null;
            viewModelResultsTitleVisibleSafeUnbox = false;
            viewModelInviteFriendsItemVisibleSafeUnbox = false;
        }
        if ((128 & flags) != 0) {
            // Listeners are attached only on a full refresh. The callbacks read this.viewModel at
            // click time, so swapping the view model later needs no reattachment.
            this.submitButton.setOnClickListener(this.mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, submitButtonTextTrInviteFriendsSubmit);
            ViewBindingAdaptersKt.setSrcRes(this.searchIcon, searchIconSrc);
            this.mboundView2.setOnClickListener(this.mCallback1);
            ViewBindingAdaptersKt.setSrcRes(this.mboundView2, clearSearchQueryIconSrc);
            WidgetBindingAdaptersKt.setHintText(this.searchInput, searchInputHint);
            // Only the inverse listener is installed; the before, on and after text hooks are
            // passed as null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchInputandroidTextAttrChanged);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.searchInput, searchInputDrawableRes, null, null, null);
            this.header.setViewModel(titleTextViewModelToolbarTitleTrActionBarTitleToolbar);
            WidgetBindingAdaptersKt.setTextValue(this.nameText, nameTextFormat);
            WidgetBindingAdaptersKt.setTextValue(this.statusText, statusTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.countText, countTextTrInviteFriendsFriendCount);
        }
        if ((193 & flags) != 0) {
            // One flag, content visible, drives both the middle divider and the count text.
            ViewBindingAdaptersKt.setVisibleIf(this.middleDivider, viewModelContentVisible2SafeUnbox);
            ViewBindingAdaptersKt.setVisibleIf(this.countText, viewModelContentVisible2SafeUnbox);
        }
        if ((flags & 192) != 0) {
            this.stateDataBinding.setViewModel(stateDataViewModel);
        }
        if ((196 & flags) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.stateDataBinding.getRoot(), viewModelClearSearchQueryIconVisibleSafeUnbox);
        }
        if ((196 & flags) != 0) {
            // The clear icon shows only while the view model reports clearSearchQueryIconVisible
            // as true; without a view model it is hidden.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView2, viewModelClearSearchQueryIconVisibleSafeUnbox);
        }
        if ((flags & 194) != 0) {
            // Setting visibility on a ConstraintLayout Group applies it to every view the group
            // references.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView9, viewModelInviteFriendsItemVisibleSafeUnbox);
        }
        if ((flags & 200) != 0) {
            // Runs on a new view model, a full refresh or a query change; a null query is passed
            // through as is.
            TextViewBindingAdapter.setText(this.searchInput, searchInputTextViewModelSearchQueryLiveData);
        }
        // The children run last, after the header title and the stateful view model have been set
        // above.
        executeBindingsOn(this.header);
        executeBindingsOn(this.stateDataBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int source, View callbackArg_0) {
        // Source 1, the clear icon, sets the query to null. Its slot-3 observer then sets bit 8
        // and the next pass clears the field. With no view model the click is ignored.
        if (source == 1) {
            SearchTrainersViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getSearchQuery().setValue(null);
            }
        } else if (source == 2) {
            // Source 2, the submit button, forwards to the view model's invite action; with no
            // view model the click is ignored.
            SearchTrainersViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.onInviteFriendsClicked();
            }
        }
    }
}
