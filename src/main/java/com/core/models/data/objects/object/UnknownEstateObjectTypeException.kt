/*
 * Singleton RuntimeException with no message or cause, so every throw shares one instance.
 */
package com.core.models.data.objects.`object`

object UnknownEstateObjectTypeException : RuntimeException()
