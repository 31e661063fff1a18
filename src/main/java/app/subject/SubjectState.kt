package app.subject

import source.RegistrationForm
import observable.Flow
import observable.LoadingBaseBinding

interface SubjectState<T : Any> : Flow, RegistrationForm, LoadingBaseBinding<T> {
    /**
     * Starts as Active. Completed and Failed are terminal states.
     */
    sealed class SubjectStatus {
        object Active : SubjectStatus()
        object Completed : SubjectStatus()

        data class Failed(val error: Throwable) : SubjectStatus() {
            /**
             * Prints as "Error" rather than "Failed".
             */
            override fun toString(): String = "Error(error=$error)"
        }
    }
}
