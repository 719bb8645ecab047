/*
 * Exception type with no message or cause, for a flat that is absent.
 */
package com.quararo.objects.flat

class FlatNotFoundException : Exception()
