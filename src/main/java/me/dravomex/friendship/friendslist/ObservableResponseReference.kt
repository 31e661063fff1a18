/*
 * Binds a YourFriendsListViewModel as receiver of a one-argument function reference to
 * onDataStateChanged, so each StatefulData response handed to it goes straight to that view model
 * method.
 */
package me.dravomex.friendship.friendslist

import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.repository.StatefulData

internal class ObservableResponseReference(viewModel: YourFriendsListViewModel) : FunctionReferenceImpl(
    1,
    viewModel,
    YourFriendsListViewModel::class.java,
    "onDataStateChanged",
    "onDataStateChanged(Lme/dravomex/repository/StatefulData;)V",
    0,
), (StatefulData<*>) -> Any? {
    override fun invoke(response: StatefulData<*>) {
        (this.receiver as YourFriendsListViewModel).onDataStateChanged(response)
    }
}
