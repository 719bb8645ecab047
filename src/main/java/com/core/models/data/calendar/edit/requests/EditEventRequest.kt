/*
 * Common base type, so toRequest methods can return any edit request body.
 */
package com.core.models.data.calendar.edit.requests

abstract class EditEventRequest
