/*
 * Reacts to floating-window changes in one of two ways, chosen by kind. Kind 0 receives a window
 * state number and rebuilds the service's base layout. It always starts from the collapsed view.
 * For state 2 it then shades the background, switches to the close layout parameters and stacks
 * the controller's current fragment view on top. For state 1 it goes transparent with the base
 * parameters and starts the fragment. Any other kind re-emits the service's current state. The
 * service's base view, collapsed binding and window manager are late-initialized and must be set
 * up before any change arrives.
 */
package app.ui2;

import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.observable.MutableObservableData;
import me.dravomex.view.BaseFloatingWindowFragment;
import me.dravomex.view.FloatingWindowService;

public final class FloatingWindowObserver implements Observer {

    public FloatingWindowObserver(final FloatingWindowService floatingWindowService, final int kind) {
        this.kind = kind;
        this.service = floatingWindowService;
    }

    public final int kind;

    public final FloatingWindowService service;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                FloatingWindowService.BaseLayout baseLayout0 = this.service.baseView;
                // Each of these null checks guards a late-initialized property: reaching it before
                // the service has set the view up throws instead of continuing.
                if (baseLayout0 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                    throw null;
                }

                // Clearing first keeps views from piling up, since every change re-adds the
                // collapsed root and possibly a fragment view.
                baseLayout0.removeAllViews();
                FloatingWindowService.BaseLayout baseLayout1 = this.service.baseView;
                if (baseLayout1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                    throw null;
                }

                ViewDataBinding collapsedBinding = this.service.collapsedBinding;
                if (collapsedBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("collapsedBinding");
                    throw null;
                }

                baseLayout1.addView(collapsedBinding.getRoot());
                // A null state, or any state other than 1 or 2, leaves only the collapsed view
                // with the existing background and window parameters.
                if ((Integer) value != null) {
                    if (((Integer) value).intValue() == 2) {
                        // With no current fragment there is nothing to expand into, so the window
                        // collapses instead of showing the close layout.
                        if (((LiveData) this.service.fragmentController.fourth).getValue() == null) {
                            this.service.collapse();
                            return;
                        }

                        FloatingWindowService.BaseLayout baseLayout = this.service.baseView;
                        if (baseLayout == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                            throw null;
                        }

                        baseLayout.setBackgroundColor(this.service.shaderColor);
                        WindowManager windowManager = this.service.windowManager;
                        if (windowManager == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                            throw null;
                        }

                        FloatingWindowService.BaseLayout baseLayout2 = this.service.baseView;
                        if (baseLayout2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                            throw null;
                        }

                        // Applies the close layout parameters to the already attached base view
                        // before the fragment view is added.
                        windowManager.updateViewLayout(baseLayout2, FloatingWindowService.closeParams);
                        FloatingWindowService.BaseLayout baseLayout3 = this.service.baseView;
                        if (baseLayout3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                            throw null;
                        }

                        Object fragment = ((LiveData) this.service.fragmentController.fourth).getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(fragment);
                        // Adding after the collapsed root places the fragment view above it, sized
                        // by the full-size parameters.
                        baseLayout3.addView(((BaseFloatingWindowFragment) fragment).getView(), FloatingWindowService.fullSizeLayoutParams);
                        // The fragment is read again from the controller and must still be
                        // non-null, otherwise checkNotNull throws.
                        Object resumedFragment = ((LiveData) this.service.fragmentController.fourth).getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(resumedFragment);
                        ((BaseFloatingWindowFragment) resumedFragment).onResume();
                    } else if (((Integer) value).intValue() == 1) {
                        FloatingWindowService.BaseLayout baseLayout = this.service.baseView;
                        if (baseLayout == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                            throw null;
                        }

                        // State 1 clears the shade and returns the window to the base parameters.
                        baseLayout.setBackgroundColor(this.service.transparentColor);
                        WindowManager windowManager = this.service.windowManager;
                        if (windowManager == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                            throw null;
                        }

                        FloatingWindowService.BaseLayout baseLayout2 = this.service.baseView;
                        if (baseLayout2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseView");
                            throw null;
                        }

                        windowManager.updateViewLayout(baseLayout2, FloatingWindowService.baseParams);

                        // Here the fragment may be absent, in which case the layout still switches
                        // but no fragment is started.
                        BaseFloatingWindowFragment fragment = ((BaseFloatingWindowFragment) ((LiveData) this.service.fragmentController.fourth).getValue());
                        if (fragment != null) {
                            fragment.onStart();
                        }
                    }
                }
                return;
            }
            default: {
                // Re-post the current state so its observers run again
                MutableObservableData state = this.service.state;
                state.setValue(state.getValue());
                return;
            }
        }
    }
}
