/*
 * Appends a message's string form to an accumulated label string, as in a fold.
 */
package app.ui;

import me.dravomex.network.model.BrideNorMessageItem;

public final class BrideNorMessageLabels {

    public static String appendMessage(String acc, BrideNorMessageItem message) {
        return acc + message;
    }
}
