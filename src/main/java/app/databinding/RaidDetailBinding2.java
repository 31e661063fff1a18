/*
 * Fills an icon and two text views with fixed resources looked up through DrawableIds and
 * StringIds. There are no variables or observed fields, so the only rebind trigger is
 * invalidateAll, which the constructor calls once. On the 0x1 bit, executeBindings resolves the
 * icon and both strings and hands them to the view adapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class RaidDetailBinding2 extends ImageTextBinding3  {
  public long mDirtyFlags = -1L;

  public RaidDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private RaidDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
          ,(ImageView) bindings[1]
          ,(TextView) bindings[3]
          ,(TextView) bindings[2]);
    this.iconView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is no variable to hold; the id and value are not stored, and true is returned for
    // every id.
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
    int raidInfo_icon_value = 0;
    ResourceStringDesc raidInfoValue_value = null;
    ResourceStringDesc raidInfoTitle_value = null;
    // Resources are resolved only after an invalidation, so a changed id in DrawableIds or
    // StringIds shows up only on the next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        raidInfoValue_value = StringResolver.resource(StringIds.INSTANCE.getRaidDetailValue());
        raidInfoTitle_value = StringResolver.resource(StringIds.INSTANCE.getRaidDetailTitle());
        raidInfo_icon_value = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidDetailIcon());
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdaptersKt.setSrcRes(this.iconView, raidInfo_icon_value);
      WidgetBindingAdaptersKt.setTextValue(this.titleView, raidInfoTitle_value);
      WidgetBindingAdaptersKt.setTextValue(this.subtitleView, raidInfoValue_value);
    }
  }
}
