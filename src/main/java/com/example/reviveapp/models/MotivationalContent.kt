/*
 * Supplies the built-in set of ten motivational quotes, each given text, an author and a category
 * while id and favorite flag keep their defaults. A fresh list is built on every call, so a
 * favorite flag set on one list's items never carries to the next.
 */
package com.example.reviveapp.models

/**
 * Three quotes carry an empty author, the same as the constructor default, and only six distinct
 * categories appear, several used twice.
 */
fun getDefaultQuotes(): List<MotivationalQuote> {
    // No id is passed, so each quote takes System.currentTimeMillis() when built, and quotes made
    // in the same call can end up with equal ids.
    return listOf(
        MotivationalQuote(
            text = "The only way out is through.",
            author = "Robert Frost",
            category = QuoteCategory.PERSEVERANCE
        ),
        MotivationalQuote(
            text = "Discipline is choosing between what you want now and what you want most.",
            author = "Abraham Lincoln",
            category = QuoteCategory.DISCIPLINE
        ),
        MotivationalQuote(
            text = "You are stronger than your urges.",
            author = "",
            category = QuoteCategory.STRENGTH
        ),
        MotivationalQuote(
            text = "Every moment is a fresh beginning.",
            author = "T.S. Eliot",
            category = QuoteCategory.GROWTH
        ),
        MotivationalQuote(
            text = "The pain you feel today will be the strength you feel tomorrow.",
            author = "",
            category = QuoteCategory.MOTIVATION
        ),
        MotivationalQuote(
            text = "It's not about perfect. It's about effort.",
            author = "",
            category = QuoteCategory.GROWTH
        ),
        MotivationalQuote(
            text = "Fall seven times, stand up eight.",
            author = "Japanese Proverb",
            category = QuoteCategory.PERSEVERANCE
        ),
        MotivationalQuote(
            text = "Your present circumstances don't determine where you go; they merely determine where you start.",
            author = "Nido Qubein",
            category = QuoteCategory.MOTIVATION
        ),
        MotivationalQuote(
            text = "Success is the sum of small efforts repeated day in and day out.",
            author = "Robert Collier",
            category = QuoteCategory.DISCIPLINE
        ),
        MotivationalQuote(
            text = "You don't have to be great to start, but you have to start to be great.",
            author = "Zig Ziglar",
            category = QuoteCategory.COURAGE
        )
    )
}
