package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Error UI when loading the blocked websites failed.
 */
internal class LoadBlockedWebsitesErrorUi(
    private val fragment: ShieldFragmentNew
) {
    fun run() {
        // Shows only a toast; the adapter and label keep their previous contents.
        Toast.makeText(
            fragment.requireContext(),
            "Error loading websites",
            Toast.LENGTH_SHORT
        ).show()
    }
}
