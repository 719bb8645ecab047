package com.veltario.basemvp

/**
 * Implemented by screens that may handle back before the outer navigator.
 */
interface BackButtonListener {
    /**
     * позволяет определить нужно ли обрабатывать
     * outer navigator
     *
     * @return<code></code>true если
     * < p>onBackPressed не нужно обрабатывать предка
     * @return<code></code>false если
     * < p>onBackPressed обрабатывается тут, начиная с предка
     */
    fun onBackPressed(): Boolean
}
