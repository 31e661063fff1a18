package me.dravomex.network

/** The request never got an answer (no connection, timeout, refused). */
class ConnectionError(cause: Throwable) : Throwable(cause)
