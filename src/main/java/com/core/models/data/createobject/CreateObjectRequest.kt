/*
 * Base type for request bodies returned by CreateObject.toRequest implementations.
 */
package com.core.models.data.createobject

abstract class CreateObjectRequest
