/*
 * Passes every notification banner call straight through to NotificationBannerRepository. The
 * state stream, the postpone date and the trigger are read and written there. Nothing is cached
 * and no logic is added here, so behaviour on missing or unrecognised stored values comes from the
 * repository.
 */
package com.mirarel.business.appbanner.notification

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerRepository
import com.veltario.coreandroid.appbanner.notification.NotificationBannerState
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import io.reactivex.Observable
import java.util.Date

class NotificationBannerInteractorImpl(
    private val notificationBannerRepository: NotificationBannerRepository
) : NotificationBannerInteractor {

    override fun observe(): Observable<NotificationBannerState> {
        return notificationBannerRepository.observe()
    }

    override fun setPostponeDate(date: Date) {
        notificationBannerRepository.setPostponeDate(date)
    }

    override fun getTrigger(): NotificationBannerTrigger {
        return notificationBannerRepository.trigger
    }

    override fun setTrigger(trigger: NotificationBannerTrigger) {
        notificationBannerRepository.trigger = trigger
    }
}
