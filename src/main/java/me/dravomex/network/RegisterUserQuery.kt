/*
 * Places the RegisterRequest it was built with into the QueryBuilder's value whenever it is
 * invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.RegisterRequest
import network.QueryBuilder

class RegisterUserQuery(
    private val registerRequest: RegisterRequest
) : (QueryBuilder) -> Unit {

    override fun invoke(query: QueryBuilder) {
        query.value = registerRequest
    }

}
