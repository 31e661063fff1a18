/*
 * Concrete binding for a row with an icon, a title and a description that binds only the icon,
 * from a fixed drawable id; this class locates the two texts by id but never writes them. The
 * constructor maps the views, clears the icon and root tags and calls invalidateAll, which sets
 * dirty bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock
 * and sets the icon when that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.R;

public class TitleDescriptionBindingImpl extends ItemIconTextBindingBase {

  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the ids of views without binding expressions to their slots in the mapped array: title
    // to 2 and description to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
  }

  public TitleDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private TitleDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the order 1, 3, 2, so the description view fills the first TextView
    // parameter and the title fills the second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int intValue3 = 0;

    if ((dirtyFlags & 0x1L) != 0) {
        intValue3 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTitleDescriptionIcon());
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdaptersKt.setSrcRes(this.icon, intValue3);
    }
  }

  /**
   * All bits start set. The field initializer runs before the constructor body, so invalidateAll
   * then narrows the flags to 0x1, and the first executeBindings clears them.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
