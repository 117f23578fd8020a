/*
 * Lists trigger names with how often each occurred, and redraws the whole list whenever
 * updateTriggers hands over a new list.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.R
import com.example.reviveapp.data.TriggerCount

class TriggersAdapter : RecyclerView.Adapter<TriggersAdapter.TriggerViewHolder>() {

    /**
     * Empty until updateTriggers is first called, so no rows show before then.
     */
    private var triggers = listOf<TriggerCount>()

    fun updateTriggers(newTriggers: List<TriggerCount>) {
        triggers = newTriggers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriggerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_trigger, parent, false)
        return TriggerViewHolder(view)
    }

    override fun onBindViewHolder(holder: TriggerViewHolder, position: Int) {
        holder.bind(triggers[position])
    }

    override fun getItemCount(): Int = triggers.size

    /**
     * A static nested holder, since it needs no adapter state.
     */
    class TriggerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val triggerName: TextView = itemView.findViewById(R.id.triggerName)
        private val triggerCount: TextView = itemView.findViewById(R.id.triggerCount)

        fun bind(triggerCount: TriggerCount) {
            triggerName.text = triggerCount.trigger
            // Only a count of exactly 1 gets the singular form; 0 or any other value reads as, for
            // example, "0 times" or "5 times".
            this.triggerCount.text = if (triggerCount.count == 1) "1 time" else "${triggerCount.count} times"
        }
    }
}
