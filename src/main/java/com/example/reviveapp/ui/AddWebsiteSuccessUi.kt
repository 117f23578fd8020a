/*
 * Runs after a website insert succeeds: it clears the input, shakes the input layout, shows a
 * toast naming the URL, then reloads the list.
 */
package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Success UI after a website was added to the blocklist.
 */
internal class AddWebsiteSuccessUi(
    private val fragment: ShieldFragmentNew,
    private val cleanUrl: String
) {
    fun run() {
        // Clear input field
        fragment.binding.websiteInput.text?.clear()

        // Shake animation
        fragment.binding.websiteInputLayout.animate()
            .translationX(-10f)
            .setDuration(50)
            .withEndAction {
                // Each move starts only in the previous move's end action, so the three 50 ms
                // steps run in order: -10, +10, then back to 0.
                fragment.binding.websiteInputLayout.animate()
                    .translationX(10f)
                    .setDuration(50)
                    .withEndAction {
                        fragment.binding.websiteInputLayout.animate()
                            .translationX(0f)
                            .setDuration(50)
                            .start()
                    }
                    .start()
            }
            .start()

        Toast.makeText(
            fragment.requireContext(),
            "✓ $cleanUrl added to blocklist",
            Toast.LENGTH_SHORT
        ).show()

        // The reload does not wait for the 150 ms shake to finish; the animation chain runs on its
        // own.
        fragment.loadBlockedWebsites()
    }
}
