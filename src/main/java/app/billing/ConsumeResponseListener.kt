package app.billing

class ConsumeResponseListener(
        private val observer: w0.u_2<String>
) : l0.f_2 {

    /**
     * Any non-zero code fails with an Error carrying that code.
     */
    override fun a(result: l0.d_2, token: String) {
        // Response code 0 means OK
        if (result.a == 0) {
            observer.onSuccess(token)
        } else {
            observer.onError(Error("Consume returned response code ${result.a}"))
        }
    }
}
