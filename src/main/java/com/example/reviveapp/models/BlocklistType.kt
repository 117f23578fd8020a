/*
 * Lists the three kinds of target a blocklist entry can name.
 */
package com.example.reviveapp.models

enum class BlocklistType {
    WEBSITE, APP, KEYWORD
}
