/*
 * Binds the search screen layout to a SearchPokemonViewModel through two included layouts. The
 * filter header (searchBar) gets the view model's title, a reusable click handler and an
 * icon-derived count, and the stateful-data-with-banner layout gets the view model itself. A full
 * invalidation (bit 0x4) picks the filter icon from the current app. A view model change (bit 0x2)
 * refreshes the title, handler, header visibility and banner layout. Both includes receive the
 * lifecycle owner, invalidation and pending checks from this binding, and their pending bindings
 * run at the end of every pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core2.AppState;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;
import kotlin.jvm.functions.Function0;
import me.dravomex.app.App;
import me.dravomex.publish.search.SearchPokemonViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class SearchPokemonFilterBinding extends SearchPokemonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root at index 0 includes view_zone_filter_header at slot 1 and
        // view_stateful_data_with_banner at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_zone_filter_header", "view_stateful_data_with_banner"},
            new int[] {1, 2},
            new int[] {R.layout.view_zone_filter_header, R.layout.view_stateful_data_with_banner});
    }
    @Nullable
    public final StatefulDataBinding statefulDataWithBanner;

    /**
     * Adapts onFilterActionClicked to a no-argument function for the header. viewModel must be set
     * before invoke, and executeBindings does this before handing the handler out.
     */
    public static class FilterActionHandler implements Function0 {
        public SearchPokemonViewModel viewModel;
        @Override
        public Object invoke() {
            viewModel.onFilterActionClicked();

            return null;
        }
    }
    /**
     * Created lazily once and then reused; only its viewModel field is repointed, so the header
     * keeps receiving the same handler object.
     */
    public FilterActionHandler filterActionHandler; 

    public SearchPokemonFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SearchPokemonFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the searchBar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (SelectableCountBinding) bindings[1]
            );
        setContainedBinding(this.searchBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statefulDataWithBanner = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.statefulDataWithBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 drives the icon and count reads, and it is also part of the 0x6 mask, so
                // everything rebinds.
                mDirtyFlags = 0x4L;
        }
        searchBar.invalidateAll();
        statefulDataWithBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (statefulDataWithBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // Id 62 is the only recognised variable. The field is stored directly and bit 0x2 is
            // set before the rebind request.
            this.mSearchPokemonViewModel = (SearchPokemonViewModel) variable;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
        statefulDataWithBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((SelectableCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(SelectableCountBinding SearchBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true schedules a pass, which ends by running both
        // includes' pending bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int searchBarCountInt = 0;
        dev.icerock.moko.resources.ImageResource iconRes = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPokemonViewModel searchPokemonViewModel = mSearchPokemonViewModel;
        StringDesc searchBarSelectedItem = null;
        FilterActionHandler searchBarDataValue = null;
        boolean currentApp = false;

        // In PokeZone the teal ashes icon is chosen, otherwise the plain filter icon; getIntValue
        // turns that ImageResource into the int later passed to setCount.
        if ((dirtyFlags & 0x4L) != 0) {
            // AppState.INSTANCE.getCurrentApp() is read only on a full invalidation, so a later change keeps the
            // old icon until invalidateAll runs.
            if (AppState.INSTANCE.getCurrentApp() == App.PokeZone) {
                iconRes = DrawableIds.INSTANCE.getIcon_filter_ashes_teal();
            } else {
                iconRes = DrawableIds.INSTANCE.getIcon_filter_filter();
            }
            // read app.raid3.BrideNorUtilsKt.getIntValue(iconRes)
            searchBarCountInt = BrideNorUtilsKt.getIntValue(iconRes);
        }

        // Runs only with a view model. With bit 0x2 or 0x4 set but no view model, every value
        // stays at its default.
        if ((dirtyFlags & 0x6L) != 0 && searchPokemonViewModel != null) {

                    searchBarDataValue = filterActionHandler;
                    if (searchBarDataValue == null) {
                        searchBarDataValue = new FilterActionHandler();
                        filterActionHandler = searchBarDataValue;
                    }
                    searchBarDataValue.viewModel = searchPokemonViewModel;
            // the header is only shown in PokeZone
            currentApp = AppState.INSTANCE.getCurrentApp() == App.PokeZone;

                        // read searchPokemonViewModel.title
                        searchBarSelectedItem = searchPokemonViewModel.getTitle();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, setting the view model to null gives flags 0x2, so the header gets
                // a null title and handler, is hidden because currentApp stays false, and the
                // banner layout gets null.
                this.searchBar.setSelectedItem(searchBarSelectedItem);
                this.searchBar.setDataValue(searchBarDataValue);

                ViewBindingAdaptersKt.setVisibleIf(this.searchBar.getRoot(), currentApp);
                this.statefulDataWithBanner.setViewModel(searchPokemonViewModel);
        }
        // The count is set only on a full invalidation, paired with the icon read above.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchBar.setCount(searchBarCountInt);
        }
        // Both includes run their pending work in this same pass, after their inputs were set.
        ViewDataBinding.executeBindingsOn(searchBar);
        ViewDataBinding.executeBindingsOn(statefulDataWithBanner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): searchPokemonViewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
