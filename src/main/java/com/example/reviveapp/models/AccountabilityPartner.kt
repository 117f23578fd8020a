package com.example.reviveapp.models

// ============================================================
// ACCOUNTABILITY SYSTEM MODELS
// ============================================================

data class AccountabilityPartner(
    val id: Long = System.currentTimeMillis(),
    val name: String,
    val email: String = "",
    val phone: String = "",
    val relationship: PartnerType,
    val addedDate: Long = System.currentTimeMillis(),
    val isActive: Boolean = true,
    val canApproveSites: Boolean = true,
    val canRemoteLock: Boolean = false
)
