/*
 * Keeps the app's settings, streak counters, challenges, emergency contact, parental PIN and lock
 * state in one private SharedPreferences file. Most settings groups have a save method that writes
 * all their fields through one editor, and a getter that rebuilds the model, filling in a default
 * for each key never written. Lists such as the whitelist, check-in times and challenges are
 * stored as JSON array strings and parsed again on every read. Challenge edits read the whole
 * list, change it and write it back. The parental PIN is stored as a salted PBKDF2 string and
 * checked by recomputing the hash.
 */
package com.example.reviveapp.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.example.reviveapp.models.AICoachSettings
import com.example.reviveapp.models.AccessRequestMode
import com.example.reviveapp.models.AccountabilitySettings
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.models.BlockSettings
import com.example.reviveapp.models.Challenge
import com.example.reviveapp.models.CheckInTime
import com.example.reviveapp.models.CheckInType
import com.example.reviveapp.models.CoachingStyle
import com.example.reviveapp.models.RewardSystem
import com.example.reviveapp.models.SafeBrowserSettings
import com.example.reviveapp.models.StreakInfo
import com.example.reviveapp.models.WhitelistedSite
import com.example.reviveapp.models.getDefaultWhitelist
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class PreferencesManager(context: Context) {
    /**
     * Every member reads and writes this one file. Renaming the file or any key string below
     * leaves earlier values unread, so the getters return their defaults.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("nofap_prefs", Context.MODE_PRIVATE)
    
    /**
     * All fields go through a single editor, so they are applied together. apply() updates the
     * in-memory values at once and writes to disk in the background, so a getStreakInfo call right
     * after already sees them.
     */
    fun saveStreakInfo(streakInfo: StreakInfo) {
        prefs.edit().apply {
            putInt("current_streak", streakInfo.currentStreak)
            putInt("longest_streak", streakInfo.longestStreak)
            putInt("total_clean_days", streakInfo.totalCleanDays)
            putLong("start_date", streakInfo.startDate)
            streakInfo.lastResetDate?.let { putLong("last_reset_date", it) }
            putInt("lifetime_resets", streakInfo.lifetimeResets)
            apply()
        }
    }
    
    /**
     * Before any save, the counters read 0 and startDate is the time of this call, so it differs
     * from call to call until a value is stored. lastResetDate is null only while its key is
     * absent.
     */
    fun getStreakInfo(): StreakInfo {
        return StreakInfo(
            currentStreak = prefs.getInt("current_streak", 0),
            longestStreak = prefs.getInt("longest_streak", 0),
            totalCleanDays = prefs.getInt("total_clean_days", 0),
            startDate = prefs.getLong("start_date", System.currentTimeMillis()),
            lastResetDate = if (prefs.contains("last_reset_date")) prefs.getLong("last_reset_date", 0) else null,
            lifetimeResets = prefs.getInt("lifetime_resets", 0)
        )
    }
    
    /**
     * Enums are stored by constant name. Renaming a BlockMode constant makes the getter's valueOf
     * throw IllegalArgumentException for a user who saved the old name.
     */
    fun saveBlockSettings(settings: BlockSettings) {
        prefs.edit().apply {
            putBoolean("ai_blocker_enabled", settings.aiBlockerEnabled)
            putInt("sites_blocked_today", settings.sitesBlockedToday)
            putBoolean("block_dating_apps", settings.blockDatingApps)
            putBoolean("block_gambling_apps", settings.blockGamblingApps)
            putBoolean("block_adult_apps", settings.blockAdultApps)
            putString("block_mode", settings.blockMode.name)
            putInt("quota_minutes", settings.quotaMinutesPerDay)
            putBoolean("night_guard_enabled", settings.nightGuardEnabled)
            putInt("night_guard_start_hour", settings.nightGuardStartHour)
            putInt("night_guard_start_minute", settings.nightGuardStartMinute)
            putInt("night_guard_end_hour", settings.nightGuardEndHour)
            putInt("night_guard_end_minute", settings.nightGuardEndMinute)
            putInt("skip_tokens_remaining", settings.skipTokensRemaining)
            putBoolean("uninstall_protection_enabled", settings.uninstallProtectionEnabled)
            putInt("uninstall_delay_hours", settings.uninstallDelayHours)
            putBoolean("requires_pin_for_uninstall", settings.requiresPinForUninstall)
            putBoolean("tamper_detection_enabled", settings.tamperDetectionEnabled)
            putBoolean("fake_exit_delay_enabled", settings.fakeExitDelayEnabled)
            putInt("fake_exit_delay_seconds", settings.fakeExitDelaySeconds)
            putBoolean("show_reflection_prompts", settings.showReflectionPrompts)
            apply()
        }
    }
    
    /**
     * These defaults shape a fresh install: the AI blocker and adult-app blocking are on, the mode
     * is HARD_BLOCK, the quota is 30 minutes, night guard is off with a 22:00 to 06:00 window,
     * there are three skip tokens, the uninstall delay is 24 hours and the exit delay is 30
     * seconds.
     */
    fun getBlockSettings(): BlockSettings {
        return BlockSettings(
            aiBlockerEnabled = prefs.getBoolean("ai_blocker_enabled", true),
            sitesBlockedToday = prefs.getInt("sites_blocked_today", 0),
            blockDatingApps = prefs.getBoolean("block_dating_apps", false),
            blockGamblingApps = prefs.getBoolean("block_gambling_apps", false),
            blockAdultApps = prefs.getBoolean("block_adult_apps", true),
            blockMode = BlockMode.valueOf(prefs.getString("block_mode", BlockMode.HARD_BLOCK.name)!!),
            quotaMinutesPerDay = prefs.getInt("quota_minutes", 30),
            nightGuardEnabled = prefs.getBoolean("night_guard_enabled", false),
            nightGuardStartHour = prefs.getInt("night_guard_start_hour", 22),
            nightGuardStartMinute = prefs.getInt("night_guard_start_minute", 0),
            nightGuardEndHour = prefs.getInt("night_guard_end_hour", 6),
            nightGuardEndMinute = prefs.getInt("night_guard_end_minute", 0),
            skipTokensRemaining = prefs.getInt("skip_tokens_remaining", 3),
            uninstallProtectionEnabled = prefs.getBoolean("uninstall_protection_enabled", false),
            uninstallDelayHours = prefs.getInt("uninstall_delay_hours", 24),
            requiresPinForUninstall = prefs.getBoolean("requires_pin_for_uninstall", true),
            tamperDetectionEnabled = prefs.getBoolean("tamper_detection_enabled", true),
            fakeExitDelayEnabled = prefs.getBoolean("fake_exit_delay_enabled", true),
            fakeExitDelaySeconds = prefs.getInt("fake_exit_delay_seconds", 30),
            showReflectionPrompts = prefs.getBoolean("show_reflection_prompts", true)
        )
    }
    
    fun saveSafeBrowserSettings(settings: SafeBrowserSettings) {
        prefs.edit().apply {
            putBoolean("whitelist_only_mode", settings.whitelistOnlyMode)
            putBoolean("safe_search_enabled", settings.safeSearchEnabled)
            putBoolean("track_history", settings.trackHistory)
            putBoolean("share_history_with_accountability", settings.shareHistoryWithAccountability)
            putString("access_request_mode", settings.accessRequestMode.name)
            // Each site becomes one JSON object with the five field names the getter reads back,
            // so a field renamed here must also be renamed in getSafeBrowserSettings.
            val whitelist = JSONArray()
            settings.whitelist.forEach { site ->
                whitelist.put(JSONObject().apply {
                    put("url", site.url)
                    put("name", site.name)
                    put("category", site.category)
                    put("addedDate", site.addedDate)
                    put("isDefault", site.isDefault)
                })
            }
            putString("safe_browser_whitelist", whitelist.toString())
            apply()
        }
    }
    
    fun getSafeBrowserSettings(): SafeBrowserSettings {
        return SafeBrowserSettings(
            whitelistOnlyMode = prefs.getBoolean("whitelist_only_mode", true),
            safeSearchEnabled = prefs.getBoolean("safe_search_enabled", true),
            trackHistory = prefs.getBoolean("track_history", true),
            shareHistoryWithAccountability = prefs.getBoolean("share_history_with_accountability", true),
            accessRequestMode = AccessRequestMode.valueOf(prefs.getString("access_request_mode", AccessRequestMode.ACCOUNTABILITY_PARTNER.name)!!),
            // No stored whitelist gives the default one.
            whitelist = prefs.getString("safe_browser_whitelist", null)?.let { json ->
                val array = JSONArray(json)
                (0 until array.length()).map { i ->
                    val obj = array.getJSONObject(i)
                    // A stored empty array gives an empty whitelist, not the defaults, because
                    // only a missing key falls back. A malformed string or a missing field throws
                    // JSONException out of this getter, since nothing here catches it, unlike
                    // getChallenges.
                    WhitelistedSite(
                        url = obj.getString("url"),
                        name = obj.getString("name"),
                        category = obj.getString("category"),
                        addedDate = obj.getLong("addedDate"),
                        isDefault = obj.getBoolean("isDefault")
                    )
                }
            } ?: getDefaultWhitelist()
        )
    }
    
    fun saveAICoachSettings(settings: AICoachSettings) {
        prefs.edit().apply {
            putBoolean("ai_coach_enabled", settings.isEnabled)
            putString("coaching_style", settings.coachingStyle.name)
            putBoolean("suggest_activities", settings.suggestActivities)
            putBoolean("suggest_breathing", settings.suggestBreathing)
            putBoolean("alert_accountability", settings.alertAccountability)
            // Check-in times are kept as a JSON list, like the challenges.
            val checkIns = JSONArray()
            // Each entry keeps the hour, the minute and the CheckInType name, the three values
            // getCheckInTimes passes back to the CheckInTime constructor in that order.
            settings.checkInTimes.forEach { checkIn ->
                checkIns.put(JSONObject().apply {
                    put("hour", checkIn.hour)
                    put("minute", checkIn.minute)
                    put("type", checkIn.type.name)
                })
            }
            putString("check_in_times", checkIns.toString())
            apply()
        }
    }
    
    /**
     * Missing check-in times fall back to those of a freshly built AICoachSettings, so those
     * defaults live in the model, not here. CoachingStyle defaults to SUPPORTIVE.
     */
    fun getAICoachSettings(): AICoachSettings {
        return AICoachSettings(
            isEnabled = prefs.getBoolean("ai_coach_enabled", true),
            coachingStyle = CoachingStyle.valueOf(prefs.getString("coaching_style", CoachingStyle.SUPPORTIVE.name)!!),
            suggestActivities = prefs.getBoolean("suggest_activities", true),
            suggestBreathing = prefs.getBoolean("suggest_breathing", true),
            alertAccountability = prefs.getBoolean("alert_accountability", false),
            checkInTimes = getCheckInTimes() ?: AICoachSettings().checkInTimes
        )
    }

    /**
     * Null when no check-in times were stored yet, so the defaults apply.
     */
    private fun getCheckInTimes(): List<CheckInTime>? {
        // A stored "[]" returns an empty list, which getAICoachSettings keeps instead of swapping
        // in the defaults.
        val json = prefs.getString("check_in_times", null) ?: return null
        val jsonArray = JSONArray(json)
        return (0 until jsonArray.length()).map { i ->
            val obj = jsonArray.getJSONObject(i)
            // An unknown type name makes valueOf throw IllegalArgumentException, and a missing
            // field throws JSONException. Neither is caught here or in getAICoachSettings.
            CheckInTime(obj.getInt("hour"), obj.getInt("minute"), CheckInType.valueOf(obj.getString("type")))
        }
    }
    
    fun saveAccountabilitySettings(settings: AccountabilitySettings) {
        prefs.edit().apply {
            putBoolean("accountability_enabled", settings.isEnabled)
            putBoolean("alert_on_disable_attempt", settings.alertOnDisableAttempt)
            putBoolean("alert_on_streak_reset", settings.alertOnStreakReset)
            putBoolean("alert_on_high_risk", settings.alertOnHighRiskBehavior)
            putBoolean("share_progress_reports", settings.shareProgressReports)
            putBoolean("allow_remote_lock", settings.allowRemoteLock)
            apply()
        }
    }
    
    /**
     * Defaults: the feature is off, the three alerts and progress reports are on, and remote lock
     * is off.
     */
    fun getAccountabilitySettings(): AccountabilitySettings {
        return AccountabilitySettings(
            isEnabled = prefs.getBoolean("accountability_enabled", false),
            alertOnDisableAttempt = prefs.getBoolean("alert_on_disable_attempt", true),
            alertOnStreakReset = prefs.getBoolean("alert_on_streak_reset", true),
            alertOnHighRiskBehavior = prefs.getBoolean("alert_on_high_risk", true),
            shareProgressReports = prefs.getBoolean("share_progress_reports", true),
            allowRemoteLock = prefs.getBoolean("allow_remote_lock", false)
        )
    }
    
    /**
     * pointsToNextLevel is stored as given, not derived from totalPoints or level, so the caller
     * decides how the three fit together.
     */
    fun saveRewardSystem(rewardSystem: RewardSystem) {
        prefs.edit().apply {
            putInt("total_points", rewardSystem.totalPoints)
            putInt("current_level", rewardSystem.level)
            putInt("points_to_next_level", rewardSystem.pointsToNextLevel)
            apply()
        }
    }
    
    /**
     * A fresh install reads level 1 with 0 points and 100 points to the next level.
     */
    fun getRewardSystem(): RewardSystem {
        return RewardSystem(
            totalPoints = prefs.getInt("total_points", 0),
            level = prefs.getInt("current_level", 1),
            pointsToNextLevel = prefs.getInt("points_to_next_level", 100)
        )
    }
    
    // Notification settings
    fun saveNotificationSettings(enabled: Boolean, dailyReminder: Boolean, urgeSupport: Boolean) {
        // The three flags are written together. Each getter below defaults to true, so
        // notifications count as on until this is first called.
        prefs.edit().apply {
            putBoolean("notifications_enabled", enabled)
            putBoolean("daily_reminder_enabled", dailyReminder)
            putBoolean("urge_support_enabled", urgeSupport)
            apply()
        }
    }
    
    fun isNotificationsEnabled(): Boolean = prefs.getBoolean("notifications_enabled", true)
    fun isDailyReminderEnabled(): Boolean = prefs.getBoolean("daily_reminder_enabled", true)
    fun isUrgeSupportEnabled(): Boolean = prefs.getBoolean("urge_support_enabled", true)
    
    /**
     * Both flags default to false when never saved.
     */
    fun savePrivacySettings(anonymousMode: Boolean, dataSharing: Boolean) {
        prefs.edit().apply {
            putBoolean("anonymous_mode", anonymousMode)
            putBoolean("data_sharing", dataSharing)
            apply()
        }
    }
    
    fun isAnonymousMode(): Boolean = prefs.getBoolean("anonymous_mode", false)
    fun isDataSharingEnabled(): Boolean = prefs.getBoolean("data_sharing", false)
    
    fun saveBiometricEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("biometric_enabled", enabled).apply()
    }
    
    fun isBiometricEnabled(): Boolean = prefs.getBoolean("biometric_enabled", false)
    
    fun setTestMode(enabled: Boolean) {
        prefs.edit().putBoolean("test_mode_enabled", enabled).apply()
    }
    
    fun isTestMode(): Boolean = prefs.getBoolean("test_mode_enabled", false)
    
    /**
     * Reads the same current_streak key that saveStreakInfo writes, so it matches
     * getStreakInfo().currentStreak without building the whole object.
     */
    fun getCurrentStreak(): Int = prefs.getInt("current_streak", 0)
    
    /**
     * These per-challenge flags live under keys built from the id, apart from the isCompleted
     * field in the daily_challenges JSON list. Updating one does not change the other.
     */
    fun getChallengeStatus(challengeId: String): Boolean {
        return prefs.getBoolean("challenge_$challengeId", false)
    }
    
    fun setChallengeStatus(challengeId: String, completed: Boolean) {
        prefs.edit().putBoolean("challenge_$challengeId", completed).apply()
    }
    
    /**
     * Removes every key in this file, including the parental PIN, the emergency lock and the
     * first-launch flag. Every getter then returns its default, and isFirstLaunch reads true
     * again. The Room streak_history table is a separate store and is not touched.
     */
    fun clearAllData() {
        prefs.edit().clear().apply()
    }
    
    // --- Custom Challenge Management ---
    
    fun getChallenges(): List<Challenge> {
        // Returns an empty list both when nothing was saved and when the stored JSON is malformed.
        val json = prefs.getString("daily_challenges", null) ?: return emptyList()
        val list = mutableListOf<Challenge>()
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                list.add(Challenge(
                    id = obj.getString("id"),
                    text = obj.getString("text"),
                    isCompleted = obj.getBoolean("isCompleted")
                ))
            }
        } catch (e: Exception) {
            // One bad entry discards the entries already parsed, because the catch returns a new
            // empty list instead of the partial one.
            return emptyList()
        }
        return list
    }

    /**
     * Overwrites the whole stored list. An empty input stores "[]", which getChallenges reads back
     * as an empty list.
     */
    fun saveChallenges(challenges: List<Challenge>) {
        val jsonArray = JSONArray()
        challenges.forEach { challenge ->
            val obj = JSONObject().apply {
                put("id", challenge.id)
                put("text", challenge.text)
                put("isCompleted", challenge.isCompleted)
            }
            jsonArray.put(obj)
        }
        prefs.edit().putString("daily_challenges", jsonArray.toString()).apply()
    }

    /**
     * The new challenge gets a random UUID string id, starts incomplete and is appended at the
     * end. If the stored list failed to parse, it was read as empty, so saving here replaces it
     * with only this challenge.
     */
    fun addChallenge(text: String): Challenge {
        val currentList = getChallenges().toMutableList()
        val newChallenge = Challenge(UUID.randomUUID().toString(), text, false)
        currentList.add(newChallenge)
        saveChallenges(currentList)
        return newChallenge
    }

    fun deleteChallenge(challengeId: String) {
        val currentList = getChallenges().toMutableList()
        // Removes every entry with that id. An unknown id leaves the list unchanged, but it is
        // still written back.
        currentList.removeAll { it.id == challengeId }
        saveChallenges(currentList)
    }
    
    fun updateChallengeStatus(challengeId: String, isCompleted: Boolean) {
        val currentList = getChallenges().toMutableList()
        // Only the first match is changed. The assignment acts on the object inside the parsed
        // list, which saveChallenges then writes back.
        currentList.find { it.id == challengeId }?.isCompleted = isCompleted
        saveChallenges(currentList)
    }
    
    // Emergency Contact Methods
    fun saveEmergencyContact(name: String, phoneNumber: String) {
        prefs.edit().apply {
            putString("emergency_contact_name", name)
            putString("emergency_contact_phone", phoneNumber)
            apply()
        }
    }
    
    fun getEmergencyContactName(): String? = prefs.getString("emergency_contact_name", null)
    fun getEmergencyContactPhone(): String? = prefs.getString("emergency_contact_phone", null)
    /**
     * Only the phone number decides this: a saved name with a null or empty phone counts as no
     * contact.
     */
    fun hasEmergencyContact(): Boolean = !getEmergencyContactPhone().isNullOrEmpty()
    fun clearEmergencyContact() {
        prefs.edit().apply {
            remove("emergency_contact_name")
            remove("emergency_contact_phone")
            apply()
        }
    }
    
    // Parental Pin Methods
    fun setParentalPin(pin: String) {
        // Stores a salted PBKDF2 hash of the PIN instead of the PIN itself
        prefs.edit().putString("parental_pin", encodePin(pin)).apply()
    }
    /**
     * True for any non-empty stored value, whether it is in the pbkdf2 form or in the hash-code
     * form that verifyParentalPin still accepts.
     */
    fun hasParentalPin(): Boolean = !prefs.getString("parental_pin", null).isNullOrEmpty()
    /**
     * Expects "pbkdf2:<iterations>:<salt>:<hash>", with salt and hash in standard Base64. That
     * alphabet has no colon, so a well-formed value splits into exactly four parts. The iteration
     * count comes from the stored string, so changing the count in encodePin still lets older
     * hashes verify.
     */
    fun verifyParentalPin(pin: String): Boolean {
        val stored = prefs.getString("parental_pin", null) ?: return false
        val parts = stored.split(":")
        // Once the prefix and part count match, this branch always returns, so the hash-code
        // comparison below runs only for values not in this form.
        if (parts.size == 4 && parts[0] == "pbkdf2") {
            val iterations = parts[1].toIntOrNull() ?: return false
            if (iterations <= 0) return false
            return try {
                val salt = Base64.decode(parts[2], Base64.NO_WRAP)
                val expected = Base64.decode(parts[3], Base64.NO_WRAP)
                // The PIN is hashed again with the stored salt and count. MessageDigest.isEqual
                // compares the whole arrays and returns false when their lengths differ.
                MessageDigest.isEqual(hashPin(pin, salt, iterations), expected)
            } catch (e: IllegalArgumentException) {
                // Malformed Base64 in the salt or hash makes decode throw
                // IllegalArgumentException, and that counts as a failed match.
                false
            }
        }
        // Older installations stored the PIN's hash code; upgrade it on a match
        if (stored == pin.hashCode().toString()) {
            // The rewritten value has a fresh salt, so every later call takes the pbkdf2 branch
            // above.
            prefs.edit().putString("parental_pin", encodePin(pin)).apply()
            return true
        }
        return false
    }

    /**
     * Each call draws a new 16-byte salt, so setting the same PIN twice stores two different
     * strings. Compare PINs only through verifyParentalPin, never by string equality. For example,
     * the 16 salt bytes encode to 24 Base64 characters and the 32-byte hash to 44.
     */
    private fun encodePin(pin: String): String {
        val iterations = 20000
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val hash = hashPin(pin, salt, iterations)
        return "pbkdf2:$iterations:" +
            Base64.encodeToString(salt, Base64.NO_WRAP) + ":" +
            Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    private fun hashPin(pin: String, salt: ByteArray, iterations: Int): ByteArray {
        // A key length of 256 bits yields a 32-byte result, and that is the length
        // verifyParentalPin compares against.
        val spec = PBEKeySpec(pin.toCharArray(), salt, iterations, 256)
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        } finally {
            // Runs even when key generation throws, clearing the spec's copy of the PIN
            // characters.
            spec.clearPassword()
        }
    }
    fun isParentalModeEnabled(): Boolean = prefs.getBoolean("parental_mode_enabled", false)
    fun setParentalModeEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("parental_mode_enabled", enabled).apply()
    }
    
    // Parental Session
    fun isParentalSessionActive(): Boolean = prefs.getBoolean("parental_session_active", false)
    fun setParentalSessionActive(active: Boolean) {
        prefs.edit().putBoolean("parental_session_active", active).apply()
    }
    /**
     * Also removes parental mode and any active session, so afterwards hasParentalPin,
     * isParentalModeEnabled and isParentalSessionActive all return false.
     */
    fun clearParentalPin() {
        prefs.edit().apply {
            remove("parental_pin")
            remove("parental_mode_enabled")
            remove("parental_session_active")
            apply()
        }
    }

    // Parental restrictions, stored as the labels the parental controls screen shows
    fun saveRestrictionLevel(level: String) {
        // Stored as free text with no checks. getRestrictionLevel returns null until a value is
        // saved, and the same holds for the daily time limit.
        prefs.edit().putString("restriction_level", level).apply()
    }
    fun getRestrictionLevel(): String? = prefs.getString("restriction_level", null)
    fun saveDailyTimeLimit(limit: String) {
        prefs.edit().putString("daily_time_limit", limit).apply()
    }
    fun getDailyTimeLimit(): String? = prefs.getString("daily_time_limit", null)
    
    // Emergency Lock Methods
    fun setEmergencyLockActive(active: Boolean) {
        prefs.edit().putBoolean("emergency_lock_active", active).apply()
    }
    fun isEmergencyLockActive(): Boolean = prefs.getBoolean("emergency_lock_active", false)
    
    /**
     * Each lock setter writes only its own key, so the active flag and the end time are stored
     * apart.
     */
    fun setEmergencyLockEndTime(endTime: Long) {
        prefs.edit().putLong("emergency_lock_end_time", endTime).apply()
    }
    /**
     * 0L means no end time has been stored.
     */
    fun getEmergencyLockEndTime(): Long = prefs.getLong("emergency_lock_end_time", 0L)
    
    fun clearEmergencyLock() {
        // Both lock keys are removed in one editor, so afterwards the flag reads false and the end
        // time reads 0 together.
        prefs.edit().apply {
            remove("emergency_lock_active")
            remove("emergency_lock_end_time")
            apply()
        }
    }
    
    /**
     * Reads true until setFirstLaunchComplete stores false.
     */
    fun isFirstLaunch(): Boolean = prefs.getBoolean("first_launch", true)
    fun setFirstLaunchComplete() {
        prefs.edit().putBoolean("first_launch", false).apply()
    }
}
