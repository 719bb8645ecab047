/*
 * Keeps a running launcher badge count in key-value storage and shows each new value on the app
 * icon through ShortcutBadger.
 */
package com.veltario.notification.firebase

import android.content.Context

import com.dratatix.KeyValueStorage

import me.leolin.shortcutbadger.ShortcutBadger

class BadgeHelper(private val keyValueStorage: KeyValueStorage,
                  private val applicationContext: Context) {
    fun incrementBadgeCount() {
        // A count that was never stored starts at 0, so the first call shows 1.
        var badgeCount: Int = keyValueStorage.getInt(BADGE_COUNT) ?: 0
        badgeCount++
        ShortcutBadger.applyCount(applicationContext, badgeCount)
        keyValueStorage.putInt(BADGE_COUNT, badgeCount)
    }

    companion object {
        private const val BADGE_COUNT = "BADGE_COUNT"
    }
}
