package app.rx

import p0.a_2
import p0.c_2
import p0.d_2
import p0.g_2

/**
 * SafeObserver implements this to take success, error and completion signals.
 */
interface FullObserver<T> : c_2, g_2, a_2, d_2
