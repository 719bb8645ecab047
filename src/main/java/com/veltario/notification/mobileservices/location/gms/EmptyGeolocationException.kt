/*
 * Marks the case where the provider had no last known location after the update timeout.
 */
package com.veltario.notification.mobileservices.location.gms

class EmptyGeolocationException: RuntimeException()
