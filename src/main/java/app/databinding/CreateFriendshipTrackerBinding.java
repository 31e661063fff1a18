/*
 * Abstract base for the friendship tracker creation binding, holding the bindable
 * CreateFriendshipTrackerViewModel, a nested toolbar binding and a FrameLayout named container,
 * all set by the subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel;

public abstract class CreateFriendshipTrackerBinding extends ViewDataBinding {

	@Bindable
	public CreateFriendshipTrackerViewModel mViewModel;
	@NonNull
	public final ToolbarBinding3 toolbar;
	@NonNull
	public final FrameLayout container;

	public CreateFriendshipTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ToolbarBinding3 toolbar
		, FrameLayout container
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.container = container;
	}
}
