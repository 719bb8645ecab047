package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the RealtorId binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class RealtorId
