/*
 * Pairs each lifecycle state with its server string; Cancel maps to "canceled".
 */
package me.dravomex.subscription.model

enum class SubscriptionLifecycleState(val serverValue: String) {
    Active(serverValue = "active"),
    Cancel(serverValue = "canceled"),
}
