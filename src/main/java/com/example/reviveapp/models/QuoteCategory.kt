/*
 * Lists seven fixed categories that quotes can be grouped under.
 */
package com.example.reviveapp.models

enum class QuoteCategory {
    MOTIVATION,
    STRENGTH,
    DISCIPLINE,
    GROWTH,
    COURAGE,
    WISDOM,
    PERSEVERANCE
}
