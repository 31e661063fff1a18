/*
 * A contract for promotion events: one method receives a selected dialog definition, and the other
 * receives a text message.
 */
package promotion

import alert.support.DialogDefinition

interface PromotionCallback {
    fun onPromotionSelected(alert: DialogDefinition)
    fun onPromotionMessage(text: String)
}
