/*
 * Turns the outcome of sending a compilation, keyed by its SendingWay, into one
 * CompilationAnalyticsEvent and passes it to AnalyticsInteractor.sendEvent. The success and error
 * methods have the same two-step shape: an EChat check, then a when over email and the three
 * chat-bot ways. The messenger method covers only WhatsApp, Viber and Telegram ways and has no
 * EChat check. In every method a way without a mapping yields null and nothing is sent. The object
 * keeps no state.
 */
package com.quararo.ticketsries.business.analytics

import com.talmetec.AnalyticsInteractor
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.compilationold.enums.isEChat

object CompilationAnalyticsInteractor {

    /**
     * Logs at most one success event per call. For example, COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT
     * gives objects_podbor_LUCK_MES_PDF unless isEChat() returns true for it.
     */
    fun sendEventsOnSendedSuccessfully(sendingWay: SendingWay){
        // EChat takes precedence over the specific sending way
        val event = if (sendingWay.isEChat()) {
            CompilationAnalyticsEvent.OBJECTS_PODBOR_LUCK_ECHAT
        } else {
            when (sendingWay){
                SendingWay.EMAIL -> CompilationAnalyticsEvent.OBJECTS_PODBOR_LUCK_EMAIL
                SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_LUCK_MES
                SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_LUCK_MES_LINK
                SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_LUCK_MES_PDF
                else -> null
            }
        }
        // The safe call drops unmapped ways, so callers may pass any SendingWay without checking
        // it first.
        event?.let { compilationEvent ->
            AnalyticsInteractor.sendEvent(compilationEvent)
        }
    }

    /**
     * May be called for the same send as sendEventsOnSendedSuccessfully, since the two map
     * disjoint sets of ways. EMAIL, for instance, falls to else here.
     */
    fun sendEventsOnSendedMessengerSuccessfully(sendingWay: SendingWay){
        when (sendingWay) {
            SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_WA
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_WA
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_VIBER
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_WA
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_VIBER
            // The OBJECTS way for Telegram is reported under the LIST event name.
            SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LIST_TELEGRAM
            SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_LINK_TELEGRAM
            SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM -> CompilationAnalyticsEvent.OBJECTS_PODBOR_MES_PDF_TELEGRAM
            else -> null
        }
            ?.let { compilationEvent ->
                AnalyticsInteractor.sendEvent(compilationEvent)
            }

    }

    /**
     * Mirrors sendEventsOnSendedSuccessfully, so a new way added to one branch needs a matching
     * ERROR constant here.
     */
    fun sendEventsOnSendError(sendingWay: SendingWay){
        // EChat takes precedence over the specific sending way
        val event = if (sendingWay.isEChat()) {
            CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_ECHAT
        } else {
            when (sendingWay){
                SendingWay.EMAIL -> CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_EMAIL
                SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_MES
                SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_MES_LINK
                SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT -> CompilationAnalyticsEvent.OBJECTS_PODBOR_ERROR_MES_PDF
                else -> null
            }
        }
        event?.let { compilationEvent ->
            AnalyticsInteractor.sendEvent(compilationEvent)
        }
    }

}
