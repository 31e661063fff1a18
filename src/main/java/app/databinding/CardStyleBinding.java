/*
 * Declares the binding for a card layout. A concrete subclass passes in the card view and three
 * divider views. Five nullable bindable values hold the corner radius, elevation, stroke width,
 * title and subtitle. The values are set through the abstract setters, and the subclass
 * implementation decides when they reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

abstract public class CardStyleBinding extends ViewDataBinding {

  @NonNull public final MaterialCardView card;

  @NonNull public final View topDivider;

  @NonNull public final View middleDivider;

  @NonNull public final View bottomDivider;

  /**
   * Boxed, so null can be bound; the field stays null until it is assigned.
   */
  @Bindable public Float mCornerRadius;

  @Bindable public Float mElevation;

  @Bindable public Float mStrokeWidth;

  @Bindable public String mTitle;

  @Bindable public String mSubtitle;

  public CardStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, View topDivider, View middleDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setCornerRadius(@Nullable Float cornerRadius);

  public abstract void setTitle(@Nullable String title);

  public abstract void setElevation(@Nullable Float elevation);

  public abstract void setStrokeWidth(@Nullable Float strokeWidth);

  public abstract void setSubtitle(@Nullable String subtitle);
}
