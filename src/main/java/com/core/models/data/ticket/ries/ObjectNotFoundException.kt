package com.core.models.data.ticket.ries

/**
 * Declares a singleton exception with no message or cause, so every throw shares one instance.
 */
object ObjectNotFoundException : Exception()
