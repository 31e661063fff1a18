/*
 * Appends the response's toString() to str, giving the text "null" when the response is null.
 */
package app.raid2;

import me.dravomex.network.model.JoinBrideNorResponse;

public final class RaidResponseFormatter {
    public static String appendResponse(String str, JoinBrideNorResponse joinBrideNorResponse) {
        return str + joinBrideNorResponse;
    }
}
