/*
 * Supplies the coach's canned replies: fixed pools of messages served at random, and a keyword
 * matcher that picks a reply for free text. getResponseFor lowercases the message and tests
 * keyword groups in a fixed order, so the first group that matches decides the reply. Nothing is
 * stored between calls.
 */
package com.example.reviveapp.models

object AICoachResponses {

    private val greetings = listOf(
        "Hello! I'm here to support you on your journey. How are you feeling today?",
        "Hi there! It's great to see you. What's on your mind?",
        "Welcome back! I'm here to listen and help. How can I support you today?"
    )

    private val motivationalMessages = listOf(
        "You're doing great! Every day is a step forward. Keep up the excellent work!",
        "Remember why you started. You've got this!",
        "Your strength grows with every challenge you overcome. I believe in you!",
        "Progress isn't always linear, but you're moving in the right direction."
    )

    private val urgeSupportResponses = listOf(
        "Urges are temporary, but your goals are permanent. Let's work through this together.",
        "I can see you're struggling right now. Would you like to try a breathing exercise?",
        "This feeling will pass. Have you considered going for a walk or calling your accountability partner?",
        "You've resisted urges before, and you can do it again. What helped you last time?"
    )

    private val checkInMessages = listOf(
        "How has your day been so far?",
        "Have you noticed any patterns in your urges today?",
        "What's one thing you're grateful for today?",
        "Have you completed any of your daily challenges?"
    )

    /**
     * Each getter returns a random element of its list; random() throws on an empty list, so every
     * pool must keep at least one message.
     */
    fun getGreeting(): String = greetings.random()

    fun getMotivationalMessage(): String = motivationalMessages.random()

    fun getUrgeSupport(): String = urgeSupportResponses.random()

    fun getCheckIn(): String = checkInMessages.random()

    fun getResponseFor(userMessage: String): String {
        // Lowercasing once makes every keyword test below case-insensitive, since all keywords are
        // written in lower case.
        val lowerMessage = userMessage.lowercase()

        return when {
            lowerMessage.contains("urge") || lowerMessage.contains("tempt") ||
            lowerMessage.contains("struggle") || lowerMessage.contains("hard") ->
                getUrgeSupport()

            // Whole words only, so "this", "think" or "they" go on to the mood checks.
            Regex("\\b(hello|hi|hey)\\b").containsMatchIn(lowerMessage) ->
                getGreeting()

            lowerMessage.contains("sad") || lowerMessage.contains("depressed") ||
            lowerMessage.contains("down") ->
                "I hear that you're feeling down. Remember that difficult feelings are temporary. " +
                "Would you like to talk about what's bothering you, or would a distraction activity help more right now?"

            lowerMessage.contains("anxious") || lowerMessage.contains("anxiety") ||
            lowerMessage.contains("stressed") ->
                "Anxiety can be challenging. Have you tried our breathing exercises? " +
                "They can help calm your mind. Would you like me to guide you through one?"

            // Checked after the sad and anxious groups, so "not good, just stressed" gets the
            // anxiety reply.
            lowerMessage.contains("proud") || lowerMessage.contains("good") ||
            lowerMessage.contains("great") || lowerMessage.contains("happy") ->
                "That's wonderful to hear! Celebrating your wins, big or small, is important. " +
                "What made today good for you?"

            lowerMessage.contains("help") || lowerMessage.contains("advice") ->
                "I'm here to help! Can you tell me more about what you're experiencing? " +
                "Is it an urge, a specific trigger, or something else?"

            // Thanks win only when nothing earlier matched, so "thanks, great day" gets the happy
            // reply.
            lowerMessage.contains("thank") ->
                "You're very welcome! I'm here whenever you need support. Keep up the great work!"

            else ->
                "I understand. ${getMotivationalMessage()} Is there anything specific you'd like to discuss or work on today?"
        }
    }
}
