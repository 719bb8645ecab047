/*
 * Maps a compilation's sending way to its analytics event and reports that event after a messenger
 * send has succeeded. The object holds no state. Any way without a mapped event yields null, and
 * nothing is reported for it.
 */
package com.quararo.ticketsries.businessspace.analytics

import com.talmetec.AnalyticsInteractor
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsEvent
import com.quararo.ticketsries.compilation.enums.SendingWay

object CompilationAnalyticsInteractor {

    /**
     * Only the eight listed ways produce an event, and ?.let skips sendEvent for every other way.
     * The objects-by-Telegram way maps to a LIST event rather than an OBJECTS one, so adding a way
     * means checking the event naming here.
     */
    fun sendEventsOnSendedMessengerSuccessfully(sendingWay: SendingWay) {
        when (sendingWay) {
            SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_WA
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_WA
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_VIBER
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_WA
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_VIBER
            SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LIST_TELEGRAM
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_TELEGRAM
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_TELEGRAM
            else -> null
        }?.let { valueNotNull -> AnalyticsInteractor.sendEvent(valueNotNull) }
    }
}
