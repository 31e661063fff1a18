/*
 * Observer of a Maybe: it subscribes, then gets success, completion or an error.
 */
package app.rx

import com.badoo.reaktive.base.CompleteCallback
import com.badoo.reaktive.base.ErrorCallback
import com.badoo.reaktive.base.Observer
import com.badoo.reaktive.base.SuccessCallback

interface MaybeObserver<T> : SuccessCallback<T>, Observer, CompleteCallback, ErrorCallback
