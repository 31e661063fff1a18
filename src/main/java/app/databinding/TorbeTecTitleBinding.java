/*
 * Keeps one table title row in step with the view model's membersTitle. Setting the view model, or
 * an emission from the title's LiveData, marks a dirty bit and requests a rebind. executeBindings
 * then clears the bits, re-registers the LiveData and pushes its current value into the row.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.design.table.TableRowTitle;
import me.dravomex.elite.info.TorbeTecViewModel;

/**
 * Shows the TorbeTecViewModel's membersTitle in a single title row, observed through LiveData slot
 * 0.
 */
public class TorbeTecTitleBinding extends TorbeTecBinding
{
	@NonNull
	public final TableRowTitle titleRow;

	/**
	 * Bit 1 means the title emitted, 2 the view model set, and 4 a full refresh. The constructor's
	 * invalidateAll replaces -1 with 4.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		// Only slot 0 with fieldId 0 marks work; any other notice returns false and schedules no
		// rebind.
		boolean visible = false;
		switch (index) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
						visible = true;
					}
				}
		}
		return visible;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = false;
		// Only id 62 is handled; other ids change nothing and return false.
		if (62 == variableId) {
			viewModel = ((TorbeTecViewModel) variable);
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			notifyPropertyChanged(62);
			super.requestRebind();
			visible = true;
		}
		return visible;
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			if ((dirtyFlags != 0L)) {
				return true;
			}
		}
		return false;
	}

	public TorbeTecTitleBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		super(component, view, 1);
		final Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);

		titleRow = ((TableRowTitle) bindings[0]);
		titleRow.setTag(null);

		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		long valbits;
		synchronized (this) {
			valbits = dirtyFlags;
			dirtyFlags = 0L;
		}
		final TorbeTecViewModel vm = viewModel;
		StringDesc title = null;
		// Mask 7 covers every bit, so each pass re-registers slot 0 and re-reads the title. A
		// missing model or LiveData gives a null title.
		if ((valbits & 7L) == 0) {
		} else {
			ObservableData<StringDesc> membersTitle = null;
			if (vm != null) {
				membersTitle = vm.membersTitle;
			}

			LiveData<StringDesc> data = null;
			if (membersTitle != null) {
				data = (MutableLiveData<StringDesc>) membersTitle.liveData;
			}

			updateLiveDataRegistration(0, data);
			if (data != null) {
				title = data.getValue();
			} else {
				title = null;
			}
		}
		if ((valbits & 7L) != 0) {
			// The row gets only the title, with null passed for the action.
			WidgetBindingAdaptersKt.setTitleAndAction(titleRow, title, null);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			dirtyFlags = 4L;
		}
		super.requestRebind();
	}
}
