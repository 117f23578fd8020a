/*
 * Resets the apps list to full opacity and toasts the load error.
 */
package com.example.reviveapp.ui

import android.widget.Toast

/**
 * Restore alpha, toast error.
 */
internal class LoadInstalledAppsErrorUi(
    private val fragment: ShieldFragmentNew,
    private val error: Exception
) {
    fun run() {
        fragment.binding.installedAppsRecyclerView.alpha = 1f
        // A null message shows as the text "null" in the toast.
        Toast.makeText(fragment.requireContext(), "✗ Error loading apps: ${error.message}", Toast.LENGTH_SHORT).show()
    }
}
