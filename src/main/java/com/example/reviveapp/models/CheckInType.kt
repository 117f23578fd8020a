/*
 * Names the three daily check-in slots that CheckIn and CheckInTime store.
 */
package com.example.reviveapp.models

enum class CheckInType {
    MORNING, AFTERNOON, EVENING
}
