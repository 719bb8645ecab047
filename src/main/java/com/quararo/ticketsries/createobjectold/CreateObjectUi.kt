package com.quararo.ticketsries.createobjectold

/**
 * Has no members and serves only as a common type; the stage UIs of each estate class, in their own
 * packages, implement it.
 */
interface CreateObjectUi
