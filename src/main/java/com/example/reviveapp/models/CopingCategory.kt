/*
 * Lists eight coping activity kinds, with OTHER for anything unlisted.
 */
package com.example.reviveapp.models

enum class CopingCategory {
    BREATHING_EXERCISE,
    PHYSICAL_ACTIVITY,
    COLD_SHOWER,
    MEDITATION,
    JOURNALING,
    CALL_FRIEND,
    DISTRACTION,
    OTHER
}
