package app.metadata.query

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver
import me.dravomex.metadata.PokemonVariant

// Delivers at most one terminal event to the downstream observer, then disposes itself.
class VariantsObserver(
        val downstream: SingleObserver<in List<PokemonVariant>>
) : SerialDisposable(), SingleEmitter<List<PokemonVariant>> {

    override fun setDisposable(swappedDisposable: Disposable?) {
        // Whatever replace returns for the new value is disposed straight away.
        replace(swappedDisposable)?.dispose()
    }

    override fun onSuccess(t: List<PokemonVariant>) {
        // While isDisposed is true, the event is ignored.
        if (!isDisposed) {
            val disposable = replace(null)

            try {
                // Disposed before the downstream is told, not after.
                dispose()

                downstream.onSuccess(t)
            } finally {
                // Runs even if the downstream throws, so it is always released.
                disposable?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val disposable = replace(null)

            try {
                dispose()

                downstream.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
