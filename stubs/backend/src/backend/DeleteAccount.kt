// Backend stand-in (tests and the start command): deleting one's account. The server offers the
// reasons it keeps; a delete checks the password (result code 2 when wrong, as for the email
// change), removes the account and ends its sessions.
package backend

import me.dravomex.network.model.*

val deleteAccountReasons = listOf(DeleteAccountReason(1, "I don't use the app anymore"), DeleteAccountReason(2, "I have another account"), DeleteAccountReason(3, "Other"))

fun Api.deleteAccountRoutes() {
    on("GET", "user/delete_account/reasons") { me(); out(DeleteAccountReasons(deleteAccountReasons, true)) }
    on("POST", "user/delete_account") {
        val u = me(); val r = body<DeleteAccountRequest>()
        when {
            r.password != u.password -> out(DeleteAccountResponse(false, "wrong password", 2))
            deleteAccountReasons.none { it.id == r.reasonId } -> out(DeleteAccountResponse(false, "unknown reason", 1))
            else -> {
                store.users.remove(u.id)
                store.sessions.values.removeAll { it == u.id }
                setCookies += "userid=; Path=/; Max-Age=0"
                setCookies += "session=; Path=/; Max-Age=0"
                out(DeleteAccountResponse(true))
            }
        }
    }
}
