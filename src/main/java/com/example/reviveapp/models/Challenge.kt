/*
 * A challenge's text with a mutable completion flag that starts false.
 */
package com.example.reviveapp.models

data class Challenge(
    val id: String,
    val text: String,
    var isCompleted: Boolean = false
)
