package app.listeners2;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;

/**
 * Tells the data-binding listener that the slider's value changed so the bound property is read
 * back. The slider, value and flag arguments are not used.
 */
public final class SliderChangeListener implements p5.a_2 {
    public final InverseBindingListener listener;

    public SliderChangeListener(InverseBindingListener inverseBindingListener) {
        this.listener = inverseBindingListener;
    }

    @Override // p5.a_2
    public final void a(Object obj, float f, boolean z) {
        InverseBindingListener inverseBindingListener = this.listener;
        Slider slider = (Slider) obj;
        v0.d_2.g(inverseBindingListener, "$attrChange");
        inverseBindingListener.onChange();
    }
}
