/*
 * Location selector view models filter items by name and need no sign-in.
 */
package location.select

import app.logging.Logger2
import auth.AuthManager
import java.util.Locale
import me.dravomex.network.model.LocationItem
import me.dravomex.selector.BaseSelectorViewModel

abstract class FilterableSelectorViewModel<T : Any>(
    authManager: AuthManager,
    logger: Logger2
) : BaseSelectorViewModel<T, LocationItem?, LocationSelectionPresenter>(authManager, logger) {

    override fun matchesQuery(
        item: LocationItem?,
        query: String
    ): Boolean {
        // This is a case-insensitive substring match in the default locale: for example, query
        // "san" matches "San Jose". A null name gives false, and a null item throws at the cast.
        return (item as LocationItem).name?.lowercase(Locale.getDefault())
            ?.contains(query.lowercase(Locale.getDefault())) ?: false
    }

    override fun isAuthRequired(): Boolean {
        return false
    }
}
