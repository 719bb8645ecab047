/*
 * ArrayList limited to non-null elements; both overrides only delegate to ArrayList.
 */
package com.core.stuffs.network

class DataList<T : Any> : ArrayList<T>() {
    override fun removeAt(index: Int): T = super.removeAt(index)
    override val size: Int
        get() = super.size
}
