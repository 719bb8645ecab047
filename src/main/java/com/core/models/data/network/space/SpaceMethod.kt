/*
 * Base for request methods; create copies operationId into the request's "method" field.
 */
package com.core.models.data.network.space

abstract class SpaceMethod {
    abstract val operationId: String
}
