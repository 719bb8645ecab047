/*
 * Creates a MobileServiceInteractor for Toothpick by resolving the FcmInteractor, the
 * DeviceServiceDetector and the Gms and Hms location interactors from the given scope, then
 * passing them to the constructor.
 */
package com.veltario.notification.mobileservices.location

import com.veltario.notification.fcm.FcmInteractor
import com.veltario.notification.mobileservices.location.gms.GmsLocationInteractor
import com.veltario.notification.mobileservices.location.hms.HmsLocationInteractor

import toothpick.Factory
import toothpick.Scope

class `MobileServiceInteractor$$Factory` : Factory<MobileServiceInteractor> {
    override fun createInstance(scope: Scope): MobileServiceInteractor {
        val scopeTarget = getTargetScope(scope)

        val fcmInteractor = scopeTarget.getInstance(FcmInteractor::class.java)
        val deviceServiceDetector = scopeTarget.getInstance(DeviceServiceDetector::class.java)
        val locationInteractor = scopeTarget.getInstance(GmsLocationInteractor::class.java)
        val hmsLocationInteractor = scopeTarget.getInstance(HmsLocationInteractor::class.java)

        // Named arguments tie each lookup to its parameter, so the Gms interactor goes to
        // locationInteractor and the Hms one to hmsLocationInteractor; reordering the constructor
        // parameters cannot silently swap them.
        return MobileServiceInteractor(
            fcmInteractor = fcmInteractor,
            deviceServiceDetector = deviceServiceDetector,
            locationInteractor = locationInteractor,
            hmsLocationInteractor = hmsLocationInteractor
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
