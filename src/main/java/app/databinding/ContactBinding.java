/*
 * Binds a contact row of an icon and two texts. Every value comes from fixed resources, the app
 * name and the currently running app variant. There are no variables: invalidateAll sets bit 0x1,
 * and executeBindings reads and clears it under the instance lock, builds the values and applies
 * them in one pass. The primary label is chosen by the ordinal of AppState's current app and
 * formatted with the app name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kotlin.NoWhenBranchMatchedException;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.pokemate.R;
import app.core2.AppState;
import me.dravomex.extensions.MokoExtensionsKt;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;

public class ContactBinding extends SummaryBinding {
  public long mDirtyFlags = -1L;

  public ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots with no includes and no id map. The root layout sits in slot 0 and the icon in
    // slot 1, and the two text views come from slots 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    this.icon.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses, so setting it schedules the full pass.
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
    // Returns true for every id without storing anything, so callers see any variable as accepted.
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
    ResourceFormattedStringDesc contactSecondaryText = null;
    ResourceFormattedStringDesc contactPrimaryText = null;
    int contactIcon = 0;

    if ((dirtyFlags & 0x1L) != 0) {

        StringIds strings = StringIds.INSTANCE;
        // The secondary text is the tracker title, formatted with the app_name string resource as
        // its argument.
        contactSecondaryText = MokoExtensionsKt.format(StringIds.INSTANCE.getTrackerTitle(),
            new ResourceStringDesc(new StringResource(R.string.app_name)));
        contactIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTrackerContactIcon());

        // the label depends on which app variant is running
        StringResource typeLabel;
        // Ordinals 0 to 4 each pick one of five labels. Any other ordinal throws
        // NoWhenBranchMatchedException, so adding a sixth app value would make this bind throw
        // until a case is added.
        switch (AppState.INSTANCE.getCurrentApp().ordinal()) {
            case 0:
                typeLabel = StringIds.INSTANCE.getTypeLabelBasic();
                break;
            case 1:
                typeLabel = StringIds.INSTANCE.getTypeLabelSecond();
                break;
            case 2:
                typeLabel = StringIds.INSTANCE.getTypeLabelThird();
                break;
            case 3:
                typeLabel = StringIds.INSTANCE.getTypeLabelFourth();
                break;
            case 4:
                typeLabel = StringIds.INSTANCE.getTypeLabelFifth();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Both texts are formatted with the app name.
        contactPrimaryText = MokoExtensionsKt.format(typeLabel,
            new ResourceStringDesc(new StringResource(R.string.app_name)));
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // Applied under the same bit that built the values, so the icon and texts are never set
        // from their empty defaults.
        ViewBindingAdaptersKt.setSrcRes(this.icon, contactIcon);
        WidgetBindingAdaptersKt.setTextValue(this.primaryText, contactPrimaryText);
        WidgetBindingAdaptersKt.setTextValue(this.secondaryText, contactSecondaryText);
    }
  }
}
