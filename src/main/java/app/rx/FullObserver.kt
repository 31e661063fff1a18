package app.rx

import com.badoo.reaktive.base.CompleteCallback
import com.badoo.reaktive.base.ErrorCallback
import com.badoo.reaktive.base.Observer
import com.badoo.reaktive.base.ValueCallback

/**
 * SafeObserver implements this to take success, error and completion signals.
 */
interface FullObserver<T> : ValueCallback<T>, Observer, CompleteCallback, ErrorCallback
