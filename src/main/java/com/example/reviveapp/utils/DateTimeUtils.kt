package com.example.reviveapp.utils

import java.util.concurrent.TimeUnit

object DateTimeUtils {

    /**
     * Whole days (24-hour periods) from timestamp until now; a timestamp from earlier today
     * gives 0.
     */
    fun getDaysSince(timestamp: Long): Int {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp).toInt()
    }
}
