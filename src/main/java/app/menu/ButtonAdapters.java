package app.menu;

import android.view.View;

/**
 * Binding adapter for message rows: a long press on the message view opens its action popup
 * (MessageLongClickListener) with the given item listeners and report/vote-to-kick flags.
 */
public final class ButtonAdapters {
    private ButtonAdapters() {
    }

    public static void bindActions(View view, View.OnClickListener onCopyClick, View.OnClickListener onTranslateClick,
            View.OnClickListener onReportClick, View.OnClickListener onVoteToKickClick, Boolean canReport, Boolean canVoteToKick) {
        view.setOnLongClickListener(new MessageLongClickListener(view, onCopyClick, onTranslateClick, onReportClick,
                onVoteToKickClick, canReport, canVoteToKick));
    }
}
