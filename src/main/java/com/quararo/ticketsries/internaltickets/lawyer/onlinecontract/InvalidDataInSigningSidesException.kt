/*
 * Exception type for invalid data in signing sides.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

class InvalidDataInSigningSidesException : RuntimeException()
