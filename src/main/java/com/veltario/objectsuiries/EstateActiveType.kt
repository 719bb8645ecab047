/*
 * Tells an active estate apart from an inactive one that carries an overlay title and subtitle.
 */
package com.veltario.objectsuiries

sealed class EstateActiveType {

    object Active : EstateActiveType()
    class Inactive(val title: String, val subtitle: String) : EstateActiveType()
}
