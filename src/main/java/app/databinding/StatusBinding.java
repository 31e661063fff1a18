/*
 * Binding base exposing only a bindable MoveItemObserver status model, with no view references of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dorroro.MoveItemObserver;

public abstract class StatusBinding extends ViewDataBinding {
	@Bindable
	public MoveItemObserver statusModel;

	public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
