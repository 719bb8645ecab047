/*
 * Base type giving each close reason a numeric id and a title.
 */
package com.veltario.models.data.shows.close

abstract class CloseReason {

    abstract val id: Long

    abstract val title: String

}
