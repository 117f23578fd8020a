/*
 * Renders logged urges as rows that show the trigger, a colour-coded intensity score, when the
 * urge happened and whether it was resisted. updateUrges swaps in a new list and redraws every
 * row. Each bind fills one row from a single UrgeEntry and hides any optional detail line that is
 * blank. The detail block starts expanded when it has content, and tapping the row toggles it.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.R
import com.example.reviveapp.data.UrgeEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UrgeHistoryAdapter : RecyclerView.Adapter<UrgeHistoryAdapter.UrgeViewHolder>() {

    /**
     * Empty until updateUrges is called.
     */
    private var urges = listOf<UrgeEntry>()
    private val dateFormat = SimpleDateFormat("MMM dd 'at' h:mm a", Locale.getDefault())

    fun updateUrges(newUrges: List<UrgeEntry>) {
        urges = newUrges
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrgeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_urge_entry, parent, false)
        return UrgeViewHolder(view)
    }

    override fun onBindViewHolder(holder: UrgeViewHolder, position: Int) {
        holder.bind(urges[position])
    }

    override fun getItemCount(): Int = urges.size

    class UrgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val triggerName: TextView = itemView.findViewById(R.id.triggerName)
        private val intensityBadge: TextView = itemView.findViewById(R.id.intensityBadge)
        private val timestampText: TextView = itemView.findViewById(R.id.timestampText)
        private val statusBadge: TextView = itemView.findViewById(R.id.statusBadge)
        private val detailsContainer: LinearLayout = itemView.findViewById(R.id.detailsContainer)
        private val locationText: TextView = itemView.findViewById(R.id.locationText)
        private val moodText: TextView = itemView.findViewById(R.id.moodText)
        private val notesText: TextView = itemView.findViewById(R.id.notesText)

        /**
         * Every view is set on each bind, in both branches, because a recycled row keeps whatever
         * the previous entry left in it.
         */
        fun bind(urge: UrgeEntry) {
            // The pattern prints the month abbreviation, a two-digit day and the 12-hour time with
            // an AM/PM marker, in the device's default locale.
            val dateFormat = SimpleDateFormat("MMM dd 'at' h:mm a", Locale.getDefault())

            // Set trigger name
            triggerName.text = urge.trigger

            // Set intensity badge with color
            intensityBadge.text = "${urge.intensity}/10"
            // The bands are checked from the top: 3 and anything lower takes the first colour, 4
            // to 6 the second, and 7 and above falls to else; an intensity of 6 matches the second
            // branch and 7 goes to else.
            val intensityColor = when {
                urge.intensity <= 3 -> android.graphics.Color.parseColor("#4CAF50") // Green
                urge.intensity <= 6 -> android.graphics.Color.parseColor("#FB8C00") // Orange
                else -> android.graphics.Color.parseColor("#E53935") // Red
            }
            intensityBadge.setBackgroundColor(intensityColor)

            // Set timestamp
            timestampText.text = dateFormat.format(Date(urge.timestamp))

            // Set success status
            if (urge.wasSuccessful) {
                statusBadge.text = "✓ Successfully Resisted"
                statusBadge.setTextColor(android.graphics.Color.parseColor("#4CAF50"))
            } else {
                statusBadge.text = "✗ Gave In"
                statusBadge.setTextColor(android.graphics.Color.parseColor("#E53935"))
            }

            // Set optional details
            var hasDetails = false

            // isNotBlank treats whitespace-only text as missing, so such a field hides its line
            // and does not count toward hasDetails.
            if (urge.location.isNotBlank()) {
                locationText.text = "Location: ${urge.location}"
                locationText.visibility = View.VISIBLE
                hasDetails = true
            } else {
                locationText.visibility = View.GONE
            }

            if (urge.mood.isNotBlank()) {
                moodText.text = "Mood: ${urge.mood}"
                moodText.visibility = View.VISIBLE
                hasDetails = true
            } else {
                moodText.visibility = View.GONE
            }

            if (urge.notes.isNotBlank()) {
                notesText.text = "Notes: ${urge.notes}"
                notesText.visibility = View.VISIBLE
                hasDetails = true
            } else {
                notesText.visibility = View.GONE
            }

            // Hide details container if no details exist
            detailsContainer.visibility = if (hasDetails) View.VISIBLE else View.GONE

            // Click to expand/collapse
            itemView.setOnClickListener {
                // hasDetails is captured in this bind, and each bind replaces the old listener, so
                // a tap uses the current entry's value; a rebind resets the block to visible
                // whenever details exist.
                if (hasDetails) {
                    detailsContainer.visibility = if (detailsContainer.visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }
}
