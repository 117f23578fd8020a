package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Error UI when adding a website to the blocklist failed.
 */
internal class AddWebsiteErrorUi(
    private val fragment: ShieldFragmentNew
) {
    fun run() {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(
            fragment.requireContext(),
            "✗ Error adding website",
            Toast.LENGTH_SHORT
        ).show()
    }
}
