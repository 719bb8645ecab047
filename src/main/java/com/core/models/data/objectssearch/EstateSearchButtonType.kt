/*
 * Lists three estate search button kinds; no behaviour is attached here.
 */
package com.core.models.data.objectssearch

enum class EstateSearchButtonType {

    OLD,

    NEW_SINGLE,

    NEW_DOUBLE
}
