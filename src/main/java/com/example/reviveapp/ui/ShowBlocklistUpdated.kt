/*
 * Shows a short confirmation toast after a blocklist update, but only when at least one entry was
 * added or removed.
 */
package com.example.reviveapp.ui

import android.widget.Toast

fun showBlocklistUpdated(fragment: ShieldFragmentNew, toAdd: List<String>, toRemove: List<String>) {
    if (toAdd.isNotEmpty() || toRemove.isNotEmpty()) {
        Toast.makeText(fragment.requireContext(), "Blocklist updated", Toast.LENGTH_SHORT).show()
    }
}
