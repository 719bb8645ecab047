/*
 * Passes the address lookup and unblock straight to IpAddressRepository, and wraps the block check
 * in a feature switch and analytics reporting.
 */
package com.veltario.ipaddress

import com.talmetec.AnalyticsInteractor
import com.veltario.ipaddress.address.IpAddress
import com.veltario.ipaddress.analytic.IpAnalyticsEvent
import com.veltario.ipaddress.isblocked.IpIsBlocked
import com.veltario.ipaddress.isblocked.IsCheckIpBlockEnabled

import io.reactivex.Completable
import io.reactivex.Single

class IpAddressInteractor(
    private val ipAddressRepository: IpAddressRepository
) {

    fun get(): Single<IpAddress> =
        ipAddressRepository.get()

    fun unblock(): Completable =
        ipAddressRepository.unblock()

    fun checkIpIsBlocked(): Single<IpIsBlocked> {
        // The switch is read when checkIpIsBlocked is called, not on subscribe. When it is off, no
        // request is made, IpIsBlocked("Disabled", false) is emitted, and that result is still
        // reported as IP_CHECK_SUCCESS.
        return (if (IsCheckIpBlockEnabled.isEnable())
            ipAddressRepository.checkIpIsBlocked()
        else Single.just(IpIsBlocked("Disabled", false)))
            .doOnSuccess {
                AnalyticsInteractor.sendEvent(
                    IpAnalyticsEvent.IP_CHECK_SUCCESS,
                    mapOf(
                        "ip_address" to it.ip,
                        "is_blocked" to it.isBlocked
                    )
                )
            }
            .doOnError {
                // The error is reported but not swallowed, so it still reaches the subscriber.
                AnalyticsInteractor.reportError(IpAnalyticsEvent.IP_CHECK_ERROR, it)
            }
    }

}
