/*
 * Posts block and unblock requests for a user id to the user/block endpoint and keeps the latest
 * blocked-user list in an observable resource. Both changes send the same request type, differing
 * only in the second argument: false to block, true to unblock. On success they reload the list
 * and ask the conversation manager to refresh its conversations. On error they only reload the
 * list. Every subscription is added to one composite disposable held by this instance.
 */
package me.dravomex.block

import app.dialog.BlockRepository
import com.badoo.reaktive.disposable.CompositeDisposable
import messaging.ConversationManager as ConversationManager2
import com.badoo.reaktive.disposable.plusAssign
import app.resource.Resource
import com.badoo.reaktive.single.subscribe
import app.state.AtomicObservableValue
import app.state.ObservableValue
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.extensions.updateBy
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.BlockedUsersResponse
import me.dravomex.network.model.UserBlockRequest

class BlockManager(
    private val repository: BlockRepository,
    private val conversationManager: ConversationManager2,
) {
    /**
     * Starts as ResourceEmpty, and loadBlockedUsers replaces it through updateBy.
     */
    val blockedUsers: ObservableValue<Resource<BlockedUsersResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    private val disposables = CompositeDisposable()

    fun blockUser(userId: Int) {
        val request = UserBlockRequest(userId, false)
        // singleFromFunction defers the network call until the single is subscribed, and that
        // subscription happens right here.
        disposables += singleFromFunction {
            repository.uClient.requestWithBody(
                HttpMethod.Post,
                "user/block",
                UserBlockRequest.serializer(),
                BaseResponse.serializer()
            ) { request }
        }.singleSubscribeComputation().subscribe(
            onError = { loadBlockedUsers() },
            onSuccess = {
                // Reload the block list and the conversations after the change
                loadBlockedUsers()
                conversationManager.refreshConversations()
            }
        )
    }

    fun loadBlockedUsers() {
        // Wraps the GET in the trade dependency's operation and lets the resulting stream drive
        // blockedUsers. The subscription is kept so it can be disposed with the others.
        disposables += blockedUsers.updateBy(
            repository.tradeDependency.operation {
                repository.uClient.requestNoBody(HttpMethod.Get, "user/block", BlockedUsersResponse.serializer(), null)
            }
        )
    }

    /**
     * Mirrors blockUser step for step. The only difference is that the request's second argument
     * is true.
     */
    fun unblockUser(userId: Int) {
        val request = UserBlockRequest(userId, true)
        disposables += singleFromFunction {
            repository.uClient.requestWithBody(
                HttpMethod.Post,
                "user/block",
                UserBlockRequest.serializer(),
                BaseResponse.serializer()
            ) { request }
        }.singleSubscribeComputation().subscribe(
            onError = { loadBlockedUsers() },
            onSuccess = {
                // Reload the block list and the conversations after the change
                loadBlockedUsers()
                conversationManager.refreshConversations()
            }
        )
    }
}
