package com.example.reviveapp.models

/**
 * Who a partner is to the user; OTHER covers anyone outside the listed roles.
 */
enum class PartnerType {
    FRIEND,                // Close friend or peer support
    FAMILY_MEMBER,         // Family member
    PARENT_GUARDIAN,       // Parent or legal guardian
    PARTNER_SPOUSE,        // Spouse or romantic partner
    COUNSELOR,             // Therapist or counselor
    OTHER                  // Other trusted individual
}
