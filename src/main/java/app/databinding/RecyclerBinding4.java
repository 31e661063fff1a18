/*
 * Binding base for a layout whose only referenced view is a RecyclerView, fixed at construction,
 * with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
	@NonNull
	public final RecyclerView list;

	public RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
		super(_bindingComponent, _root, _localFieldCount);
		this.list = list;
	}
}
