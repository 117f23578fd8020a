/*
 * Records a partner's lock request with its duration and reason.
 */
package com.example.reviveapp.models

/**
 * Both id and timestamp default to creation time in milliseconds.
 */
data class RemoteLockRequest(
    val id: Long = System.currentTimeMillis(),
    val fromPartner: String,
    val partnerId: Long,
    val duration: LockDuration,
    val reason: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val isActive: Boolean = false,
    val expiresAt: Long = 0L
)
