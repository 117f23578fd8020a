/*
 * Immutable alert of a given type and message; by default it is stamped with the current time, has
 * no recipients and is unacknowledged.
 */
package com.example.reviveapp.models

data class AccountabilityAlert(
    val id: Long = System.currentTimeMillis(),
    val type: AlertType,
    val message: String,
    val timestamp: Long = System.currentTimeMillis(),
    val sentTo: List<String> = emptyList(),
    val wasAcknowledged: Boolean = false
)
