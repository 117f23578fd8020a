/*
 * Sets up one notification channel for streak milestones and posts milestone notifications on it.
 * createNotificationChannels must have run before a milestone is posted, because a notification
 * aimed at a channel that does not exist is not shown on Android 8 and later.
 * showMilestoneNotification returns early without the permission that PermissionsHelper checks.
 */
package com.example.reviveapp.utils

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.reviveapp.R
import com.example.reviveapp.models.Milestone

object NotificationHelper {

    const val CHANNEL_STREAK_MILESTONES = "streak_milestones"
    /**
     * Every milestone uses this one id, so a new milestone notification replaces the previous one
     * instead of adding another.
     */
    private const val NOTIFICATION_ID_MILESTONE = 2001

    /**
     * Safe to call on every start: creating a channel that already exists only updates its name.
     */
    fun createNotificationChannels(context: Context) {
        val channel = NotificationChannelCompat.Builder(
            CHANNEL_STREAK_MILESTONES,
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
            .setName("Streak milestones")
            .setDescription("Tells you when your streak reaches a milestone")
            .build()
        // The compat call does nothing on versions without notification channels.
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    /**
     * Posts on the milestone channel. Without the notification permission nothing is posted.
     */
    fun showMilestoneNotification(context: Context, milestone: Milestone) {
        if (!PermissionsHelper.hasNotificationPermission(context)) return

        val notification = NotificationCompat.Builder(context, CHANNEL_STREAK_MILESTONES)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("🏆 ${milestone.title}")
            .setContentText("${milestone.days} days clean! ${milestone.description}")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .build()
        // setAutoCancel(true) removes the notification when the user taps it.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_MILESTONE, notification)
    }
}
