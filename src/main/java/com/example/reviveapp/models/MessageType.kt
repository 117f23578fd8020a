/*
 * Enumerates three message kinds: text, suggestion and system.
 */
package com.example.reviveapp.models

enum class MessageType {
    TEXT,
    SUGGESTION,
    SYSTEM
}
