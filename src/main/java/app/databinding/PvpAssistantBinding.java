/*
 * Abstract binding for the PvP assistant screen. It keeps an included ToolbarBinding3 as
 * buttonBar, a title text view and a divider view, plus a bindable assistant view model. The
 * constructor also receives a ButtonArea, but of the views it keeps only these three fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.PvpAssistantViewModel;
import me.dravomex.design.ButtonArea;

public abstract class PvpAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding3 buttonBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @Bindable
  public PvpAssistantViewModel mPvpAssistantViewModel;

  public PvpAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonArea buttonArea, ToolbarBinding3 buttonBar, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }
}
