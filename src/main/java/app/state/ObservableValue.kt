package app.state

import app.flow.Flow
import app.form.RegistrationForm
import app.subject.SubjectState

interface ObservableValue<T> : SubjectState<T>, Flow, RegistrationForm {
    /**
     * The current value, readable without subscribing.
     */
    val value: T
}
