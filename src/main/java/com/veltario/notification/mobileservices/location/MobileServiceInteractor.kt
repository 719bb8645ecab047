package com.veltario.notification.mobileservices.location

import com.core.models.data.coordinates.LatLng
import com.veltario.notification.fcm.FcmInteractor
import com.veltario.notification.mobileservices.location.gms.GmsLocationInteractor
import com.veltario.notification.mobileservices.location.hms.HmsLocationInteractor

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Интерактор в зависимоти о того, какие есть зависимости выбирает интерсактор (Google || Huawei)
 * */
class MobileServiceInteractor constructor(
    private val fcmInteractor: FcmInteractor,
    private val deviceServiceDetector: DeviceServiceDetector,
    private val locationInteractor: GmsLocationInteractor,
    private val hmsLocationInteractor: HmsLocationInteractor
) {

    /**
     * Each call re-queries the Google SDK, because the detector computes availability on every
     * read.
     */
    fun isGoogleServiceAvailable(): Boolean = deviceServiceDetector.availableGoogleServices

    /**
     * Возвращает завершенное состояние успешного обновления токена
     * */
    fun updateRegisterToken(): Completable {
        // Google is checked first, so on a device with both stacks FCM is used. Without Google,
        // the Completable completes immediately.
        return if (deviceServiceDetector.availableGoogleServices) {
            fcmInteractor.updateRegisterToken()
        } else if (deviceServiceDetector.availableHuaweiServices) {
            // TODO добавить Huawei push
            Completable.complete()
        } else {
            Completable.complete()
        }
    }

    /**
     * Убирает токен из ядра на котором хранятся токены пользователей
     * */
    fun clearRegisterToken(): Completable {
        // Uses the same precedence as updateRegisterToken. Without Google services, nothing is
        // cleared.
        return if (deviceServiceDetector.availableGoogleServices) {
            fcmInteractor.clearRegisterToken()
        } else if (deviceServiceDetector.availableHuaweiServices) {
            // TODO добавить Huawei push
            Completable.complete()
        } else {
            Completable.complete()
        }
    }

    /**
     * Возвращает текущую локацию в зависимости от доступности служб информации о расположении
     * */
    fun getCurrentLocation(): Single<LocationCoordinate> {
        // Google location is used when both stacks are present. Huawei location is used only when
        // Google is unavailable.
        return if (deviceServiceDetector.availableGoogleServices) {
            locationInteractor.getCurrentLocation()
        } else if (deviceServiceDetector.availableHuaweiServices) {
            hmsLocationInteractor.getCurrentLocation()
        } else {
            // With no services, this emits coordinates 0,0 and accuracy 0 instead of an error, so
            // subscribers receive no failure signal.
            Single.just(LocationCoordinate(LatLng(0.0f, 0.0f), 0.0f))
        }
    }

}
