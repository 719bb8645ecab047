/*
 * Base type for creatable objects, each able to produce its request.
 */
package com.core.models.data.createobject

abstract class CreateObject {
    abstract fun toRequest(): CreateObjectRequest
}
