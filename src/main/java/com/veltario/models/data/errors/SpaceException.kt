/*
 * Exception carrying a SpaceErrorType, with equals, hashCode and toString all based only on that
 * type. Two instances with the same type compare equal whatever their stack traces.
 */
package com.veltario.models.data.errors

class SpaceException(val errorType: SpaceErrorType) : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceException) return false
        return errorType == other.errorType
    }

    override fun hashCode(): Int {
        return errorType.hashCode()
    }

    override fun toString(): String {
        return "SpaceException(errorType=$errorType)"
    }
}
