package com.quararo.ticketsries.createobjectold

/**
 * Has no members and serves only as a common type. Being sealed, its implementations must be in
 * this module and package.
 */
sealed interface CreateObjectUi
