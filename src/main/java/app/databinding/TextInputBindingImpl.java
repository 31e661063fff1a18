/*
 * Two-way binds a TextInputEditText to the search query of ExploreClansViewModel. The query's
 * LiveData is registered as local field 0, so its changes arrive through onFieldChange and set bit
 * 0x1; setViewModel sets 0x2 and invalidateAll 0x4. executeBindings rereads the query and sets the
 * text on any of these bits, while the hint, search icon and text watcher are attached only on a
 * full rebind. Typing reaches the view model through textInputInputTextAttrChanged, which writes
 * the text into the same MutableLiveData.
 */
package app.databinding;

import app.listeners2.WidgetBindingAdaptersKt;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import app.observable.ObservableData;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.StringResolver;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.R;
import me.dravomex.clan.explore.ExploreClansViewModel;

public class TextInputBindingImpl extends ExploreClansBinding3  {

	public TextInputBindingImpl(@Nullable DataBindingComponent b, @NonNull View v) {
		// The 1 passed here is the number of LiveData slots, matching the single registration at
		// index 0 in executeBindings.
		super(b, v, 1, (TextInputEditText) mapBindings(b, v, 1, null, null)[0]);
		this.input.setTag(null);
		setRootTag(v);
		invalidateAll();
	}

	/**
	 * This initializer runs before the constructor body despite its position, so invalidateAll
	 * leaves the value at 4.
	 */
	public long dirtyFlags = -1L;

	@Override
	public void setViewModel(@Nullable ExploreClansViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (TextInputBindingImpl.this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (TextInputBindingImpl.this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (TextInputBindingImpl.this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				// The cast throws ClassCastException if the registered LiveData is not a
				// MutableLiveData.
				return onFieldChangeViewModelSearchQueryLiveData(((MutableLiveData<String>) object), fieldId);
			}
		}
		return false;
	}
	private boolean onFieldChangeViewModelSearchQueryLiveData(MutableLiveData<String> viewModelSearchQueryLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (62 == variableId) {
			setViewModel((ExploreClansViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ExploreClansViewModel viewModel = this.mViewModel;
		int searchIconRes = 0;
		String viewModelSearchQueryLiveDataGetValue = null;
		StringDesc searchHint = null;

		if ((dirtyFlags & 0x7L) != 0) {
			ObservableData viewModelSearchQuery = null;
			LiveData viewModelSearchQueryLiveData = null;
			if (viewModel != null) {
				viewModelSearchQuery = viewModel.searchQuery;
			}
			if (viewModelSearchQuery != null) {
				viewModelSearchQueryLiveData = viewModelSearchQuery.getLiveData();
			}
			// Passing null here drops any LiveData registered at index 0 before, so a cleared view
			// model stops updates from the old query.
			updateLiveDataRegistration(0, viewModelSearchQueryLiveData);
			if (viewModelSearchQueryLiveData != null) {
				viewModelSearchQueryLiveDataGetValue = (String) viewModelSearchQueryLiveData.getValue();
			}
		}
		// static values are only bound on a full rebind
		if ((dirtyFlags & 0x4L) != 0) {
			searchIconRes = R.drawable.ic_search;
			searchHint = StringResolver.INSTANCE.resource(new StringResource(R.string.hint_search_clans));
		}
		if ((dirtyFlags & 0x4L) != 0) {
			WidgetBindingAdaptersKt.setHintText(this.input, searchHint);
			// Each text change calls the inverse listener, which pushes the edit into the view
			// model; attaching it only on a full rebind keeps the same watcher when the view model
			// changes.
			TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textInputInputTextAttrChanged);
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.input, searchIconRes, null, null, null);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// When the edit came from the user, the LiveData change returns here with the same
			// text; TextViewBindingAdapter.setText leaves the view alone when the contents match,
			// which keeps the cursor and ends the loop.
			TextViewBindingAdapter.setText(this.input, viewModelSearchQueryLiveDataGetValue);
		}
	}

	// Writes the typed text back into viewModel.searchQuery
	public InverseBindingListener textInputInputTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
			ExploreClansViewModel viewModel = TextInputBindingImpl.this.mViewModel;
			if (viewModel != null) {
				ObservableData viewModelSearchQuery = viewModel.searchQuery;
				if (viewModelSearchQuery != null) {
					// The cast requires searchQuery's LiveData to be mutable; a null view model,
					// holder or LiveData drops the typed text.
					MutableLiveData viewModelSearchQueryLiveData = (MutableLiveData) viewModelSearchQuery.getLiveData();
					if (viewModelSearchQueryLiveData != null) {
						viewModelSearchQueryLiveData.setValue(callbackArg_0);
					}
				}
			}
		}
	};
}
