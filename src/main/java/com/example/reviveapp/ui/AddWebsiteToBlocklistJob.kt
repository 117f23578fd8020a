package com.example.reviveapp.ui

import com.example.reviveapp.data.BlocklistItemEntity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts [cleanUrl] as a custom website entry into the blocklist, then reports the result on the main thread.
 */
internal class AddWebsiteToBlocklistJob(
    private val fragment: ShieldFragmentNew,
    private val cleanUrl: String
) {
    /**
     * The insert runs on the caller's dispatcher; only the result callbacks switch to Main.
     */
    suspend fun run() {
        try {
            // Each call gets a fresh random UUID as its id, so repeated adds of one URL get
            // distinct ids.
            val newItem = BlocklistItemEntity(
                id = UUID.randomUUID().toString(),
                pattern = cleanUrl,
                type = "WEBSITE",
                name = cleanUrl,
                isEnabled = true,
                addedDate = System.currentTimeMillis(),
                category = "CUSTOM"
            )

            fragment.database.blocklistDao().insert(newItem)

            // The success and error classes touch views and toasts, so they run on Main.
            withContext(Dispatchers.Main) {
                // AddWebsiteSuccessUi: clear input, shake, toast, reload
                AddWebsiteSuccessUi(fragment, cleanUrl).run()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // AddWebsiteErrorUi: toast
                AddWebsiteErrorUi(fragment).run()
            }
        }
    }
}
