/*
 * Both methods have empty bodies, so calling them leaves the menu and the provider unchanged.
 */
package listeners;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {
   public static void attachMenu(@NonNull MenuProvider menuProvider, Menu menu) {
   }

   public static void detachMenu(@NonNull MenuProvider menuProvider, Menu menu) {
   }
}
