/*
 * Quote record whose id defaults to creation time in milliseconds, favorite off.
 */
package com.example.reviveapp.models

data class MotivationalQuote(
    val id: Long = System.currentTimeMillis(),
    val text: String,
    val author: String = "",
    val category: QuoteCategory = QuoteCategory.MOTIVATION,
    val isFavorite: Boolean = false
)
