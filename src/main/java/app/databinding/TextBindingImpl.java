/*
 * Binds a layout whose only view is the root TextView: it clears the tag, marks the binding dirty
 * and binds nothing, so the flag only records that a pass is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextBindingImpl extends LabelBinding2 {

	public TextBindingImpl(@Nullable DataBindingComponent b, @NonNull View v) {
		super(b, v, 0, (TextView) mapBindings(b, v, 1, null, null)[0]);
		this.label.setTag(null);
		setRootTag(v);
		invalidateAll();
	}

	/**
	 * Although declared below the constructor, this initializer runs before the constructor body,
	 * so the 1 written by invalidateAll is what remains.
	 */
	public long dirtyFlags = -1L;

	@Override
	public boolean hasPendingBindings() {
		synchronized (TextBindingImpl.this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (TextBindingImpl.this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every variable id is reported as accepted, and nothing is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		// nothing is bound, so only the pending flags are cleared
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
}
