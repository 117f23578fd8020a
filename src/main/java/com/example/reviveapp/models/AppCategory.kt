/*
 * Four fixed app categories, which callers can match exhaustively in a when-expression.
 */
package com.example.reviveapp.models

enum class AppCategory {
    DATING, GAMBLING, ADULT, UNKNOWN
}
