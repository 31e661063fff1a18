/*
 * Checks menu and inflater for null, using variableName and methodName as the messages for each
 * failure, then inflates the menu resource id params into menu2.
 */
package app.trade2;

import android.view.Menu;
import android.view.MenuInflater;

import kotlin.jvm.internal.Intrinsics;

public final class MenuInflaterHelper {

    public static void inflateMenu(
            Menu menu, String variableName, MenuInflater inflater, String methodName, int params, Menu menu2) {
        Intrinsics.checkNotNull(menu, variableName);
        Intrinsics.checkNotNull(inflater, methodName);

        inflater.inflate(params, menu2);
    }
}
