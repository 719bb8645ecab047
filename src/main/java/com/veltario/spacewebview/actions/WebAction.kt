/*
 * Lets known action enums and unknown keys share one string key.
 */
package com.veltario.spacewebview.actions

interface WebAction {
    val key: String
}
