/*
 * Binds a list screen's header button to a UserPokemonListViewModel while hosting an included
 * recycler layout. setVariable stores the view model and marks it dirty, and the displayHeader
 * LiveData is observed through onFieldChange. executeBindings then refreshes the button's text,
 * drawable, visibility and click listener according to the dirty bits, before running the recycler
 * binding. The button's click reaches onHeaderButtonClicked through the single OnClickListener
 * callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.design.PrimaryButton;
import me.dravomex.profile.UserPokemonListViewModel;
import me.pokemate.R;

public class UserPokemonListBinding2 extends UserPokemonListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final PrimaryButton mboundView1;
    @Nullable
    public final RecyclerListBinding mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Dirty bits: 0x1 displayHeader value changed, 0x2 view model replaced, 0x4 full invalidation;
     * starts at -1 so the binding is pending from construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // The included recycler layout fills slot 2 of the 3-slot array, under the root
        // LinearLayout in slot 0; slot 1 is the header button.
        sIncludes = new ViewDataBinding.IncludedLayouts(/* size */ 3);
        sIncludes.setIncludes(
            /* viewId */ 0,
            new String[] {"bound_recycler_view"},
            new int[] {2},
            new int[] {R.layout.bound_recycler_view});
    }
    public UserPokemonListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private UserPokemonListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData observation slot, used for displayHeader.
        super(bindingComponent, root, 1
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RecyclerListBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView1 = (me.dravomex.design.PrimaryButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Sets 0x4 so the first pass attaches the click listener and computes every value.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The source id is not checked because mCallback6 is the only listener; a click with no
        // view model does nothing.
        UserPokemonListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onHeaderButtonClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The recycler binding is invalidated with this one, and its pending work also counts in
        // hasPendingBindings.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Setting id 62, even to null, marks 0x2 so text, drawable and visibility are recomputed
        // and the observer moves to the new view model's LiveData.
        if (62 == variableId) {
            this.viewModel = (me.dravomex.profile.UserPokemonListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayHeader((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayHeader(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayHeader, int fieldId) {
        // Only a whole-value change (field id 0) marks 0x1; the true result requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The recycler binding observes with the same lifecycle owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits set while this pass runs stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisplayHeaderBoolean = false;
        me.dravomex.profile.UserPokemonListViewModel viewModel = this.viewModel;
        StringDesc viewModelEmptyTitle = null;
        // With no view model the text stays null, the drawable id stays 0 and visibility stays
        // false.
        int viewModelEmptyTitleRes = 0;
        ObservableData<Boolean> viewModelDisplayHeader = null;
        LiveData<Boolean> viewModelDisplayHeaderAppObservableObservableDataJavaLangBooleanGetLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Text and drawable depend only on the view model, not on displayHeader; for example
            // dirtyFlags 0x1 fails this 0x6 mask but passes the outer 0x7 one.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyTitleRes
                        viewModelEmptyTitleRes = viewModel.getEmptyTitleRes();
                        // read viewModel.emptyTitle
                        viewModelEmptyTitle = viewModel.getEmptyState();
                    }
            }

                    // The displayHeader read has no narrower mask, so any dirty bit re-reads it
                    // and re-registers slot 0.
                    if (viewModel != null) {
                        // read viewModel.displayHeader
                        viewModelDisplayHeader = viewModel.getDisplayHeader();
                    }
                    if (viewModelDisplayHeader != null) {
                        viewModelDisplayHeaderAppObservableObservableDataJavaLangBooleanGetLiveData = viewModelDisplayHeader.getLiveData();
                    }
                updateLiveDataRegistration(0, viewModelDisplayHeaderAppObservableObservableDataJavaLangBooleanGetLiveData);

                // read viewModel.displayHeader.liveData.value
                viewModelDisplayHeaderBoolean = ViewDataBinding.safeUnbox(viewModelDisplayHeaderAppObservableObservableDataJavaLangBooleanGetLiveData != null ? viewModelDisplayHeaderAppObservableObservableDataJavaLangBooleanGetLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on full invalidation.
            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button shows the view model's empty-state text and emptyTitleRes drawable, so
            // both refresh together when the view model changes.
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView1, viewModelEmptyTitle);
            ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.mboundView1, viewModelEmptyTitleRes, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model, LiveData or value passes false here.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView1, viewModelDisplayHeaderBoolean);
        }
        // The recycler binding runs last, within the same pass.
        executeBindingsOn(mboundView2);
    }
}
