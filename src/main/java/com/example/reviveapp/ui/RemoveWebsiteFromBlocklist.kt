/*
 * Deletes a blocklist entry through the fragment's database DAO, then switches to the main thread
 * so the fragment can report success or failure on the UI.
 */
package com.example.reviveapp.ui

import com.example.reviveapp.data.BlocklistItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeWebsiteFromBlocklist(fragment: ShieldFragmentNew, website: BlocklistItemEntity) {
    try {
        fragment.database.blocklistDao().delete(website)
        withContext(Dispatchers.Main) {
            fragment.onWebsiteRemoved()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            fragment.onRemoveWebsiteFailed()
        }
    }
}
