/*
 * One shared exception instance used to signal that a duplicate was found.
 */
package com.mirarel.business.shows

object DuplicateDetectedException : Exception("Обнаружен дубль")
