/*
 * Concrete binding for an image row with a title and subtitle whose content depends on no
 * variables: every value comes from fixed resource ids. The constructor maps the four views,
 * clears their tags and calls invalidateAll, which marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock and, when that bit is set,
 * resolves the icon, the title and the formatted subtitle and pushes them to the views.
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
import app.ui.style.StyleMappingKtKt;
import me.dravomex.extensions.MokoExtensionsKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class ImageTextBindingImpl extends ImageTextViewBinding {

  /**
   * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 of the mapped array is the root LinearLayout, and slots 1 to 3 are the image, title
    // and subtitle handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.image.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id without storing anything, because executeBindings reads no variables.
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
    synchronized (this) {
      // Copying and zeroing the flags under the lock means an invalidateAll arriving after this
      // point schedules a fresh pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ResourceStringDesc titleDesc = null;
    int iconRes = 0;
    ResourceFormattedStringDesc subtitleDesc = null;

    if ((dirtyFlags & 0x1L) != 0) {
      iconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getImageTextIcon());
      titleDesc = StringResolver.resource(StringIds.INSTANCE.getImageTextTitle());
      StringIds stringIds = StringIds.INSTANCE;
      // The subtitle format string is filled with one argument, a string resource that
      // toPrimaryColor picks from StringIds.
      subtitleDesc = MokoExtensionsKt.format(StringIds.INSTANCE.getImageTextSubtitleFormat(),
          StringResolver.resource(StyleMappingKtKt.toPrimaryColor(stringIds)));
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdaptersKt.setSrcRes(this.image, iconRes);
      WidgetBindingAdaptersKt.setTextValue(this.titleText, titleDesc);
      WidgetBindingAdaptersKt.setTextValue(this.subtitleText, subtitleDesc);
    }
  }
}
