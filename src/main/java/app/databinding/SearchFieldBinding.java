/*
 * Holds the friends-list search input and a bindable YourFriendsListViewModel; the edit text is
 * fixed at construction, and the model field is the only bindable state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.friendship.friendslist.YourFriendsListViewModel;

public abstract class SearchFieldBinding extends ViewDataBinding {
	@NonNull
	public final TextInputEditText searchInput;
	@Bindable
	public YourFriendsListViewModel viewModel;

	public SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextInputEditText searchInput) {
		super(_bindingComponent, _root, _localFieldCount);
		this.searchInput = searchInput;
	}
}
