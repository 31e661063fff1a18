package app.metadata.query

import app.model.PokemonItem

// Delivers at most one terminal event to the downstream observer, then disposes itself.
class PokemonSummaryObserver(
        val downstream: w0.v_2<in List<PokemonItem>>
) : s0.c_2(), w0.u_2<List<PokemonItem>> {

    override fun b(swappedDisposable: s0.b_2?) {
        // Whatever g returns for the new value is disposed straight away.
        g(swappedDisposable)?.dispose()
    }

    override fun onSuccess(t: List<PokemonItem>) {
        // While a is true, the event is ignored.
        if (!a) {
            val disposable = g(null)

            try {
                // Disposed before the downstream is told, not after.
                dispose()

                downstream.onSuccess(t)
            } finally {
                // Runs even if the downstream throws.
                disposable?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!a) {
            val disposable = g(null)

            try {
                dispose()

                downstream.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
