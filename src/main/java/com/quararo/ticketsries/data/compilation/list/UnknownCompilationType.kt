/*
 * Singleton thrown by CompilationType.get when no key matches.
 */
package com.quararo.ticketsries.data.compilation.list

object UnknownCompilationType : Exception()
