/*
 * Declares one shared exception instance that carries no message or cause.
 */
package com.quararo.ticketsries.data.compilation.send

internal object ChatBotNotSetException : Exception()
