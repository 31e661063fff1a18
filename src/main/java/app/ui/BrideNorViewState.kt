/*
 * Holds the observable texts, callbacks and member list adapter that a room screen binds to. The
 * invite and promote callbacks from the constructor go only into the adapter, while the back and
 * retry callbacks stay exposed as properties. Every text holder except featureState starts null
 * and stays null until something sets it.
 */
package app.ui

import auth.AuthManager
import app.raid2.BrideNorMemberState
import app.icons.StringIds as Strings
import app.ui.style.toPrimaryColor
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import java.util.concurrent.atomic.AtomicReference

class BrideNorViewState(
    authManager: AuthManager,
    textHelper: TextHelper,
    flags: FeatureFlags,
    onInviteClick: (item: BrideNorMemberItem) -> Unit,
    onPromoteClick: (item: BrideNorMemberItem) -> Unit,
    val onBackClick: () -> Unit,
    val onRetry: () -> Unit,
) {

    /**
     * Built once per view state from the shared helpers and flags together with the invite and
     * promote callbacks.
     */
    val memberAdapter: BrideNorMemberState = BrideNorMemberState(
        authManager,
        textHelper,
        onInviteClick,
        null,
        null,
        onPromoteClick,
        flags,
    )

    val pendingMembers: MutableObservableData<StringDesc?> = MutableObservableData(null)

    val approvedMembers: MutableObservableData<StringDesc?> = MutableObservableData(null)

    /**
     * Its text is chosen only once, here, from the floating window flag, so a later change to the
     * flag does not choose it again. Its declared type exposes it as read-only.
     */
    val featureState: ObservableData<StringDesc?> = MutableObservableData<StringDesc?>(
        if (flags.isFloatingWindowEnabled())
            Strings.statistic_average_colon.format(Strings.toPrimaryColor().desc()) else
            Strings.float_window_feature_description.desc()
    )

    /** The room's host, as the room view model last read it from the member list. */
    val host = AtomicReference<BrideNorMemberItem?>(null)

    /** Header title and message about the host, set by the room view model. */
    val title = MutableObservableData<StringDesc?>(null)
    val message = MutableObservableData<StringDesc?>(null)
}
