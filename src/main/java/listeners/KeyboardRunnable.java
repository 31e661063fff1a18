package listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 0 shows the soft keyboard for the view with no flags (as WindowInsetsControllerCompat does). Any
 * other kind asks the input method manager to show the soft keyboard for the view.
 */
public final class KeyboardRunnable implements Runnable {

    public KeyboardRunnable(final View view, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.view = view;
                break;
            default:
                this.view = view;
                break;
        }
    }

    public final int kind;
    public final View view;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 0);
                break;
            default:
                View view = this.view;
                // "input_method" is Context.INPUT_METHOD_SERVICE. A null service, or one of
                // another type, means nothing is shown.
                Object systemService = view.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                if (inputMethodManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(view, 1);
                }
                break;
        }
    }
}
