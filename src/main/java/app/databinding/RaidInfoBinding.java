/*
 * Shows a fixed icon, title and subtitle from DrawableIds and StringIds in a LinearLayout root. It
 * observes nothing and takes no variables, so content is set once per invalidateAll, starting with
 * the constructor's call. The three views are fields of this class, assigned from bindings slots 1
 * to 3, and a static inflate creates the binding from a layout.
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

public class RaidInfoBinding extends PlainViewBinding {
  /**
   * Only bit 0x1 is used; it is set by invalidateAll and cleared by executeBindings under the
   * lock.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public RaidInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots with no included layouts: the root LinearLayout at 0, the icon at 1, the title at
    // 2 and the subtitle at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private RaidInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable exists to receive the value; true is returned for every id and nothing is
    // stored.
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
    ResourceStringDesc raidInfoTitle_value = null;
    ResourceStringDesc raidInfoValue_value = null;
    // Both strings and the icon are resolved together on each full rebind and applied in the block
    // that follows.
    if ((dirtyFlags & 0x1L) != 0) {
        raidInfo_icon_value = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidInfoIcon());
        raidInfoValue_value = StringResolver.resource(StringIds.INSTANCE.getRaidInfoValue());
        raidInfoTitle_value = StringResolver.resource(StringIds.INSTANCE.getRaidInfoTitle());
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdaptersKt.setSrcRes(this.iconView, raidInfo_icon_value);
      WidgetBindingAdaptersKt.setTextValue(this.titleView, raidInfoTitle_value);
      WidgetBindingAdaptersKt.setTextValue(this.subtitleView, raidInfoValue_value);
    }
  }

  @NonNull
  public static RaidInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates dialog_elite_raid_join_confirmation with no parent and without attaching it, so the
    // caller must add the returned root to a hierarchy.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_elite_raid_join_confirmation, null, false);
  }
}
