/*
 * Binds a row layout with an icon and two text views, whose only bound value is a fixed card icon
 * resource; the binding has no variables. The constructor maps the view tree, and invalidateAll
 * then sets the single dirty bit. executeBindings clears that bit and applies the icon once, and
 * later passes find no bit set and do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.pokemate.R;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.raid3.BrideNorUtilsKt;

public class TitleDescriptionBinding2 extends ImageTextsBinding {
  /**
   * Maps the ids of the two text views, which carry no binding tags, to binding slots 2 and 3.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tvTitle, 2);
    viewIds.put(R.id.tvDescription, 3);
  }

  public TitleDescriptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root LinearLayout, 1 the tagged icon, and 2 and 3 the id-mapped text
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private TitleDescriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is registered, so onFieldChange has no cases.
    super(bindingComponent, root, 0
    , (ImageView) bindings[1]
    , (TextView) bindings[3]
    , (TextView) bindings[2]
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    int cardIconRes = 0;

    if ((dirtyFlags & 0x1L) != 0) {
                // read the card icon as a drawable resource id
                cardIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCardIcon());
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdaptersKt.setSrcRes(this.icon, cardIconRes);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
