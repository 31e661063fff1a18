/*
 * Binds one raid list item: the constructor looks up the item's views, clears their lookup tags
 * and marks the binding dirty, and executeBindings later puts a fixed icon and label into the
 * views. A single dirty bit, 0x2, links the two. invalidateAll sets it under the instance lock,
 * and executeBindings reads and clears it under the same lock. The view model variable is accepted
 * but has no effect on any view.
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

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.raid.active.ActiveRaidsTabViewModel;
import me.pokemate.R;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;

public class ActiveRaidsItemBinding extends ReceivedTipDialogBinding {
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Views that have an id go to slots 3 to 7 of the eight-slot bindings array. Slots 0 to 2
    // (root, icon and label) are found without this map, and their tags are cleared in the
    // constructor.
    VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
    VIEWS_WITH_IDS.put(R.id.ivCoinIcon, 4);
    VIEWS_WITH_IDS.put(R.id.tvCoinAmount, 5);
    VIEWS_WITH_IDS.put(R.id.tvDateTime, 6);
    VIEWS_WITH_IDS.put(R.id.tvRaidName, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports work before the first invalidateAll
   * replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;
  public ActiveRaidsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
  }

  private ActiveRaidsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[2], (TextView) bindings[3]);
    this.ivIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvLabel.setTag(null);
    setRootTag(root);
    // Runs last, after the views are assigned and untagged, so the first rebind finds every view
    // ready.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit executeBindings tests, so assigning it is enough to force a full pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 62 is the id of the view model variable; it is accepted but not bound here
    if (62 == variableId) {
      // The cast still throws ClassCastException for a non-null object of another type, even
      // though the value is then dropped; returning true tells the caller the id was recognised.
      ActiveRaidsTabViewModel viewModel = (ActiveRaidsTabViewModel) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an invalidation that arrives while
      // binding runs is kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int raidItemIcon = 0;
    dev.icerock.moko.resources.desc.ResourceStringDesc raidItemLabel = null;

    if ((dirtyFlags & 0x2L) != 0) {

        // The icon and label are resolved only when the bit is set. Otherwise they stay 0 and
        // null, but the identical check below then skips applying them.
        raidItemIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidItemIcon());
        raidItemLabel = new dev.icerock.moko.resources.desc.ResourceStringDesc(StringIds.INSTANCE.getRaidItemLabel());
    }
    if ((dirtyFlags & 0x2L) != 0) {

        ViewBindingAdaptersKt.setSrcRes(this.ivIcon, raidItemIcon);
        WidgetBindingAdaptersKt.setTextValue(this.tvLabel, raidItemLabel);
    }
  }
}
