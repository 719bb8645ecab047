/*
 * Signals a 403 reply to a call request. It carries no message and no cause.
 */
package com.quararo.catalogs.space.callaccess

class NoRightsException : Exception()
