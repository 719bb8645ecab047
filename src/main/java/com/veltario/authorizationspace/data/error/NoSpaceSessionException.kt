/*
 * Singleton exception, so every throw shares one instance and one stack trace.
 */
package com.veltario.authorizationspace.data.error

object NoSpaceSessionException : Exception()
