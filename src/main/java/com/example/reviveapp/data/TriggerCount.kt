/*
 * One row of a grouped query: a trigger value and its entry count.
 */
package com.example.reviveapp.data

data class TriggerCount(
    val trigger: String,
    val count: Int
)
