/*
 * Runs a local chat with the coach. Each text sent, whether typed or from a quick-reply chip, is
 * appended along with the reply from AICoachResponses.getResponseFor, and ChatAdapter shows the
 * pair. The adapter reads the fragment's message list directly, so adding to that list and
 * notifying the adapter must happen together. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.adapters.ChatAdapter
import com.example.reviveapp.databinding.FragmentAiChatBinding
import com.example.reviveapp.models.AICoachResponses
import com.example.reviveapp.models.ChatMessage
import com.google.android.material.chip.Chip
import java.util.UUID

class AIChatFragment : Fragment() {

    private var _binding: FragmentAiChatBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    // Kept for the fragment's life, so the conversation survives a trip to another screen and back.
    private val messages = mutableListOf<ChatMessage>()
    private lateinit var chatAdapter: ChatAdapter

    /**
     * Each string becomes a chip, and tapping the chip sends exactly that text.
     */
    private val quickResponses = listOf(
        "I'm having an urge",
        "I'm feeling stressed",
        "I need some advice",
        "Today was a good day"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coach opens the conversation with a greeting.
        if (messages.isEmpty()) {
            // The isEmpty check keeps a recreated view from adding a second greeting to the list
            // that survived.
            messages.add(newMessage(AICoachResponses.getGreeting(), isFromUser = false))
        }
        // A new adapter is built for each view, but it wraps the same list.
        chatAdapter = ChatAdapter(messages)
        binding.chatRecyclerView.apply {
            // stackFromEnd keeps a short conversation at the bottom of the screen, next to the
            // input.
            layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
            adapter = chatAdapter
        }

        quickResponses.forEach { text ->
            val chip = Chip(requireContext()).apply {
                this.text = text
                setOnClickListener { sendMessage(text) }
            }
            binding.quickResponsesContainer.addView(chip)
        }

        binding.sendButton.setOnClickListener {
            sendMessage(binding.messageInput.text.toString())
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Blank text sends nothing. The coach answers at once, so the typing indicator stays hidden.
     */
    private fun sendMessage(text: String) {
        val message = text.trim()
        if (message.isEmpty()) return

        messages.add(newMessage(message, isFromUser = true))
        messages.add(newMessage(AICoachResponses.getResponseFor(message), isFromUser = false))
        // Two rows were appended, so the range starts at size - 2. For example, after the greeting
        // alone the size becomes 3, and rows 1 and 2 are inserted.
        chatAdapter.notifyItemRangeInserted(messages.size - 2, 2)
        // Scrolls to the coach's reply, which is the last row.
        binding.chatRecyclerView.scrollToPosition(messages.size - 1)
        // Also runs for chip sends, so a chip clears whatever was typed.
        binding.messageInput.text?.clear()
    }

    /**
     * Each message gets a random UUID as its id and the current time as its timestamp.
     */
    private fun newMessage(content: String, isFromUser: Boolean) = ChatMessage(
        id = UUID.randomUUID().toString(),
        content = content,
        timestamp = System.currentTimeMillis(),
        isFromUser = isFromUser
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view reference is dropped; the messages stay with the fragment.
        _binding = null
    }
}
