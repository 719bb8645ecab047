package com.core.stuffs.di

/**
 * Wraps a single value.
 */
class PrimitiveWrapper<out T>(val value: T)
