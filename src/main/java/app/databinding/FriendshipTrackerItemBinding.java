/*
 * Abstract data binding for a friendship tracker item. Its only view field is the binding of a
 * nested FriendshipTrackerItemBinding3 section, and it has a bindable
 * FriendshipTrackerItemViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.friendship.tracker.FriendshipTrackerItemViewModel;

public abstract class FriendshipTrackerItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FriendshipTrackerItemBinding3 headerSection;
    // variables
    @Bindable
    public FriendshipTrackerItemViewModel mViewModel;

    /**
     * Stores the nested section binding once ViewDataBinding is initialised.
     */
    public FriendshipTrackerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FriendshipTrackerItemBinding3 headerSection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
    }
}
