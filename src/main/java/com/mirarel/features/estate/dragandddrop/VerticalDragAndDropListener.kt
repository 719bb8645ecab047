package com.mirarel.features.estate.dragandddrop

interface VerticalDragAndDropListener {

    /**
     * Called once a drag ends, with the rows in their new order.
     */
    fun onSubmit(items: List<Any>)
}
