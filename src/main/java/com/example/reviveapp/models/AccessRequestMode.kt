package com.example.reviveapp.models

/**
 * Declaration order fixes each ordinal, so reordering these changes ordinal values.
 */
enum class AccessRequestMode {
    ACCOUNTABILITY_PARTNER,  // someone else approves
    PARENT_GUARDIAN,         // parent must approve
    HARD_BLOCK              // nobody can approve
}
