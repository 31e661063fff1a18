/*
 * Binds a conversation-list screen whose root includes a stateful-data layout; that included
 * binding receives this screen's view model and is rebound along with it. mapBindings locates the
 * views once, the included binding is registered as a contained child, and a dirty mask records
 * what changed. executeBindings consumes the mask and pushes only the affected values. Bit 0x1
 * marks a change reported by the included binding, 0x2 a new view model, and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.conversation.directmessagelist.ConversationListViewModel;
import me.pokemate.R;

public class ConversationListBinding2 extends ConversationListBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Three binding slots: slot 0, the root, includes the stateful layout, and that layout's
		// binding lands in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, 
			new String[] {"view_stateful_data_with_banner"},
			new int[] {2},
			new int[] {R.layout.view_stateful_data_with_banner});
		sViewsWithIds = new SparseIntArray();
		// The toolbar view is looked up by id and placed in slot 1, which the constructor passes
		// on as a plain View.
		sViewsWithIds.put(R.id.tbArchivedConversationList, 1);
	}
	public ConversationListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ConversationListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count: one observed field, the included binding, at local id 0.
		super(bindingComponent, root, 1
			, (StatefulDataBinding) bindings[2]
			, (View) bindings[1]
			);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Registering the included binding as contained makes its changes arrive through
		// onFieldChange with local id 0.
		setContainedBinding(this.listContainer);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assignment overwrites rather than ORs the mask, so after construction it is
				// exactly 0x4 and the next executeBindings pushes the view model.
				mDirtyFlags = 0x4L;
		}
		listContainer.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (listContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 62 is the only id accepted; any other id returns false and leaves the model and the mask
		// unchanged.
		if (62 == variableId) {
			this.viewModel = (ConversationListViewModel) variable;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(62);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		listContainer.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeListContainer((StatefulDataBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeListContainer(StatefulDataBinding ListContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ConversationListViewModel viewModel = this.viewModel;
		// 0x6 covers a new view model (0x2) or a full invalidation (0x4). A change from the
		// included layout alone (0x1) skips this block and only re-executes the child.
		if ((dirtyFlags & 0x6L) != 0) {
				ConversationListViewModel boundViewModel = null;
				boundViewModel = (viewModel != null) ? viewModel : null;

				this.listContainer.setViewModel(boundViewModel);
		}
		executeBindingsOn(listContainer);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
