package com.veltario.filter.business

/**
 * A sort choice of the old object search; toRequestOrder gives the order string the server takes.
 */
interface SortingOptions {

    fun toRequestOrder(): String
}
