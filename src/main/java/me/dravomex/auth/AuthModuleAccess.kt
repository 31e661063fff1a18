package me.dravomex.auth

import auth.AuthManager

/** The module's auth manager, as the screens that call it as a function name it. */
fun AuthModule.getAuthManager(): AuthManager = authManager

/** The signed-in user's id, as the screens that call it as a function name it. */
fun AuthManager.getUserId(): Int? = userId
