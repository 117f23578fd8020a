/*
 * Renders a conversation in a RecyclerView with two row layouts. getItemViewType picks a layout
 * for each message, onCreateViewHolder inflates it, and onBindViewHolder fills either holder with
 * the message text and the time taken from its timestamp. The adapter only reads the list by index
 * and never changes it.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.databinding.ItemChatMessageAiBinding
import com.example.reviveapp.databinding.ItemChatMessageUserBinding
import com.example.reviveapp.models.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's messages use the user row, the coach's the AI row; the list passed in is the one
 * shown, so the caller adds to it and then notifies.
 */
class ChatAdapter(
    private val messages: List<ChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The timestamp is treated as epoch milliseconds. "h:mm a" gives a 12-hour time such as 3:07
     * PM, with no date.
     */
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

    class UserViewHolder(val binding: ItemChatMessageUserBinding) : RecyclerView.ViewHolder(binding.root)

    class AiViewHolder(val binding: ItemChatMessageAiBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The number returned here comes back to onCreateViewHolder as viewType, so both methods must
     * use the same two constants.
     */
    override fun getItemViewType(position: Int): Int =
        if (messages[position].isFromUser) VIEW_TYPE_USER else VIEW_TYPE_AI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than VIEW_TYPE_USER gets the AI row.
        return if (viewType == VIEW_TYPE_USER) {
            UserViewHolder(ItemChatMessageUserBinding.inflate(inflater, parent, false))
        } else {
            AiViewHolder(ItemChatMessageAiBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        val time = timeFormat.format(Date(message.timestamp))
        // Both branches set the same two fields on different binding classes. A holder of any
        // other type would be left unfilled.
        when (holder) {
            is UserViewHolder -> {
                holder.binding.messageText.text = message.content
                holder.binding.messageTime.text = time
            }
            is AiViewHolder -> {
                holder.binding.messageText.text = message.content
                holder.binding.messageTime.text = time
            }
        }
    }

    override fun getItemCount() = messages.size

    companion object {
        /**
         * These values only need to differ from each other.
         */
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_AI = 1
    }
}
