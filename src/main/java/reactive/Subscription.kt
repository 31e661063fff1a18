package reactive

/** Reaktive's Disposable under the name the fast move picker's view model imports. */
typealias Subscription = com.badoo.reaktive.disposable.Disposable
