/*
 * Hands the loaded websites to the adapter and writes their count into the section label.
 */
package com.example.reviveapp.ui

import com.example.reviveapp.data.BlocklistItemEntity

/**
 * Shows the loaded blocked websites and their count.
 */
internal class LoadBlockedWebsitesSuccessUi(
    private val fragment: ShieldFragmentNew,
    private val websites: List<BlocklistItemEntity>
) {
    fun run() {
        fragment.websitesAdapter.updateWebsites(websites)
        // An empty list gives "Blocked Websites (0)".
        fragment.binding.blockedWebsitesLabel.text = "Blocked Websites (${websites.size})"
    }
}
