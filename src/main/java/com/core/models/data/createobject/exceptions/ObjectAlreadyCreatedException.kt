/*
 * Unchecked exception that overrides Throwable's nullable message with a required, non-null one.
 */
package com.core.models.data.createobject.exceptions

class ObjectAlreadyCreatedException(
    override val message: String
) : RuntimeException(message)
