package com.veltario.coreandroid.appbanner.notification

import io.reactivex.Observable
import java.util.Date

/**
 * Репозиторий, в котором будет храниться отложенное состояние компоненты АлертБаннера
 */
interface NotificationBannerRepository {
    /**
     * Holds the trigger and postpone date that outlive a single banner display.
     */
    var trigger: NotificationBannerTrigger
    fun setPostponeDate(date: Date)
    fun observe(): Observable<NotificationBannerState>
}
