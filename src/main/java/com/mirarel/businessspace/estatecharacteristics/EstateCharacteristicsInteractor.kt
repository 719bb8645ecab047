/*
 * Wraps EstateCharacteristicsRepository for two jobs: saving edited estate characteristics against
 * a ticket, and fetching description-generation attempts. Saving is chained to
 * NotificationBannerInteractor, which gets the OBJECT_EDITED trigger. Fetching attempts is passed
 * through unchanged.
 */
package com.mirarel.businessspace.estatecharacteristics

import com.core.models.data.estate.description.DescriptionGenerationAttempts
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.models.data.estate.EditedObject
import com.veltario.models.data.estate.EstateCharacteristics
import com.mirarel.dataspace.estatecharacteristics.EstateCharacteristicsRepository
import io.reactivex.Single

class EstateCharacteristicsInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val estateCharacteristicsRepository: EstateCharacteristicsRepository
) {

    /**
     * Sets the object-edited banner trigger once the returned save succeeds.
     */
    fun saveEstateCharacteristics(
        estateCharacteristics: EstateCharacteristics,
        ticketId: Long
    ): Single<EditedObject> {
        val single = estateCharacteristicsRepository.send(estateCharacteristics, ticketId)
        // The trigger is set nowhere else, so it is never set if the save errors or the Single is
        // never subscribed. The EditedObject reaches the caller unmodified.
        return single.doOnSuccess {
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.OBJECT_EDITED)
        }
    }

    /**
     * Plain delegation with no side effects and no caching in this class.
     */
    fun getAttemptsCount(objectId: Long): Single<DescriptionGenerationAttempts> {
        return estateCharacteristicsRepository.getAttemptGeneration(objectId)
    }

}
