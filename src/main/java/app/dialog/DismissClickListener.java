/*
 * Shared dialog button listeners whose onClick does nothing with the dialog or the button index.
 * The static instances differ only in their type number, so any of them can be handed to a dialog
 * wherever a button needs a listener but no action.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener IGNORE_ONE = new DismissClickListener(0);
    public static final DismissClickListener IGNORE_TWO = new DismissClickListener(1);
    public static final DismissClickListener IGNORE_THREE = new DismissClickListener(2);
    public static final DismissClickListener PROMOTED_CLOSE = new DismissClickListener(3);
    public static final DismissClickListener PROMOTED_OK =
            new DismissClickListener(4);
    public static final DismissClickListener RAID_OK = new DismissClickListener(5);
    public static final DismissClickListener SETTINGS_OK =
            new DismissClickListener(6);

    /**
     * onClick never reads this value. It only tells the shared instances apart, for example 3 for
     * PROMOTED_CLOSE and 5 for RAID_OK.
     */
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes
    }
}
