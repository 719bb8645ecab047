package com.quararo.ticketsries.forwardingselector

/**
 * Names a ForwardingSelectorDelegate: the screen passes key to ForwardingSelectorDelegateFactory to get
 * the delegate T. A delegate's companion object is its key.
 */
open class ForwardingSelectorDelegateKey<T : ForwardingSelectorDelegate>(val key: String)
