package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the IsFromViewer binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class IsFromViewer
