package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Success UI after a website was removed from the blocklist.
 */
internal class RemoveWebsiteSuccessUi(
    private val fragment: ShieldFragmentNew
) {
    fun run() {
        Toast.makeText(fragment.requireContext(), "Website removed", Toast.LENGTH_SHORT).show()
        // Reloads so the list and count reflect the removal.
        fragment.loadBlockedWebsites()
    }
}
