package com.example.reviveapp.models

/**
 * PENDING until acted on; APPROVED and DENIED record the outcome.
 */
enum class RequestStatus {
    PENDING,     // Request sent but not acted upon
    APPROVED,    // Accepted
    DENIED       // Declined
}
