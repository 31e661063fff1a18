/*
 * Binds a screen of an included toolbar and an included stateful-data panel: the toolbar title is
 * resolved from a string resource on the initial bind, and the view model is passed to the panel
 * whenever it is set. The two local field slots watch the included bindings themselves (0 toolbar,
 * 1 panel); their bits 0x1 and 0x2 change no value here, so such changes only lead to the final
 * calls that execute the children. Invalidation, pending checks and lifecycle owner fan out to
 * both children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.observable.StringResolver;
import app.icons.StringIds;
import me.dravomex.coin.UserCoinViewModel;
import me.pokemate.R;

public class UserCoinBinding2 extends UserCoinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        // Three slots: 0 is the root, 1 the toolbar layout and 2 the stateful-data panel, all
        // included at the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {1, 2},
            new int[] {R.layout.view_bound_toolbar, R.layout.view_stateful_data});
    }
    
    // dirty flags: 0x1 app bar, 0x2 coin panel, 0x4 view model, 0x8 initial binding
    public long mDirtyFlags = -1L;
    
    public UserCoinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private UserCoinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields, both of them the included bindings.
        super(bindingComponent, root, 2, (StatefulDataBinding) bindings[2], (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Linking the children routes their rebind requests through this binding.
        setContainedBinding(this.coinPanel);
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too so the whole tree rebinds.
        appBar.invalidateAll();
        coinPanel.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, checked after this binding's own flags.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (coinPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (UserCoinViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return OnChangedappBar((ToolbarBinding) object, fieldId);
        case 1 :
            return OnChangedcoinPanel((StatefulDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean OnChangedappBar(ToolbarBinding appBar, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean OnChangedcoinPanel(StatefulDataBinding coinPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.coinPanel.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCoinViewModel viewModel = this.viewModel;
        String appBarTitle = null;
        long viewModelFlags = dirtyFlags & 0xcL;

        // 0xc is view model 0x4 plus initial 0x8. When neither is set the local is cleared, but it
        // is not used then, since the push below needs the same mask; a null view model is passed
        // on as null.
        if (viewModelFlags == 0 || viewModel == null) {
            viewModel = null;
        }
        long staticFlags = dirtyFlags & 0x8L;
        if (staticFlags != 0) {
            // The title is turned into a plain String using the root view's context because
            // setTitle takes a String; this happens only on the initial bind.
            appBarTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getUserCoinTitle()).toString(getRoot().getContext());
        }
        if (viewModelFlags != 0) {
            this.coinPanel.setViewModel(viewModel);
        }
        if (staticFlags != 0) {
            this.appBar.setTitle(appBarTitle);
        }
        // Children run their pending bindings in this pass, so the title and view model just set
        // reach their views now.
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.coinPanel);
    }
}
