/*
 * Plain Exception subclass with no message or cause of its own.
 */
package com.core.models.data.common

class RequireFieldException : Exception()
