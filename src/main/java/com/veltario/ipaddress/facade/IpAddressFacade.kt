/*
 * Contract for checking whether the IP is blocked and unblocking it if needed, and for an error
 * alert whose positive button runs the given action.
 */
package com.veltario.ipaddress.facade

import com.veltario.ipaddress.analytic.UnblockIpScreenName

import io.reactivex.Completable

interface IpAddressFacade {
    fun checkBlockedAndUnblockIfNeed(screenName: UnblockIpScreenName): Completable

    fun showUnblockErrorAlert(screenName: UnblockIpScreenName, onPostiveClick: () -> Unit)
}
