/*
 * Receives the expand button's position and a request to order main photos.
 */
package com.mirarel.features.estate.delegates

interface OnExpandListListener {

    fun onExpandClicked(position: Int)
    fun onOrderMainPhotosClicked()
}
