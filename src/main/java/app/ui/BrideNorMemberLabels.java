/*
 * Appends a member's string form to an accumulated label string.
 */
package app.ui;

import me.dravomex.network.model.BrideNorMemberItem;

public final class BrideNorMemberLabels {

    public static String appendMember(String acc, BrideNorMemberItem member) {
        return acc + member;
    }
}
