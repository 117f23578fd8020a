package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Error UI when removing a website from the blocklist failed.
 */
internal class RemoveWebsiteErrorUi(
    private val fragment: ShieldFragmentNew
) {
    fun run() {
        // Shows only a toast; the list is not reloaded on failure.
        Toast.makeText(fragment.requireContext(), "Error removing website", Toast.LENGTH_SHORT).show()
    }
}
