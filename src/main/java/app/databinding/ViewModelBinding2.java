/*
 * Binding base with one bindable ColorPickerState item model, whose setter a concrete subclass
 * implements, and no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan3.ColorPickerState;

public abstract class ViewModelBinding2 extends ViewDataBinding {
	public abstract void setItemModel(@Nullable ColorPickerState p0);
	@Bindable
	public ColorPickerState itemModel;

	public ViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
