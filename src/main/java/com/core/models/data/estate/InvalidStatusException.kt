/*
 * Builds an exception whose message names the estate id with a null status.
 */
package com.core.models.data.estate

class InvalidStatusException(id: EstateId) : Exception("Status null in entity with id $id")
