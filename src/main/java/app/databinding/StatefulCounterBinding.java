/*
 * Base binding for a counter with an icon and a label, configured by six bindable values: a
 * maximum count, a step, start and end texts, an enabled flag and a no-argument callback. The
 * boxed values are null until assigned, while mEnabled, as a primitive, starts false. All six
 * abstract setters are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dev.icerock.moko.resources.desc.StringDesc;

abstract public class StatefulCounterBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final TextView label;

  @Bindable public Integer mMaxCount;

  @Bindable public StringDesc mStartValue;

  @Bindable public StringDesc mEndValue;

  @Bindable public Integer mStep;

  @Bindable public Function0<Unit> mCallback;

  @Bindable public boolean mEnabled;

  public StatefulCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setMaxCount(@Nullable Integer maxCount);

  public abstract void setStartValue(@Nullable StringDesc startValue);

  public abstract void setEnabled(boolean enabled);

  public abstract void setStep(@Nullable Integer step);

  public abstract void setEndValue(@Nullable StringDesc endValue);

  public abstract void setCallback(@Nullable Function0<Unit> callback);
}
