/*
 * Holds a check-in's scheduled hour and minute with its check-in type.
 */
package com.example.reviveapp.models

data class CheckInTime(
    val hour: Int,
    val minute: Int,
    val type: CheckInType
)
