/*
 * Single shared exception instance signalling that no network connection is available.
 */
package com.core.stuffs.network

object NoNetworkException : RuntimeException("Not connected to the network")
