/*
 * Binds a search field layout to a YourFriendsListViewModel. The text input shows and edits
 * viewModel.filterQuery, and an image button clears it and is shown only while
 * viewModel.displayClearFilterQueryButton holds true. Setting the view model, or a change in
 * either observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Typing flows back through searchWatcher into filterQuery's MutableLiveData, and a click on the
 * clear button reaches _internalCallbackOnClick through clearClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class FriendsListSearchBindingImpl extends SearchFieldBinding implements OnClickListener.Listener {

    // Writes the typed text back into viewModel.filterQuery
    public InverseBindingListener searchWatcher = new InverseBindingListener() {
        // Installed on the input as its after-text-changed listener during the static pass. It
        // reads the current text, then walks viewModel, filterQuery and its liveData, stopping at
        // the first null. So text typed before a view model is set never reaches any model.
        @Override
        public void onChange() {
            java.lang.String viewModelFilterQueryGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            me.dravomex.friendship.friendslist.YourFriendsListViewModel viewModel = FriendsListSearchBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            app.observable.ObservableData viewModelFilterQuery = null;
            boolean viewModelFilterQueryJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData viewModelFilterQueryLiveData = null;
            boolean viewModelFilterQueryLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilterQuery = viewModel.filterQuery;

                viewModelFilterQueryJavaLangObjectNull = (viewModelFilterQuery) != (null);
                if (viewModelFilterQueryJavaLangObjectNull) {

                    // The liveData field is cast to MutableLiveData because only the mutable type
                    // allows setValue from here.
                    viewModelFilterQueryLiveData = (androidx.lifecycle.MutableLiveData) viewModelFilterQuery.liveData;

                    viewModelFilterQueryLiveDataJavaLangObjectNull = (viewModelFilterQueryLiveData) != (null);
                    if (viewModelFilterQueryLiveDataJavaLangObjectNull) {
                        viewModelFilterQueryLiveData.setValue(((java.lang.String) (viewModelFilterQueryGet)));
                    }
                }
            }
        }
    };
    /**
     * Taken from binding slot 2 in the constructor; its listener and icon are set only on the
     * static pass.
     */
    @NonNull
    public final android.widget.ImageView clearButton;
    /**
     * Built once in the constructor with source id 1. Clicks go to _internalCallbackOnClick, and
     * the listener is attached to clearButton during the static pass.
     */
    @Nullable
    public final android.view.View.OnClickListener clearClickListener;

    /**
     * mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the search input and 2 the
     * clear button. This layout has no includes and no id-only views, so both tables are null.
     */
    public FriendsListSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FriendsListSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, and it matches the two localFieldId cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, once the views are held
        // in fields.
        this.searchInput.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[2];
        this.clearButton.setTag(null);
        setRootTag(root);
        clearClickListener = new OnClickListener(this, 1);
        // Marks the static bit so that the first executeBindings installs the hint, the icons, the
        // text watcher and the click listener.
        invalidateAll();
    }

    // Clear button: empties the filter query
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because this is the only click callback. The view model is read
        // at click time, so a model set after construction is the one that gets cleared.
        me.dravomex.friendship.friendslist.YourFriendsListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.filterQuery.setValue(null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them. 0x8 falls inside every mask in
                // executeBindings (0xd, 0xe and 0x8), so the next pass recomputes visibility and
                // text and reinstalls the static bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Variable id 62 is the only one this layout accepts, and it is stored as viewModel. Any
        // other id returns false so the caller can tell it was ignored. Bit 0x4 lies in both 0xd
        // and 0xe, so both LiveData observers are moved to the new model's fields.
        if (62 == variableId) {
            this.viewModel = (me.dravomex.friendship.friendslist.YourFriendsListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0 for
        // the clear-button visibility data and 1 for the filter query data.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayClearFilterQueryButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayClearFilterQueryButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayClearFilterQueryButton, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
        // schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterQuery, int fieldId) {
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
        // Flags are copied and zeroed inside the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.friendship.friendslist.YourFriendsListViewModel viewModel = this.viewModel;
        boolean safeUnboxViewModelDisplayClearFilterQueryButton = false;
        // This holds only the static bit. A nonzero value means a full refresh that was requested
        // through invalidateAll.
        long staticFlags = 0x8L & dirtyFlags;
        int startIconRes;
        int clearIconRes;
        ResourceStringDesc hintDesc;
        if (staticFlags != 0) {
            // Resource ids and the hint are resolved only on static passes. On other passes the
            // zeros and null below are never used, because the static block further down is
            // skipped.
            startIconRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getSearchIcon());
            clearIconRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getClearIcon());
            hintDesc = app.observable.StringResolver.resource(app.icons.StringIds.INSTANCE.getFriendSearchHint());
        } else {
            hintDesc = null;
            startIconRes = 0;
            clearIconRes = 0;
        }
        java.lang.String viewModelFilterQuery;

        // 0xf covers every bit. 0xd is visibility (0x1), viewModel (0x4) and static (0x8). 0xe is
        // filterQuery (0x2), viewModel and static. For example, flags 0x2 re-read only the text
        // and leave the visibility untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                app.observable.ObservableData<java.lang.Boolean> viewModelDisplayClearFilterQueryButton = viewModel != null ? viewModel.displayClearFilterQueryButton : null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayClearFilterQuery = viewModelDisplayClearFilterQueryButton != null ? viewModelDisplayClearFilterQueryButton.getLiveData() : null;
                // The observer moves to the current LiveData, or is dropped when the chain yields
                // null. Later value changes then come back as localFieldId 0.
                updateLiveDataRegistration(0, viewModelDisplayClearFilterQuery);
                // A null model, a null field or an unset value all unbox to false, which hides the
                // clear button.
                safeUnboxViewModelDisplayClearFilterQueryButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayClearFilterQuery != null ? viewModelDisplayClearFilterQuery.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                app.observable.ObservableData viewModelFilterQuery1 = viewModel != null ? viewModel.filterQuery : null;
                androidx.lifecycle.LiveData viewModelFilterQueryLiveData = viewModelFilterQuery1 != null ? (androidx.lifecycle.MutableLiveData) viewModelFilterQuery1.liveData : null;
                // Re-registering on every text pass keeps the observer on whichever filterQuery
                // LiveData the current model holds.
                updateLiveDataRegistration(1, viewModelFilterQueryLiveData);
                if (viewModelFilterQueryLiveData != null) {
                    viewModelFilterQuery = (java.lang.String) viewModelFilterQueryLiveData.getValue();
                } else {
                    viewModelFilterQuery = null;
                }
            } else {
                viewModelFilterQuery = null;
            }
        } else {
            viewModelFilterQuery = null;
        }
        if (staticFlags != 0) {
                app.listeners2.WidgetBindingAdaptersKt.setHintText(this.searchInput, hintDesc);
                // Only the after-changed slot is used, with searchWatcher, so edits are written
                // back into the model.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchWatcher);
                app.listeners2.ViewBindingAdaptersKt.setCompoundDrawableRes(this.searchInput, startIconRes, null, null, null);
                this.clearButton.setOnClickListener(clearClickListener);
                app.listeners2.ViewBindingAdaptersKt.setSrcRes(this.clearButton, clearIconRes);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Text that
            // was just written back by searchWatcher is therefore not pushed into the field again,
            // and the cursor stays in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelFilterQuery);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs whenever visibility, the model or the static bit is dirty, using the unboxed
            // boolean computed above.
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.clearButton, safeUnboxViewModelDisplayClearFilterQueryButton);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with only the
     * static bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayClearFilterQueryButton
        flag 1 (0x2L): viewModel.filterQuery
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): static bindings
    flag mapping end*/
}
