/*
 * Five moods, declared in order from GREAT down to DIFFICULT.
 */
package com.example.reviveapp.models

enum class Mood {
    GREAT,
    GOOD,
    NEUTRAL,
    STRUGGLING,
    DIFFICULT
}
