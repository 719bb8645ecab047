package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the ForwardingSelectorOption binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ForwardingSelectorOption
