/*
 * One chat message, flagged as from the user or not, typed TEXT unless given another type.
 */
package com.example.reviveapp.models

data class ChatMessage(
    val id: String,
    val content: String,
    val timestamp: Long,
    val isFromUser: Boolean,
    val messageType: MessageType = MessageType.TEXT
)
