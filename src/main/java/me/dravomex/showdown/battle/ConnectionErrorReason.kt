package me.dravomex.showdown.battle

/** Why a showdown battle ended in a connection error. */
enum class ConnectionErrorReason {
    SocketError,
    UnsafeClientBody,
    UnsafeClientActionBody,
    UnexpectedFinishState,
}
