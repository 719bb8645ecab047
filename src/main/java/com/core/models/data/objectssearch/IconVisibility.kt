/*
 * Sealed icon visibility state, with a Visible case declared inside it.
 */
package com.core.models.data.objectssearch

sealed class IconVisibility {

    object Visible : IconVisibility()

}
