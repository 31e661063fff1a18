/*
 * Joins success, completion, error and the Emitter contract into one downstream receiver type.
 */
package app.rx

import com.badoo.reaktive.base.CompleteCallback
import com.badoo.reaktive.base.ErrorCallback
import com.badoo.reaktive.base.Emitter
import com.badoo.reaktive.base.SuccessCallback

interface FullObserver<T> : SuccessCallback<T>, Emitter, CompleteCallback, ErrorCallback
