/*
 * Stores the notification banner's postpone date and trigger as strings in KeyValueStorage under
 * two keys, and rebuilds a NotificationBannerState from them. observe re-reads both values
 * whenever either key changes. The state it emits therefore reflects storage, not a cached copy.
 */
package com.mirarel.business.appbanner.notification

import com.core.stuffs.date.convertBySDF
import com.veltario.coreandroid.appbanner.notification.NotificationBannerRepository
import com.veltario.coreandroid.appbanner.notification.NotificationBannerState
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger.Companion.getByKey
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger.NOPE
import com.dratatix.KeyValueStorage
import io.reactivex.Observable
import java.util.Date

class NotificationBannerRepositoryImpl(
    private val keyValueStorage: KeyValueStorage
) : NotificationBannerRepository {

    /**
     * startWith emits the current stored state first, so a subscriber gets a value before any
     * write happens.
     */
    override fun observe(): Observable<NotificationBannerState> {
        return keyValueStorage.observe(POSTPONE_DATE_KEY, TRIGGER_KEY)
            .map { NotificationBannerState(getPostponeDate(), trigger) }
            .startWith(NotificationBannerState(getPostponeDate(), trigger))
    }

    /**
     * Returns null when no date was stored. Reading and writing use the same dateFormat pattern,
     * so the two directions agree.
     */
    fun getPostponeDate(): Date? {
        return keyValueStorage.getString(POSTPONE_DATE_KEY)?.convertBySDF(dateFormat)
    }

    override fun setPostponeDate(date: Date) {
        keyValueStorage.putString(POSTPONE_DATE_KEY, date.convertBySDF(dateFormat))
    }

    override var trigger: NotificationBannerTrigger
        get() {
            // A missing key and a key that getByKey does not recognise both fall back to NOPE, so
            // the getter never returns null.
            return keyValueStorage.getString(TRIGGER_KEY)?.run {
                getByKey(this) ?: NOPE
            } ?: NOPE
        }
        set(trigger) {
            keyValueStorage.putString(TRIGGER_KEY, trigger.key)
        }

    companion object {

        private const val POSTPONE_DATE_KEY = "key:notification_postpone_date"

        private const val TRIGGER_KEY = "key:notification_trigger"

        private const val dateFormat = "yyyy-MM-dd"
    }
}
