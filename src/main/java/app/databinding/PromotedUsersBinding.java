/*
 * Binding base for the promoted users screen, built from nested bindings: an announcement banner
 * header, a stateful footer and a toolbar, around a content view. The promoted users view model is
 * its variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.friendship.promotion.PromotedUsersViewModel;

public abstract class PromotedUsersBinding extends ViewDataBinding {
  @NonNull
  public final AnnouncementBannerBinding header;

  /**
   * Held as a plain View, so no subtype is fixed here.
   */
  @NonNull
  public final View content;

  @NonNull
  public final StatefulDataBinding footer;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  public PromotedUsersViewModel mViewModel;

  public PromotedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnnouncementBannerBinding header, View content, StatefulDataBinding footer,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.footer = footer;
    this.toolbar = toolbar;
  }
}
