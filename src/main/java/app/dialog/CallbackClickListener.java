package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * This is a click listener for the dialog buttons that just calls a callback.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Function0 callback;

    public CallbackClickListener(Function0 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Types 3 to 6 accept a null callback; every other type needs one, or clicking throws
        // NullPointerException. The pressed button and dialog are ignored.
        switch (type) {
            case 3:
            case 4:
            case 5:
            case 6:
                // These kinds allow a missing callback
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                callback.invoke();
        }
    }
}
