/*
 * Shows challenges as non-editable rows, each with its text and a checkbox icon tinted by
 * completion state. The list lives in a replaceable field. updateChallenges swaps it and forces a
 * full rebind. Each ViewHolder looks up its icon and text views once, when the row is inflated.
 */
package com.example.reviveapp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.R
import com.example.reviveapp.models.Challenge

class ReadOnlyChallengesAdapter(
    private var challenges: List<Challenge>
) : RecyclerView.Adapter<ReadOnlyChallengesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_challenge_readonly, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so the index stays in range of
        // the current list.
        val challenge = challenges[position]
        holder.challengeText.text = challenge.text

        // Show status with icon
        if (challenge.isCompleted) {
            holder.statusIcon.setImageResource(R.drawable.ic_checkbox_checked)
            holder.statusIcon.setColorFilter(
                holder.itemView.context.getColor(R.color.accent_green)
            )
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_checkbox_unchecked)
            holder.statusIcon.setColorFilter(
                holder.itemView.context.getColor(R.color.text_tertiary)
            )
        }
    }

    override fun getItemCount() = challenges.size

    fun updateChallenges(newChallenges: List<Challenge>) {
        challenges = newChallenges
        // A full refresh with no diffing, so every visible row is rebound even if only one
        // challenge changed.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusIcon: ImageView = view.findViewById(R.id.statusIcon)
        val challengeText: TextView = view.findViewById(R.id.challengeText)
    }
}
