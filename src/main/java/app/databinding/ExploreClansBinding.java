/*
 * Abstract binding for a clan browsing screen. It keeps a bindable view model, two RecyclerViews
 * for the clan and featured lists, and an included toolbar binding, all set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.clan.explore.ExploreClansViewModel;

public abstract class ExploreClansBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ExploreClansViewModel viewModel;
    // views
    @NonNull
    public final RecyclerView clansList;
    @NonNull
    public final RecyclerView featuredList;
    @NonNull
    public final ToolbarBinding includedLayout;

    /**
     * The two RecyclerView arguments share a type, so their order alone decides which one becomes
     * clansList and which becomes featuredList.
     */
    public ExploreClansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView clansList
        , RecyclerView featuredList
        , ToolbarBinding includedLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clansList = clansList;
        this.featuredList = featuredList;
        this.includedLayout = includedLayout;
    }
}
