/*
 * Contract for reading and setting the notification banner trigger and postpone date, and for
 * observing the combined NotificationBannerState stream.
 */
package com.veltario.coreandroid.appbanner.notification

import io.reactivex.Observable
import java.util.Date

interface NotificationBannerInteractor {
    fun getTrigger(): NotificationBannerTrigger
    fun setTrigger(trigger: NotificationBannerTrigger)
    fun setPostponeDate(date: Date)
    fun observe(): Observable<NotificationBannerState>
}
