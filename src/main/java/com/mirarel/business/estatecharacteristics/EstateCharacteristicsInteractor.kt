/*
 * Sends edited characteristics through the repository, and only after the send completes
 * successfully sets the OBJECT_EDITED banner trigger. An error skips the trigger, and nothing runs
 * until the returned Completable is subscribed.
 */
package com.mirarel.business.estatecharacteristics

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.mirarel.data.estatecharacteristics.EstateCharacteristicsRepository

import io.reactivex.Completable

class EstateCharacteristicsInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val estateCharacteristicsRepository: EstateCharacteristicsRepository
) {

    fun saveEstateCharacteristics(
        estateCharacteristics: EstateCharacteristics,
        objectId: Long
    ): Completable  = estateCharacteristicsRepository.send(estateCharacteristics, objectId)
        .doOnComplete {
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED)
        }
}
