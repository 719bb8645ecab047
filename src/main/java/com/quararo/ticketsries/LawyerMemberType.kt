package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the LawyerMemberType binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class LawyerMemberType
