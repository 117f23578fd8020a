/*
 * Enumerates the fixed categories a blocklist entry can fall under, CUSTOM among them.
 */
package com.example.reviveapp.models

enum class BlocklistCategory {
    ADULT, DATING, GAMBLING, SOCIAL_MEDIA, CUSTOM
}
