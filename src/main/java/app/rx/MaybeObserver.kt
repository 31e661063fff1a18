package app.rx

import p0.d_2
import p0.e_2
import p0.g_2
import p0.a_2

/**
 * Observers get a handle through c before any terminal signal.
 */
interface MaybeObserver<T> : e_2, g_2, a_2, d_2
