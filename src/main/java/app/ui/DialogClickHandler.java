package app.ui;

import android.content.DialogInterface;

import me.dravomex.friendship.promoted.PromotedUsersFragment;

// Shared dialog click listener; the instance's kind selects what a click does.
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Shared instances, one per kind, so callers can reuse a listener instead of allocating one
     * per dialog.
     */
    public static final DialogClickHandler NO_OP_FIRST = new DialogClickHandler(0);
    public static final DialogClickHandler PROMOTED_USERS = new DialogClickHandler(1);
    public static final DialogClickHandler OPTION_TWO = new DialogClickHandler(2);
    public static final DialogClickHandler OPTION_THREE = new DialogClickHandler(3);

    public final int kind;

    public DialogClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0, 2 and 3 and any unlisted value ignore the click. Kind 1 does nothing with the
        // dialog or the button index either.
        switch (kind) {
            case 1:
                // Only reads the fragment's static field; the value is not used.
                int unused = PromotedUsersFragment.ANONYMOUS_STATIC_FLAG;
                break;
            case 0:
            case 2:
            case 3:
            default:
                break;
        }
    }
}
