/*
 * Bridges a Material Slider's change callback to a data-binding InverseBindingListener so that
 * two-way binding learns the slider moved.
 */
package app.listeners2;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final InverseBindingListener listener;

    public SliderChangeListener(InverseBindingListener inverseBindingListener) {
        this.listener = inverseBindingListener;
    }

    /**
     * Every change, whether from the user or from code, triggers onChange; the new value itself is
     * not passed on.
     */
    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider obj, float f, boolean z) {
        InverseBindingListener inverseBindingListener = this.listener;
        Slider slider = (Slider) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inverseBindingListener, "$attrChange");
        inverseBindingListener.onChange();
    }
}
