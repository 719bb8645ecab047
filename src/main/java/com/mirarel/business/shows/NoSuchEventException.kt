/*
 * Throwable whose message names the event id that could not be found.
 */
package com.mirarel.business.shows

class NoSuchEventException(id: Long) : Throwable("Failed to find an event with id $id")
