/*
 * Shows the raid room member popup menu when clicked. The menu is anchored to the view stored at
 * construction, not the clicked one. Item clicks go to MemberMenuItemClickListener with the report
 * and vote-to-kick listeners, and the two Boolean flags set whether those items are visible.
 */
package app.menu;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import me.pokemate.R;

import member.MemberMenuItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class BrideNorClickHandler implements View.OnClickListener {
    public final View.OnClickListener onReportClick;
    /**
     * When null, the report item keeps the visibility set in the menu resource; TRUE or FALSE
     * overrides it.
     */
    public final Boolean canReport;
    public final View view;
    /**
     * When null, the vote-to-kick item keeps the visibility set in the menu resource; TRUE or
     * FALSE overrides it.
     */
    public final Boolean canVoteToKick;
    public final View.OnClickListener onVoteToKickClick;

    public BrideNorClickHandler(View view, Boolean bool, Boolean bool2, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        this.onReportClick = onClickListener;
        this.canReport = bool;
        this.view = view;
        this.canVoteToKick = bool2;
        this.onVoteToKickClick = onClickListener2;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.onReportClick;
        Boolean bool = this.canReport;
        View view2 = this.view;
        Boolean bool2 = this.canVoteToKick;
        View.OnClickListener onClickListener2 = this.onVoteToKickClick;
        Intrinsics.checkNotNullParameter(view2, "$view");
        PopupMenu popupMenu = new PopupMenu(view2.getContext(), view2);
        popupMenu.setOnMenuItemClickListener(new MemberMenuItemClickListener(onClickListener, view2, onClickListener2));
        // Must run before the findItem lookups. An id missing from the menu resource gives null
        // there, and that item is skipped.
        popupMenu.inflate(R.menu.menu_raid_room_member);
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            MenuItem findItem = popupMenu.getMenu().findItem(R.id.action_report);
            if (findItem != null) {
                findItem.setVisible(booleanValue);
            }
        }
        if (bool2 != null) {
            boolean booleanValue2 = bool2.booleanValue();
            MenuItem findItem2 = popupMenu.getMenu().findItem(R.id.action_vote_to_kick);
            if (findItem2 != null) {
                findItem2.setVisible(booleanValue2);
            }
        }
        popupMenu.show();
    }
}
