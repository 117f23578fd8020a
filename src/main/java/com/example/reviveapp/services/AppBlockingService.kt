package com.example.reviveapp.services

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.BlockEvent
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.models.BlockSettings
import com.example.reviveapp.ui.BlockScreenActivity
import com.example.reviveapp.utils.UsageTracker
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Accessibility service that watches the foreground app. With the shield on (or an emergency lock
 * or Night Guard's window in force) and test mode off, a window of a blocklisted app, or a blocked
 * website's pattern in a browser's event text, brings up the block screen; each block is logged in
 * block_events.
 */
class AppBlockingService : AccessibilityService() {

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val packageName = event?.packageName?.toString() ?: return
        // The block screen and the app's own screens are never blocked
        if (packageName == this.packageName) return

        val isWindowChange = event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        // Leaving the app the user continued into (soft block) ends that allowance
        if (isWindowChange && packageName != allowedPackage) allowedPackage = null
        if (packageName == allowedPackage) return

        val prefsManager = PreferencesManager(this)
        val settings = prefsManager.getBlockSettings()
        // An active emergency lock, or Night Guard within its window, blocks as in hard mode even
        // with the shield off
        val strict = (prefsManager.isEmergencyLockActive() &&
            System.currentTimeMillis() < prefsManager.getEmergencyLockEndTime()) || isNightGuardTime(settings)
        if (!(settings.aiBlockerEnabled || strict) || prefsManager.isTestMode()) return
        val blockMode = if (strict) BlockMode.HARD_BLOCK else settings.blockMode

        // The event is recycled after this call, so its text is read now
        val text = event.text.joinToString(" ").lowercase()

        serviceScope.launch {
            val database = AppDatabase.getInstance(this@AppBlockingService)
            val blocklist = database.blocklistDao().getAllEnabled()
            val match = blocklist.firstOrNull { isWindowChange && it.type == "APP" && it.pattern == packageName }
                ?: if (packageName in BROWSER_PACKAGES) {
                    blocklist.firstOrNull { it.type == "WEBSITE" && text.contains(it.pattern.lowercase()) }
                } else null
            if (match == null) return@launch

            // Time restriction only blocks once today's use of the app has reached the quota
            if (blockMode == BlockMode.QUOTA &&
                UsageTracker(this@AppBlockingService).getTodayUsageMinutes(packageName) < settings.quotaMinutesPerDay
            ) return@launch

            val blockEvent = BlockEvent(
                packageName = match.pattern,
                category = match.category,
                blockMode = blockMode.name
            )
            database.eventLogDao().insert(blockEvent)

            startActivity(Intent(this@AppBlockingService, BlockScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(BlockScreenActivity.EXTRA_BLOCKED_NAME, match.name)
                putExtra(BlockScreenActivity.EXTRA_BLOCKED_PACKAGE, packageName)
                putExtra(BlockScreenActivity.EXTRA_BLOCK_MODE, blockMode.name)
                putExtra(BlockScreenActivity.EXTRA_EVENT_TIME, blockEvent.timestamp)
            })
        }
    }

    /** A window whose start is later than its end, such as 22:00 to 06:00, crosses midnight. */
    private fun isNightGuardTime(settings: BlockSettings): Boolean {
        if (!settings.nightGuardEnabled) return false
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        val start = settings.nightGuardStartHour * 60 + settings.nightGuardStartMinute
        val end = settings.nightGuardEndHour * 60 + settings.nightGuardEndMinute
        return if (start <= end) now in start until end else now >= start || now < end
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    companion object {
        /** Browsers whose event text is searched for blocked websites. */
        val BROWSER_PACKAGES = setOf(
            "com.android.chrome",
            "org.mozilla.firefox",
            "com.sec.android.app.sbrowser",
            "com.microsoft.emmx",
            "com.opera.browser",
            "com.brave.browser",
            "com.duckduckgo.mobile.android"
        )

        /**
         * Package the user chose to continue into from a soft block; it is not blocked again
         * until a window of another app shows.
         */
        @Volatile
        var allowedPackage: String? = null
    }
}
