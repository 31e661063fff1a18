/*
 * Binds two StringDesc values onto the two labels of a news row. Neither value is observable, so
 * only the setters mark work. The news image is mapped by id and passed to the superclass, but
 * executeBindings never touches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.R;

public class NewsItemBinding extends DualValueBinding
{
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Bit 1 means the second message (id 57), 2 the first message (id 18), and 4 a full refresh.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = true;
		if (57 == variableId) {
			this.setSecondViewModel(((StringDesc) variable));
		} else if (18 == variableId) {
			this.setFirstViewModel(((StringDesc) variable));
		} else {
			visible = false;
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

	public NewsItemBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		// Four entries are mapped, and sViewsWithIds makes mapBindings put the view with id ivNews
		// at index 3.
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
	}

	// The mapped views are needed by the superclass constructor.
	private NewsItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings)
	{
		super(component, view, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);

		firstLabel.setTag(null);

		secondLabel.setTag(null);

		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void setFirstViewModel(@Nullable StringDesc ref)
	{
		this.firstViewModel = ref;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public void setSecondViewModel(@Nullable StringDesc ref)
	{
		this.secondViewModel = ref;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(57);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long valbits;
		synchronized (this) {
			valbits = dirtyFlags;
			dirtyFlags = 0L;
		}
		final StringDesc secondMessage = secondViewModel;
		final StringDesc firstMessage = firstViewModel;
		// Mask 6 (2|4) refreshes the first label and mask 5 (1|4) the second. For example,
		// setSecondViewModel alone gives valbits 1, so only secondLabel is rewritten.
		if ((valbits & 6L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(firstLabel, firstMessage);
		}
		if ((valbits & 5L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(secondLabel, secondMessage);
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

	static {
		// The map is filled in the static initializer, so it is ready before any constructor
		// passes it to mapBindings.
		sViewsWithIds = new SparseIntArray();
		int n = R.id.ivNews;
		sViewsWithIds.put(n, 3);
	}
}
