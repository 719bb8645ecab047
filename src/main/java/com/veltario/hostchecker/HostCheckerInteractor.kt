/*
 * Checks one URL by running the availability check and then the IP resolution, as a single
 * Completable.
 */
package com.veltario.hostchecker

import io.reactivex.Completable

class HostCheckerInteractor(
    private val hostCheckerRepository: HostCheckerRepository
) {

    fun checkHost(url: UrlForCheck): Completable {
        // andThen subscribes to the resolution only after the check completes, and checkAvailable
        // swallows its errors, so resolution still runs when the host is unreachable.
        return hostCheckerRepository.checkAvailable(url).andThen(
            hostCheckerRepository.ipAddressResolve(
                url
            )
        )
    }

}
