/*
 * Declares a plain exception with no message, cause or fields.
 */
package com.quararo.ticketsries.ticketselectold

class AlreadyExistsMortgage : Exception()
