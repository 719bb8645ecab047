/*
 * Keeps a media_cache folder under the app cache directory. It wipes that folder when betweenDays
 * reports seven or more days since the last wipe, which is stored in private preferences.
 */
package com.core.stuffs.file

import android.content.Context
import android.content.SharedPreferences
import com.core.stuffs.date.betweenDays
import java.io.File
import java.util.Date

fun Context.mediaCacheDir(): File {
    val mediaCacheDir = File(cacheDir, "media_cache")
    if (!mediaCacheDir.exists()) {
        mediaCacheDir.mkdirs()
    }
    return mediaCacheDir
}

fun Context.clearMediaCacheIfNeed() {
    val now = Date()
    val mediaCachePreferences = getSharedPreferences("media_cache_preference", Context.MODE_PRIVATE)
    // Defaults to 0 on first run, so the comparison is made against the epoch.
    val lastCheck = mediaCachePreferences.getLong("last_check_date", 0)

    if (now.betweenDays(lastCheck) < 7) {
        return
    }

    // Deletes the folder itself; the next mediaCacheDir() call recreates it.
    mediaCacheDir().deleteRecursively()
    updateLastCheck(mediaCachePreferences, now.time)
}

private fun updateLastCheck(sharedPreferences: SharedPreferences, now: Long) = sharedPreferences
    .edit()
    .putLong("last_check_date", now)
    .apply()
