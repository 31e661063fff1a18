/*
 * Fills a dialog layout with fixed strings: a continue label on the button, a title formatted with
 * the primary color, and a cancel string in the subtitle. Nothing is observed and no variable
 * changes the output. A single dirty bit, set by invalidateAll, decides whether executeBindings
 * resolves and applies the strings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.design.TextButton;
import me.dravomex.extensions.MokoExtensionsKt;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;
import app.observable.StringResolver;

public class ButtonContentBindingImpl extends TextButtonDialogBinding {
  /**
   * Bit 0x1 means the texts must be applied; the starting -1 is replaced by 0x1 when the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ButtonContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots from the layout: slot 0 is the ConstraintLayout root, and slots
    // 1 to 3 are the two text views and the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ButtonContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    // After mapping, each bound view's tag is reset to null, and the root gets the binding's own
    // tag through setRootTag.
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Marks the texts dirty so the first binding pass fills them.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered here, so no field change asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so an invalidateAll arriving during this
      // pass leaves a fresh bit for the next one.
      mDirtyFlags = 0;
    }
    dev.icerock.moko.resources.desc.ResourceStringDesc buttonText = null;
    dev.icerock.moko.resources.desc.ResourceFormattedStringDesc titleText = null;
    dev.icerock.moko.resources.desc.ResourceStringDesc subtitleText = null;

    if ((dirtyFlags & 0x1L) != 0) {
        subtitleText = StringResolver.resource(StringIds.INSTANCE.getSystemCancel());

        StringIds strings = StringIds.INSTANCE;
        // title text with the primary color passed as format argument
        titleText = MokoExtensionsKt.formatResource(StringIds.INSTANCE.getAppRatingContactUsMain(), StringResolver.resource(StyleMappingKtKt.toPrimaryColor(strings)));

        buttonText = StringResolver.resource(StringIds.INSTANCE.getSystemContinue());
    }
    // Same bit as the block above; when it is clear, the null locals are never applied and the
    // views keep their current text.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdaptersKt.setTextButtonText(this.button, buttonText);
        WidgetBindingAdaptersKt.setTextValue(this.titleView, titleText);
        WidgetBindingAdaptersKt.setTextValue(this.subtitleView, subtitleText);
    }
  }
}
