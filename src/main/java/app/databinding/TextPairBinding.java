/*
 * Base binding for two text views, first and second, plus a bindable ClanSearchPresenter model
 * that is null until assigned. The constructor only stores the two views after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import clan.ui.ClanSearchPresenter;

abstract public class TextPairBinding extends ViewDataBinding {

  @NonNull public final TextView textFirst;

  @NonNull public final TextView textSecond;

  @Bindable public ClanSearchPresenter mModel;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
