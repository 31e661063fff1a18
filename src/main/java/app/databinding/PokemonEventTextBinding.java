/*
 * Shows the name of a PokemonEventObserver's selected event in one TextView. A tap passes the
 * selected event to the observer's onSelected callback. The name's LiveData is observed in slot 0,
 * and both its emissions and view model changes set dirty bits that executeBindings consumes. The
 * click listener is attached on a full refresh, and the view model and event are looked up only
 * when the view is tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.ui.pokemon.PokemonEventObserver;
import me.dravomex.metadata.PokemonEvent;

public class PokemonEventTextBinding extends ViewModelBaseBinding implements OnClickListener.Listener
{
	@NonNull
	public final TextView titleText;

	@Nullable
	public final View.OnClickListener clickCallback0;

	/**
	 * Bit 1 means the name emitted, 2 the view model set, and 4 a full refresh from invalidateAll.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		boolean isPresent = false;
		switch (index) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
						isPresent = true;
					}
				}
		}
		return isPresent;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = false;
		if (62 == variableId) {
			viewModel = ((PokemonEventObserver) variable);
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

	public PokemonEventTextBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		super(component, view, 1);
		final Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
		titleText = ((TextView) bindings[0]);
		titleText.setTag(null);
		setRootTag(view);

		clickCallback0 = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		long valbits;
		synchronized (this) {
			valbits = dirtyFlags;
			dirtyFlags = 0L;
		}
		final PokemonEventObserver selected = viewModel;
		String text = null;
		// Mask 7 covers every bit, so any change re-registers slot 0 and re-reads the name. A
		// missing model or LiveData gives null text.
		if ((valbits & 7L) == 0) {
		} else {
			ObservableData<String> name = null;
			if (selected != null) {
				name = selected.getSelectedEventName();
			}

			LiveData<String> data = null;
			if (name != null) {
				data = (MutableLiveData<String>) name.liveData;
			}

			updateLiveDataRegistration(0, data);
			if (data != null) {
				text = data.getValue();
			} else {
				text = null;
			}
		}
		// Only bit 4 attaches the listener, so it is set on a full refresh and not on each name
		// change.
		if ((valbits & 4L) == 0) {
		} else {
			titleText.setOnClickListener(clickCallback0);
		}
		if ((valbits & 7L) != 0) {
			TextViewBindingAdapter.setText(titleText, text);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callback, View view)
	{
		final PokemonEventObserver ref = viewModel;

		PokemonEvent event = null;
		// Both the view model and its selected event must be non-null before onSelected runs, so a
		// tap with nothing selected is dropped.
		boolean instanceTest;
		instanceTest = ref != null;

		if (instanceTest) {
			event = ref.getSelectedEvent();
			instanceTest = event != null;
		}

		if (instanceTest) {
			ref.getOnSelected().invoke(event);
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
