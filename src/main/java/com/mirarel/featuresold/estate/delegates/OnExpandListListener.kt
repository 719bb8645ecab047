/*
 * Receives the list position of a tapped expand button.
 */
package com.mirarel.featuresold.estate.delegates

interface OnExpandListListener {
    fun onExpandClicked(position: Int)
}
