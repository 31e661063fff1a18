/*
 * Binds a single Toolbar to a StringDesc variable, handing it to setToolbarTitleSubtitle whenever
 * the variable changes or the binding is invalidated; no LiveData is observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Shows a StringDesc view model as the toolbar title. Bit 0 is set by setViewModel and bit 1
 * by invalidateAll. Either bit leads to the same title binding.
 */
public class ToolbarBindingImpl extends ToolbarBinding3  {

	public ToolbarBindingImpl(@Nullable DataBindingComponent b, @NonNull View v) {
		// mapBindings with a count of 1 finds only the root, which is the Toolbar itself at index
		// 0.
		super(b, v, 0, (Toolbar) mapBindings(b, v, 1, null, null)[0]);
		this.toolbar.setTag(null);
		setRootTag(v);
		invalidateAll();
	}

	/**
	 * Although placed after the constructor, this initializer runs first, so invalidateAll in the
	 * constructor leaves the value at 2.
	 */
	public long dirtyFlags = -1L;

	@Override
	public void setViewModel(@Nullable StringDesc viewModel) {
		this.mViewModel = viewModel;
		synchronized (ToolbarBindingImpl.this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (ToolbarBindingImpl.this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (ToolbarBindingImpl.this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 57 is the id routed to setViewModel, which raises notifyPropertyChanged with the same
		// id; any other id returns false with nothing stored.
		if (57 == variableId) {
			setViewModel((StringDesc) variable);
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
		StringDesc viewModel = this.mViewModel;

		// bit 0: variable changed, bit 1: full rebind
		if ((dirtyFlags & 0x3L) != 0) {
			// A null StringDesc is passed on unchanged, so what the toolbar shows then depends on
			// the adapter.
			WidgetBindingAdaptersKt.setToolbarTitleSubtitle(this.toolbar, viewModel);
		}
	}
}
