/*
 * Shows a short toast saying the blocklist update failed.
 */
package com.example.reviveapp.ui

import android.widget.Toast

fun showBlocklistUpdateError(fragment: ShieldFragmentNew) {
    Toast.makeText(fragment.requireContext(), "Error updating blocklist", Toast.LENGTH_SHORT).show()
}
