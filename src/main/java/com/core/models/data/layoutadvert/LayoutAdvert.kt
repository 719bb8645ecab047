/*
 * Holds an advert layout URL and a flag for whether it came from generic layouts, with equality
 * and hashing based on both fields.
 */
package com.core.models.data.layoutadvert

class LayoutAdvert {

    /**
     * The url must be assigned before equals, hashCode or toString run, because reading an unset
     * lateinit property throws.
     */
    lateinit var url: String

    var isFromGenericLayouts: Boolean = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutAdvert) return false

        if (url != other.url) return false
        if (isFromGenericLayouts != other.isFromGenericLayouts) return false

        return true
    }


    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (if (isFromGenericLayouts) 1 else 0)
        return result
    }


    override fun toString(): String = "LayoutAdvert(url=$url, isFromGenericLayouts=$isFromGenericLayouts)"

}
