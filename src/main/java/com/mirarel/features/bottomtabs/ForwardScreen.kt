/*
 * Lists the screens that can be forwarded to as a closed set, so a when over them can be
 * exhaustive; only SharingScreen carries data, the file Uris to share.
 */
package com.mirarel.features.bottomtabs

import android.net.Uri

sealed class ForwardScreen {
    object ProfileScreen : ForwardScreen()
    object EditTicketScreen : ForwardScreen()
    object BarcodeReaderScreen : ForwardScreen()
    object TrafficLightScreen : ForwardScreen()
    object PhoneBookScreen : ForwardScreen()
    object FeedbackScreen : ForwardScreen()
    object PhotographingTicketsScreen : ForwardScreen()
    object MortgageFilterScreen : ForwardScreen()

    data class SharingScreen(
        val files: List<Uri>
    ) : ForwardScreen()
}
