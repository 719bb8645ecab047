/*
 * Checked exception whose base message wraps caller-supplied text about the input params.
 */
package com.core.models.data.exceptions

class EmptyResponseResultException(override val message: String) : Exception("Empty data in result response. Some input params as possible reason: $message")
