/*
 * Binds a reset-password form to its view model: the email field two-way through LiveData, a
 * progress bar to the loading state, and an error label to the error text and its visibility.
 * Setting the view model, or a change in any of four observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the mask, re-reads only the
 * values whose bits are set, re-registers their observers, and updates only the matching views.
 * Typing flows back through nameChangeListener into the email LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.MutableObservableData;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;

import app.observable.ObservableDataTransformsKt;

import me.dravomex.auth.resetpassword.ResetPasswordViewModel;
import me.dravomex.auth.resetpassword.DisplayErrorMessageFilter;

import dev.icerock.moko.resources.desc.StringDesc;

public class ResetPasswordBinding2 extends ResetPasswordBinding {
	// Inverse of viewModel.email: writes the typed text back into the view model
	public InverseBindingListener nameChangeListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Each link from the view model to its MutableLiveData is null-checked, so text typed
			// while no view model is set, or before its email data exists, is dropped rather than
			// stored.
			String callbackArg_0 = TextViewBindingAdapter.getTextString(ResetPasswordBinding2.this.inputEditText);
			ResetPasswordViewModel viewModel = ResetPasswordBinding2.this.viewModel;
			if (viewModel != null) {
				ObservableData viewModelEmail = viewModel.email;
				if (viewModelEmail != null) {
					MutableLiveData viewModelEmailLiveData = (MutableLiveData) viewModelEmail.liveData;
					if (viewModelEmailLiveData != null) {
						// setValue notifies the observer in slot 0, which sets bit 0x1 and rebinds
						// the field with the same text. TextViewBindingAdapter.setText leaves the
						// view alone when the text already matches, so the round trip stops there.
						viewModelEmailLiveData.setValue(callbackArg_0);
					}
				}
			}
		}
	};
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView resetPasswordErrorMessage;

	public ResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the LinearLayout root at 0, the input layout at 1, the edit text at 2, the
		// progress bar at 3 and the error label at 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 4 covers the LiveData observers for email, error message, display flag
		// and loading, at ids 0 to 3 as onFieldChange dispatches them.
		super(bindingComponent, root, 4, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
		this.inputEditText.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.progressBar = (ProgressBar) bindings[3];
		this.progressBar.setTag(null);
		this.resetPasswordErrorMessage = (TextView) bindings[4];
		this.resetPasswordErrorMessage.setTag(null);
		this.inputLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is the invalidate-only bit. It alone drives the hint and the text watcher, and
			// it also satisfies every value mask in executeBindings, so the first pass reads all
			// four values.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (62 == variableId) {
			// Only id 62 is accepted; routing it through setViewModel sets bit 0x10 and notifies
			// property listeners.
			setViewModel((ResetPasswordViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelEmailValue((MutableLiveData<String>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelErrorMessageStateValue((LiveData<StringDesc>) object, fieldId);
			}
			case 2: {
				return onChangeViewModelDisplayErrorMessageValue((LiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelLoadingValue((LiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelEmailValue(MutableLiveData<String> ViewModelEmailValue, int fieldId) {
		// Only fieldId 0 marks the binding dirty; any other id returns false without touching the
		// mask.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelErrorMessageStateValue(LiveData<StringDesc> ViewModelErrorMessageStateValue,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDisplayErrorMessageValue(LiveData<Boolean> ViewModelDisplayErrorMessageValue,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLoadingValue(LiveData<Boolean> ViewModelLoadingValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ResetPasswordViewModel viewModel = this.viewModel;
		// Worked masks: setViewModel sets 0x10, which hits 0x38, 0x31, 0x32 and 0x34, so all four
		// values are re-read. An email edit sets only 0x1, which hits only 0x31, so only the edit
		// text is set again.
		long hintDirtyFlags = 0x20L & dirtyFlags;
		// The hint is resolved against the root view's context only on an invalidate pass;
		// otherwise it stays null and is not applied.
		String inputLayoutHint = hintDirtyFlags != 0L
				? StringResolver.resource(StringIds.INSTANCE.getReset_password_email_hint()).toString(getRoot().getContext())
				: null;
		boolean viewModelLoadingValue;
		String viewModelEmailValue;
		StringDesc viewModelErrorMessageStateValue;
		boolean viewModelDisplayErrorMessageValue;
		if ((dirtyFlags & 0x3fL) != 0L) {
			if ((dirtyFlags & 0x38L) != 0L) {
				ObservableData viewModelLoading;
				if (viewModel != null) {
					viewModelLoading = viewModel.loading;
				} else {
					viewModelLoading = null;
				}
				LiveData viewModelLoadingLiveData;
				if (viewModelLoading != null) {
					viewModelLoadingLiveData = (MutableLiveData) viewModelLoading.liveData;
				} else {
					viewModelLoadingLiveData = null;
				}
				// Passing the current LiveData, or null when the model or its data is missing,
				// moves the slot 3 observer to it or drops it, so a replaced view model stops
				// feeding this binding.
				updateLiveDataRegistration(3, viewModelLoadingLiveData);
				// safeUnbox turns a missing or null Boolean into false, so with no view model the
				// progress bar receives false.
				viewModelLoadingValue = ViewDataBinding.safeUnbox(
						viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
			} else {
				viewModelLoadingValue = false;
			}
			if ((dirtyFlags & 0x31L) != 0L) {
				ObservableData viewModelEmail;
				if (viewModel != null) {
					viewModelEmail = viewModel.email;
				} else {
					viewModelEmail = null;
				}
				LiveData viewModelEmailLiveData;
				if (viewModelEmail != null) {
					viewModelEmailLiveData = (MutableLiveData) viewModelEmail.liveData;
				} else {
					viewModelEmailLiveData = null;
				}
				updateLiveDataRegistration(0, viewModelEmailLiveData);
				if (viewModelEmailLiveData != null) {
					viewModelEmailValue = (String) viewModelEmailLiveData.getValue();
				} else {
					viewModelEmailValue = null;
				}
			} else {
				viewModelEmailValue = null;
			}
			if ((dirtyFlags & 0x32L) != 0L) {
				ObservableData<StringDesc> viewModelErrorMessageState;
				if (viewModel != null) {
					viewModelErrorMessageState = viewModel.errorMessageState;
				} else {
					viewModelErrorMessageState = null;
				}
				LiveData<StringDesc> viewModelErrorMessageStateLiveData;
				if (viewModelErrorMessageState != null) {
					viewModelErrorMessageStateLiveData = viewModelErrorMessageState.getLiveData();
				} else {
					viewModelErrorMessageStateLiveData = null;
				}
				updateLiveDataRegistration(1, viewModelErrorMessageStateLiveData);
				if (viewModelErrorMessageStateLiveData != null) {
					viewModelErrorMessageStateValue = viewModelErrorMessageStateLiveData.getValue();
				} else {
					viewModelErrorMessageStateValue = null;
				}
			} else {
				viewModelErrorMessageStateValue = null;
			}
			if ((dirtyFlags & 0x34L) != 0L) {
				ObservableData viewModelDisplayErrorMessage;
				if (viewModel != null) {
					// The display flag is derived on each such pass by mapping errorMessageState
					// through DisplayErrorMessageFilter. Slot 2 is then re-registered to the
					// LiveData of whatever map returns.
					viewModelDisplayErrorMessage = ObservableDataTransformsKt.map(viewModel.errorMessageState,
							DisplayErrorMessageFilter.INSTANCE);
				} else {
					viewModelDisplayErrorMessage = null;
				}
				LiveData viewModelDisplayErrorMessageLiveData;
				if (viewModelDisplayErrorMessage != null) {
					// This cast requires map to return a MutableObservableData; any other
					// ObservableData type would throw ClassCastException here.
					viewModelDisplayErrorMessageLiveData = ((MutableObservableData) viewModelDisplayErrorMessage).mutableLiveData;
				} else {
					viewModelDisplayErrorMessageLiveData = null;
				}
				updateLiveDataRegistration(2, viewModelDisplayErrorMessageLiveData);
				viewModelDisplayErrorMessageValue = ViewDataBinding.safeUnbox(viewModelDisplayErrorMessageLiveData != null
						? (Boolean) viewModelDisplayErrorMessageLiveData.getValue()
						: null);
			} else {
				viewModelDisplayErrorMessageValue = false;
			}
		} else {
			// Reached only when the mask is 0, in which case every view update below is skipped as
			// well.
			viewModelErrorMessageStateValue = null;
			viewModelEmailValue = null;
			viewModelLoadingValue = false;
			viewModelDisplayErrorMessageValue = false;
		}
		if ((dirtyFlags & 0x31L) != 0L) {
			TextViewBindingAdapter.setText(this.inputEditText, viewModelEmailValue);
		}
		if (hintDirtyFlags != 0L) {
			// The inverse listener is attached once, on the invalidate pass. Later view model
			// swaps keep the same watcher, and it reads this.viewModel at the moment of each
			// change.
			TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, nameChangeListener);
			this.inputLayout.setHint(inputLayoutHint);
		}
		if ((dirtyFlags & 0x38L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelLoadingValue);
		}
		// Error text and error visibility are driven by separate bits. A new message (0x2) can
		// update the text without re-evaluating visibility, and a display change (0x4) can toggle
		// visibility without resetting the text.
		if ((dirtyFlags & 0x32L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.resetPasswordErrorMessage, viewModelErrorMessageStateValue);
		}
		if ((dirtyFlags & 0x34L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.resetPasswordErrorMessage, viewModelDisplayErrorMessageValue);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.email.value
        flag 1 (0x2L): viewModel.errorMessageState.value
        flag 2 (0x4L): viewModel.displayErrorMessage.value
        flag 3 (0x8L): viewModel.loading.value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
