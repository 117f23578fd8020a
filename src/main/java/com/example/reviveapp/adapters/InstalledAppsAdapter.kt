/*
 * Shows installed apps as checkable cards and keeps a shared set of selected package names in step
 * with the checkboxes. The caller owns that set and the full list. The adapter keeps a derived
 * filteredApps, which each public method rebuilds from apps, reorders with sortApps and redraws in
 * full. A tap on a card or its checkbox edits the set, reports the change through onAppToggled and
 * re-sorts, so chosen apps rise to the top. A blocked app counts as selected for both the ordering
 * and the checkbox.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.R
import com.example.reviveapp.models.AppCategory
import com.example.reviveapp.models.InstalledAppItem
import com.google.android.material.card.MaterialCardView

class InstalledAppsAdapter(
    private var apps: List<InstalledAppItem>,
    private val selectedPackages: MutableSet<String>,
    private val onAppToggled: (InstalledAppItem, Boolean) -> Unit
) : RecyclerView.Adapter<InstalledAppsAdapter.AppViewHolder>() {

    /**
     * Starts as the list passed in, unsorted, until updateApps, filter or filterByCategory runs
     * sortApps.
     */
    private var filteredApps = apps

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_installed_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.bind(filteredApps[position])
    }

    override fun getItemCount(): Int = filteredApps.size

    /**
     * Replaces the full list and drops any active text or category filter, because filteredApps is
     * rebuilt from newApps alone.
     */
    fun updateApps(newApps: List<InstalledAppItem>) {
        apps = newApps
        filteredApps = sortApps(newApps)
        notifyDataSetChanged()
    }
    /**
     * Puts apps that are in selectedPackages or blocked first and the rest after, each group
     * ordered by lower-cased name; with Zoom selected and Bank and apple unselected, the result is
     * Zoom, apple, Bank.
     */
    private fun sortApps(appsList: List<InstalledAppItem>): List<InstalledAppItem> {
        // Separate selected/blocked apps
        val (selected, unselected) = appsList.partition { app ->
            selectedPackages.contains(app.packageName) || app.isBlocked
        }

        // Sort each group alphabetically
        return selected.sortedBy { it.appName.lowercase() } +
                unselected.sortedBy { it.appName.lowercase() }
    }
    /**
     * Null and UNKNOWN both show every app. This method and filter both start from apps, so
     * calling one discards the other's result.
     */
    fun filterByCategory(category: AppCategory?) {
        filteredApps = if (category == null || category == AppCategory.UNKNOWN) {
            apps
        } else {
            apps.filter { it.category == category }
        }
        filteredApps = sortApps(filteredApps)
        notifyDataSetChanged()
    }

    /**
     * Matches the query as a case-insensitive substring of the app name or the package name; a
     * blank or whitespace-only query shows all apps.
     */
    fun filter(query: String) {
        filteredApps = if (query.isBlank()) {
            apps
        } else {
            val lowerQuery = query.lowercase()
            apps.filter { app ->
                app.appName.lowercase().contains(lowerQuery) ||
                        app.packageName.lowercase().contains(lowerQuery)
            }
        }
        filteredApps = sortApps(filteredApps)

        notifyDataSetChanged()
    }

    fun getSelectedCount(): Int = selectedPackages.size

    /**
     * Empties the caller's set itself, since the adapter holds the same instance; blocked apps
     * still bind as checked afterwards.
     */
    fun clearSelections() {
        selectedPackages.clear()
        notifyDataSetChanged()
    }

    /**
     * Adds only the apps currently shown, so apps hidden by a filter stay unselected.
     */
    fun selectAll() {
        filteredApps.forEach { selectedPackages.add(it.packageName) }
        notifyDataSetChanged()
    }

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appCard: MaterialCardView = itemView.findViewById(R.id.appItemCard)
        val appCheckbox: CheckBox = itemView.findViewById(R.id.appCheckbox)
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val appCategory: TextView = itemView.findViewById(R.id.appCategory)
        val blockedBadge: TextView = itemView.findViewById(R.id.blockedBadge)

        fun bind(app: InstalledAppItem) {
            appName.text = app.appName
            appIcon.setImageDrawable(app.icon)

            // Show category or package name
            appCategory.text = when (app.category) {
                AppCategory.DATING -> "Dating"
                AppCategory.GAMBLING -> "Gambling"
                AppCategory.ADULT -> "Adult Content"
                AppCategory.UNKNOWN -> app.packageName
            }

            // Set checkbox state
            val isSelected = selectedPackages.contains(app.packageName) || app.isBlocked
            appCheckbox.isChecked = isSelected

            // Show blocked badge if already blocked
            blockedBadge.visibility = if (app.isBlocked) View.VISIBLE else View.GONE

            // Click handlers
            appCard.setOnClickListener {
                // The card click flips the checkbox by hand, whereas the checkbox listener below
                // reads the state that the CheckBox has already toggled before calling it.
                val newState = !appCheckbox.isChecked
                appCheckbox.isChecked = newState

                if (newState) {
                    selectedPackages.add(app.packageName)
                } else {
                    selectedPackages.remove(app.packageName)
                }

                onAppToggled(app, newState)

                // Move item to top/bottom based on new state
                filteredApps = sortApps(filteredApps)
                // Rebinding every row re-derives each checkbox from the set and isBlocked, and
                // makes the re-sorted order show.
                notifyDataSetChanged()
            }

            // Checkbox click
            appCheckbox.setOnClickListener {
                val newState = appCheckbox.isChecked

                if (newState) {
                    selectedPackages.add(app.packageName)
                } else {
                    selectedPackages.remove(app.packageName)
                }

                onAppToggled(app, newState)

                // Move item to top/bottom based on new state
                filteredApps = sortApps(filteredApps)
                notifyDataSetChanged()
            }
        }
    }
}
