// Backend stand-in (tests and the start command): request bodies that send only some fields of a model whose
// nullable fields have no defaults (the PvP onboarding's friendship code is a `PUT user` with only `friendship_code`).
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

val PartialJson = Json(J) { explicitNulls = false }

/** The body as [T], a field it leaves out read as null. */
inline fun <reified T> Call.partialBody(): T = PartialJson.decodeFromString(serializer<T>(), raw.ifBlank { "{}" })
