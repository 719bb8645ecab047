package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the EstateTypeId binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class EstateTypeId
