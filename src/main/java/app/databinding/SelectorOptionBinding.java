/*
 * Base binding for one selector option row: an icon, a radio button, a label, a subtitle and a
 * nested ToggleBinding, plus a bindable option view model that stays null until assigned. It
 * declares no setter, and the constructor stores the views and the nested binding after the base
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.selector.SelectorOptionViewModel;

public abstract class SelectorOptionBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final RadioButton radio;

  @NonNull public final AppCompatTextView label;

  @NonNull public final ToggleBinding includedContent;

  @NonNull public final TextView subtitle;

  @Bindable public SelectorOptionViewModel mSelectorOption;

  public SelectorOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RadioButton radio, AppCompatTextView label, ToggleBinding includedContent,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radio = radio;
    this.label = label;
    this.includedContent = includedContent;
    this.subtitle = subtitle;
  }
}
