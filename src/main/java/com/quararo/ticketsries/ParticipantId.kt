package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the ParticipantId binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ParticipantId
