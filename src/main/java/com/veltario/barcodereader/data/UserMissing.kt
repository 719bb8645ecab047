/*
 * Declares an exception type that carries no message, cause or data.
 */
package com.veltario.barcodereader.data

class UserMissing : Exception()
