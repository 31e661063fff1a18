/*
 * Enumerates the load states of repository data, each with its own integer code.
 */
package me.dravomex.repository

internal enum class DataState(private val value: Int) {
    STATE_NOT_INITIALIZED(0),

    STATE_LOADING(1),

    STATE_LOADED(2),

    STATE_SERVER_ERROR(3),

    STATE_REFRESHING(4),

    STATE_CONNECTION_ERROR(5)
}
