/*
 * Lists three coaching style options: supportive, direct or balanced.
 */
package com.example.reviveapp.models

enum class CoachingStyle {
    SUPPORTIVE, DIRECT, BALANCED
}
