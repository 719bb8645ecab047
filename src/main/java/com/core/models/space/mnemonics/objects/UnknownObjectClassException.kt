/*
 * Singleton exception with no message or cause; every throw reuses one instance.
 */
package com.core.models.space.mnemonics.objects

object UnknownObjectClassException : Exception()
