/*
 * Binds three plain values onto an icon and a label: a StringDesc message, an icon resource and a
 * theme color attribute. None of them is observable, so only the setters drive updates. Each
 * setter stores its value, sets its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings then clears the bits and touches only the views whose input changed.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.UiExtensionsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.internal.Intrinsics;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class IconLabelBinding extends ValueBinding
{
	/**
	 * Bit 1 means message, 2 icon resource, 4 tint attribute and 8 full refresh. The constructor's
	 * invalidateAll replaces -1 with 8.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		// The superclass gets 0 observable slots, so no field change can arrive and this always
		// answers false.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = true;
		// Ids 57, 40 and 41 go through their setters, so dirty bits and notifications match direct
		// calls. A value of the wrong type throws ClassCastException, and an unknown id returns
		// false.
		if (57 == variableId) {
			this.setViewModel(((StringDesc) variable));
		} else if (40 == variableId) {
			this.setIntValue(((Integer) variable));
		} else if (41 == variableId) {
			this.setSecondIntValue(((Integer) variable));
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

	public IconLabelBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
	}

	// The mapped views are needed by the superclass constructor.
	private IconLabelBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings)
	{
		// The mapped array holds 3 entries: the ConstraintLayout at 0, the icon at 1 and the label
		// at 2.
		super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);

		icon.setTag(null);

		((ConstraintLayout) bindings[0]).setTag(null);

		label.setTag(null);

		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void setIntValue(@Nullable Integer ref)
	{
		this.intValue = ref;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(40);
		super.requestRebind();
	}

	@Override
	public void setSecondIntValue(@Nullable Integer ref)
	{
		this.secondIntValue = ref;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable StringDesc ref)
	{
		this.viewModel = ref;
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
		final StringDesc message = viewModel;
		final Integer intVal = intValue;
		final Number secondVal = secondIntValue;
		// Masks pair one input bit with 8: 10 for the icon, 12 for the tint and 9 for the text. A
		// setSecondIntValue call alone gives valbits 4, so only the tint is recomputed.
		if ((valbits & 10L) != 0) {
			ViewBindingAdaptersKt.setSrcRes(icon, intVal);
		}
		if ((valbits & 12L) != 0) {
			ImageView image = icon;
			Intrinsics.checkNotNullParameter(image, "view");
			ColorStateList tint = null;
			// secondVal is treated as a theme attribute and resolved to a color against the icon's
			// context. A null value leaves tint null, and setImageTintList(null) clears any
			// earlier tint.
			if (secondVal != null) {
				int colorValue = secondVal.intValue();
				Context context = image.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "view.context");
				tint = ColorStateList.valueOf(UiExtensionsKt.resolveThemeAttribute(context, colorValue, new android.util.TypedValue(), true));
			}
			image.setImageTintList(tint);
		}
		if ((valbits & 9L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(label, message);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			dirtyFlags = 8L;
		}
		super.requestRebind();
	}
}
