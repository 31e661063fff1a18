/*
 * Feeds each emitted list into the list adapter of the fragment that created this observer. The
 * constructor used fixes both the owner type and kind, and onChanged casts the owner back by kind,
 * so the two must stay paired. The dialog owner gets a plain submit. The floating-window and
 * regular fragment owners also pass a ListCommitCallback built from the owner, which ListAdapter
 * runs once the new list is committed.
 */
package app.ui2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import callbacks.ListCommitCallback;
import me.dravomex.view.BaseStatefulDataListDialogFragment;
import me.dravomex.view.BaseStatefulDataListFloatingWindowFragment;
import me.dravomex.view.BaseStatefulDataListFragment;

import java.util.List;

public final class ListObserver implements Observer {
   @Override
   public final void onChanged(Object obj) {
      switch (this.kind) {
         case 0: {
            BaseStatefulDataListDialogFragment baseStatefulDataListDialogFragment = (BaseStatefulDataListDialogFragment)this.owner;
            ListAdapter adapter = baseStatefulDataListDialogFragment.adapter;
            // The adapter is late-initialized, so a list arriving before the owner creates it
            // throws rather than being dropped.
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            adapter.submitList((List)obj);
            return;
         }
         case 1: {
            BaseStatefulDataListFloatingWindowFragment baseStatefulDataListFloatingWindowFragment = (BaseStatefulDataListFloatingWindowFragment)this.owner;
            ListAdapter adapter = baseStatefulDataListFloatingWindowFragment.adapter;
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            adapter.submitList((List)obj, new ListCommitCallback(baseStatefulDataListFloatingWindowFragment));
            return;
         }
         default: {
            BaseStatefulDataListFragment baseStatefulDataListFragment = (BaseStatefulDataListFragment)this.owner;
            ListAdapter adapter = baseStatefulDataListFragment.adapter;
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            adapter.submitList((List)obj, new ListCommitCallback(baseStatefulDataListFragment));
            return;
         }
      }
   }

   public ListObserver(BaseStatefulDataListDialogFragment owner) {
      this.kind = 0;
      this.owner = owner;
   }

   public ListObserver(BaseStatefulDataListFloatingWindowFragment owner) {
      this.kind = 1;
      this.owner = owner;
   }

   public ListObserver(BaseStatefulDataListFragment owner) {
      this.kind = 2;
      this.owner = owner;
   }

   public final int kind;
   /**
    * Holds one of the three owner types and is read only through the cast that matches kind.
    */
   public final Object owner;
}
