/*
 * An exception that carries no message, cause or data of its own.
 */
package com.core.models.data.global

class GlobalActionException : Exception()
