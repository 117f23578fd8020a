package com.example.reviveapp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.databinding.ItemChallengeBinding
import com.example.reviveapp.models.Challenge

/**
 * Editable challenge rows: the checkbox reports ticks through onChallengeChecked and the delete
 * control hands its challenge to onDeleteClick. Storing either change is left to the callbacks.
 */
class ChallengesAdapter(
    private val challenges: List<Challenge>,
    private val onChallengeChecked: (Challenge, Boolean) -> Unit,
    private val onDeleteClick: (Challenge) -> Unit
) : RecyclerView.Adapter<ChallengesAdapter.ChallengeViewHolder>() {

    inner class ChallengeViewHolder(private val binding: ItemChallengeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(challenge: Challenge) {
            binding.challengeText.text = challenge.text
            // The listener is cleared before the state is set, so binding a row reports nothing.
            binding.challengeCheckbox.setOnCheckedChangeListener(null)
            binding.challengeCheckbox.isChecked = challenge.isCompleted
            binding.challengeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onChallengeChecked(challenge, isChecked)
            }
            binding.deleteButton.setOnClickListener {
                onDeleteClick(challenge)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val binding = ItemChallengeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bind(challenges[position])
    }

    override fun getItemCount() = challenges.size
}
