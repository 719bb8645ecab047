/*
 * Thrown when a back-to command finds no matching entry in the back stack.
 */
package com.veltario.client.smartnavigation.android.fragment

class NoFragmentException(private val tag: String):
    RuntimeException("No fragment with name $tag found in back stack")
