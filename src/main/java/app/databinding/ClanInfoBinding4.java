/*
 * Binds a clan info screen, a root layout with an included toolbar and banner, to a
 * ClanInfoViewModel. Each input change (setVariable, the observed clan name LiveData or a toolbar
 * change) sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, sets the toolbar title and the banner's view model as the bits
 * demand, and runs both children's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.clan.info.ClanInfoViewModel;
import me.pokemate.R;

public class ClanInfoBinding4 extends ClanInfoBinding3 {

    /**
     * Under the root at slot 0, the toolbar and banner layouts become child bindings in slots 1
     * and 2; the size 3 matches the slot count given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Bits: 0b0001 toolbar changed, 0b0010 clan name LiveData changed, 0b0100 view model set,
     * 0b1000 full invalidate. Guarded by synchronized(this); the all-ones start value is replaced
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final StatefulDataBinding bannerBinding;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_bound_toolbar", "view_stateful_data_with_banner"}, new int[]{1, 2}, new int[]{R.layout.view_bound_toolbar,
                R.layout.view_stateful_data_with_banner});
    }


    public ClanInfoBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, null));
    }

    private ClanInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the toolbar and 1 for the clan name,
        // as routed in onFieldChange.
        super(bindingComponent, root, 2, (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bannerBinding = (StatefulDataBinding) bindings[2];
        setContainedBinding(bannerBinding);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets bit 0b1000, which lies in every mask of executeBindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    // Only the parts whose dirty bits are set get rebound.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        ClanInfoViewModel clanInfoViewModel = this.viewModel;
        String clanNameValue = null;
        long flag0 = 0b1110 & dirtyFlags;
        ClanInfoViewModel clanInfoViewModel1 = null;
        if (flag0 != 0) {
            final app.observable.ObservableData clanNameData = (clanInfoViewModel != null) ? clanInfoViewModel.clanName : null;
            final MutableLiveData liveData = (clanNameData != null) ? (MutableLiveData) clanNameData.liveData : null;
            // Moves the observer of local field 1 to the current LiveData; with null it only
            // unregisters.
            updateLiveDataRegistration(1, liveData);
            clanNameValue = (liveData != null) ? (String) liveData.getValue() : null;
            // Narrowed to the view-model and invalidate bits. Example: a clan name change alone
            // gives 0b0010; 0b1110 & 0b0010 passes, so the title is reread, but 0b1100 & 0b0010 is
            // 0, so the banner keeps its view model.
            flag0 = (0b1100 & dirtyFlags);
            clanInfoViewModel1 = (flag0 == 0 || clanInfoViewModel == null) ? null : clanInfoViewModel;
        }
        if (flag0 != 0) {
            bannerBinding.setViewModel(clanInfoViewModel1);
        }
        long titleFlag = 14 & dirtyFlags;
        if (titleFlag != 0) {
            // Null when the view model, its clanName or its LiveData is null.
            toolbar.setTitle(clanNameValue);
        }
        // Children run after this pass has pushed their new inputs.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(bannerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0b1000 alone covers every mask.
            dirtyFlags = 0b1000L;
        }
        toolbar.invalidateAll();
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is handled; any other id returns false, telling the caller the
        // variable is not bound here.
        if (62 == variableId) {
            this.viewModel = (ClanInfoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0b0100L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the children's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                return onChangeViewModelClanName((LiveData<String>) object, fieldId);
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit. No mask in executeBindings
        // tests 0b0001, so this just makes the binding pending and leads to the child passes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClanName(LiveData<String> ViewModelClanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            return true;
        }
        return false;
    }
}
