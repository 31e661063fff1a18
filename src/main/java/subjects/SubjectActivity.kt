package subjects

import app.subject.ObservableSubject
import app.subject.SubjectState

/** Whether the subject still takes values, that is, has neither completed nor failed. */
val ObservableSubject<*>.isActive: Boolean
    get() = getState() == SubjectState.SubjectStatus.Active
