/*
 * Binds a layout whose root is a single FrameLayout with no variables or expressions, so it only
 * tracks one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleFrameBinding extends FrameBinding2 {


	public long mDirtyFlags = -1L;

	public SingleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		// One mapped slot, no includes and no id map. Slot 0 is the root FrameLayout used as the
		// container, and the 0 means no observable fields.
		super(bindingComponent, root, 0,
				(FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);


			container.setTag(null);


			setRootTag(root);

			invalidateAll();

		}

		@Override
		public boolean setVariable ( int varId, @Nullable Object variable){

			boolean variableSet = true;

			// Returns true for every variable id, although nothing is stored.
			return variableSet;

		}

		@Override
		public void invalidateAll () {

			synchronized (this) {

				mDirtyFlags = 0x1L;

			}

			requestRebind();

		}

		@Override
		public boolean hasPendingBindings () {

			synchronized (this) {

				if (mDirtyFlags != 0) {

					return true;

				}

			}

			return false;

		}

		@Override
		public void executeBindings () {

			synchronized (this) {

				// There is nothing to write to the views; clearing the bit makes
				// hasPendingBindings return false.
				mDirtyFlags = 0L;

			}

		}

		@Override
		public boolean onFieldChange ( int localFieldId, Object object, int fieldId){

			return false;

		}

	}
