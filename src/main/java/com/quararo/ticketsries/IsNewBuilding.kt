package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the IsNewBuilding binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class IsNewBuilding
