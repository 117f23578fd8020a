/*
 * Immutable request to access a URL, with a stated reason; by default it is pending, has no
 * reviewer or review time, and takes its id and request time from the clock.
 */
package com.example.reviveapp.models

data class AccessRequest(
    val id: Long = System.currentTimeMillis(),
    val url: String,
    val reason: String,
    val requestedAt: Long = System.currentTimeMillis(),
    val status: RequestStatus = RequestStatus.PENDING,
    val reviewedBy: String? = null,
    val reviewedAt: Long? = null
)
