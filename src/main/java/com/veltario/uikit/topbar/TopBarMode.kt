/*
 * Top bar modes keyed by integer id; unknown ids fall back to CASUAL.
 */
package com.veltario.uikit.topbar

enum class TopBarMode(val id: Int){
    CASUAL(0),
    SEARCH(1);

    companion object {
       fun getById(id: Int): TopBarMode = values().firstOrNull { it.id == id } ?: CASUAL
    }
}
