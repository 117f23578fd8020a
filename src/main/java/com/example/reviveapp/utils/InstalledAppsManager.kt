/*
 * Builds a list of installed apps that have a launcher entry, each tagged with a category found by
 * keyword matching. getInstalledApps queries launcher activities on the IO dispatcher, keeps one
 * entry per package, drops system apps unless asked for them, and loads each label and icon. It
 * passes the package name and label to categorize, which returns the first category whose keywords
 * appear in them.
 */
package com.example.reviveapp.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.example.reviveapp.models.AppCategory
import com.example.reviveapp.models.InstalledAppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InstalledAppsManager {

    /**
     * Keywords are lowercase substrings matched against lowercased text, so a fragment such as
     * "gambl" matches any word that contains it.
     */
    private val datingKeywords = listOf("dating", "tinder", "bumble", "hinge", "okcupid", "grindr", "badoo", "plentyoffish")
    private val gamblingKeywords = listOf("casino", "poker", "slots", "gambl", "betting", "sportsbook", "lottery", "bingo")
    private val adultKeywords = listOf("porn", "xxx", "adult", "nsfw", "onlyfans", "erotic")

    /**
     * Lists apps that have a launcher entry, one row per package. System apps are left out
     * unless includeSystemApps is true. Runs on the IO dispatcher.
     */
    suspend fun getInstalledApps(context: Context, includeSystemApps: Boolean): List<InstalledAppItem> {
        return withContext(Dispatchers.IO) {
            val packageManager = context.packageManager
            // Matching ACTION_MAIN with CATEGORY_LAUNCHER limits the list to apps that show in the
            // launcher.
            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

            // An app with several launcher activities would otherwise appear several times;
            // distinctBy keeps the first one returned.
            packageManager.queryIntentActivities(launcherIntent, 0)
                .distinctBy { it.activityInfo.packageName }
                .mapNotNull { resolveInfo ->
                    val appInfo = resolveInfo.activityInfo.applicationInfo
                    // FLAG_SYSTEM is a bit in appInfo.flags, so the app counts as a system app
                    // whenever that bit is set.
                    val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    if (isSystemApp && !includeSystemApps) return@mapNotNull null

                    val appName = resolveInfo.loadLabel(packageManager).toString()
                    InstalledAppItem(
                        packageName = appInfo.packageName,
                        appName = appName,
                        icon = resolveInfo.loadIcon(packageManager),
                        category = categorize(appInfo.packageName, appName),
                        isSystemApp = isSystemApp
                    )
                }
        }
    }

    /**
     * Matches keywords in the package and app name, lowercased; no match gives UNKNOWN.
     */
    private fun categorize(packageName: String, appName: String): AppCategory {
        val text = "$packageName $appName".lowercase()
        // The checks run in order and the first match wins: text that contains both an adult and a
        // dating keyword is tagged ADULT.
        return when {
            adultKeywords.any { text.contains(it) } -> AppCategory.ADULT
            datingKeywords.any { text.contains(it) } -> AppCategory.DATING
            gamblingKeywords.any { text.contains(it) } -> AppCategory.GAMBLING
            else -> AppCategory.UNKNOWN
        }
    }
}
