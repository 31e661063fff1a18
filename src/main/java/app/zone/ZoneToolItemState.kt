/*
 * Copies the card's display fields from the item and pairs them with an optional click handler
 * that receives that item.
 */
package app.zone

class ZoneToolItemState(
    val toolItem: ZoneToolItem,
    val onClick: ((ZoneToolItem) -> Unit)?,
) {
    val title = toolItem.title
    val subtitle = toolItem.subtitle
    val backgroundImage = toolItem.backgroundImage
    val backgroundGradientStart = toolItem.backgroundGradientStart
    val backgroundGradientEnd = toolItem.backgroundGradientEnd
}
