/*
 * Checks, and opens requests for, four grants: an enabled accessibility service, the usage-stats
 * app op, the notification runtime permission and drawing over other apps. Each check asks the
 * system again on every call and nothing is cached. A caller therefore learns what a
 * settings-screen request achieved only by calling the matching check again afterwards. The
 * notification request instead reports back through the activity's permission-result callback
 * under REQUEST_CODE_NOTIFICATION. getPermissionStatus, hasAllCriticalPermissions and
 * getMissingPermissions combine the same checks into a status object, a boolean and a list of
 * labels.
 */
package com.example.reviveapp.utils

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsHelper {
    
    // Check if Accessibility Service is enabled
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val packageName = context.packageName
        // Settings lists enabled services as full component names; the accessibility manager
        // rewrites the list with short ones, so both forms count. The Enhanced name begins with
        // the plain name, so the plain checks also match when only the Enhanced service is listed.
        val enhancedServiceName = "$packageName/.services.AppBlockingServiceEnhanced"
        val shortServiceName = "$packageName/.services.AppBlockingService"
        val fullServiceName = "$packageName/$packageName.services.AppBlockingService"
        // The setting is one colon-separated string, or null when no service was ever enabled;
        // null becomes an empty string, so every contains check below is false.
        val enabledServices = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: ""
        // Plain substring matching on the whole list, so any of the three names appearing anywhere
        // is enough.
        return enabledServices.contains(enhancedServiceName) || enabledServices.contains(shortServiceName) ||
            enabledServices.contains(fullServiceName)
    }
    
    // Request Accessibility Service permission
    fun requestAccessibilityPermission(context: Context) {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        // NEW_TASK lets a non-Activity context, such as an application or service context, start
        // the settings screen without throwing.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    
    // Check if Usage Stats permission is granted
    fun hasUsageStatsPermission(context: Context): Boolean {
        // A missing AppOpsManager leaves mode null, which fails the MODE_ALLOWED test, so the
        // method returns false instead of throwing.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        // From API 29 checkOpNoThrow is deprecated in favour of unsafeCheckOpNoThrow; both return
        // the op mode for this app's uid and package.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps?.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOps?.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            )
        }
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false
        // here.
        return mode == AppOpsManager.MODE_ALLOWED
    }
    
    // Request Usage Stats permission
    fun requestUsageStatsPermission(context: Context) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    
    // Check if Draw Over Other Apps permission is granted
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
    
    // Request Draw Over Other Apps permission
    fun requestOverlayPermission(context: Context) {
        // The package: URI opens the overlay toggle for this app directly instead of the list of
        // all apps.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    
    // Check if Notification permission is granted (Android 13+)
    fun hasNotificationPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // For Android 12 and below, notifications are granted by default
            true
        }
    }
    
    // Request Notification permission (Android 13+)
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The answer arrives later in the activity's onRequestPermissionsResult with this
            // request code; below API 33 nothing is shown, since hasNotificationPermission already
            // returns true there.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }
    
    // Status of all permissions the app uses
    data class PermissionStatus(
        val accessibility: Boolean,
        val usageStats: Boolean,
        val notifications: Boolean,
        val overlay: Boolean,
        val allGranted: Boolean
    )
    
    /**
     * Each check runs once and its value is reused for allGranted, so the four fields and the flag
     * come from the same reading.
     */
    fun getPermissionStatus(context: Context): PermissionStatus {
        val accessibility = isAccessibilityServiceEnabled(context)
        val usageStats = hasUsageStatsPermission(context)
        val notifications = hasNotificationPermission(context)
        val overlay = hasOverlayPermission(context)
        
        return PermissionStatus(
            accessibility = accessibility,
            usageStats = usageStats,
            notifications = notifications,
            overlay = overlay,
            allGranted = accessibility && usageStats && notifications && overlay
        )
    }
    
    // Check if all critical permissions are granted
    fun hasAllCriticalPermissions(context: Context): Boolean {
        // The overlay check is not included, so this can be true while getPermissionStatus reports
        // allGranted false; && stops at the first failed check.
        return isAccessibilityServiceEnabled(context) &&
               hasUsageStatsPermission(context) &&
               hasNotificationPermission(context)
    }
    
    // Get missing permissions list
    fun getMissingPermissions(context: Context): List<Pair<String, String>> {
        // Each entry pairs a display label with the reason shown to the user, in the fixed order
        // of the checks below; an empty list means all four checks passed, matching allGranted.
        val missing = mutableListOf<Pair<String, String>>()
        
        if (!isAccessibilityServiceEnabled(context)) {
            missing.add("Accessibility Service" to "Required to detect and block apps")
        }
        
        if (!hasUsageStatsPermission(context)) {
            missing.add("Usage Access" to "Required for time-based restrictions and quota tracking")
        }
        
        if (!hasNotificationPermission(context)) {
            missing.add("Notifications" to "Required for alerts and reminders")
        }
        
        if (!hasOverlayPermission(context)) {
            missing.add("Display over other apps" to "Required to show block screens")
        }
        
        return missing
    }
    
    // Open app settings
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // fromParts builds the same package: URI as the overlay request, pointing the details
            // screen at this app.
            data = Uri.fromParts("package", context.packageName, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
    
    // Permission request codes
    const val REQUEST_CODE_ACCESSIBILITY = 1001
    const val REQUEST_CODE_USAGE_STATS = 1002
    const val REQUEST_CODE_OVERLAY = 1003
    const val REQUEST_CODE_NOTIFICATION = 1004
    const val REQUEST_CODE_DEVICE_ADMIN = 1005
}
