/*
 * Holds a set of optional settings: a title, object and estate class lists, search parameters and
 * a recommendations count. Three more properties are private, and inside this class they are used
 * only by equals, hashCode and toString.
 */
package com.veltario.filter.filteradapter.elements

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass

/**
 * Only title and autoCompleteNumberDigits lack defaults, and both are nullable. Options(null,
 * null) therefore yields an instance with every other default, including the five-entry class
 * lists from the two filter element companions.
 */
class Options(
    val title: String?,
    private val autoCompleteNumberDigits: Int?,
    val objectClasses: List<ObjectClass> = ClassTypeFilterElement.DEFAULT_CLASS_LIST,
    val estateClasses: List<EstateClass> = EstateClassTypeFilterElement.DEFAULT_CLASS_LIST,
    private val secondAddressTitleTemplate: Boolean = false,
    private val hideSelectArea: Boolean = false,
    val searchParams: String? = null,
    val recommendationsCount: Int? = null
) {

    override fun toString(): String {
        return "Options(" +
                "title=$title, " +
                "autoCompleteNumberDigits=$autoCompleteNumberDigits, " +
                "objectClasses=$objectClasses, " +
                "estateClasses=$estateClasses, " +
                "secondAddressTitleTemplate=$secondAddressTitleTemplate, " +
                "hideSelectArea=$hideSelectArea, " +
                "searchParams=$searchParams, " +
                "recommendationsCount=$recommendationsCount)"
    }

    override fun hashCode(): Int {
        // Starts from the title, which contributes 0 when null, then folds in each further
        // property in declaration order, multiplying the running result by 31 each time.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (autoCompleteNumberDigits?.hashCode() ?: 0)
        result = 31 * result + objectClasses.hashCode()
        result = 31 * result + estateClasses.hashCode()
        // Flags add 1 or 0. With everything else equal, turning both flags on shifts the final
        // hash by 31^3 + 31^2 = 30752, because three and then two more multiplications by 31
        // follow them.
        result = 31 * result + (if (secondAddressTitleTemplate) 1 else 0)
        result = 31 * result + (if (hideSelectArea) 1 else 0)
        result = 31 * result + (searchParams?.hashCode() ?: 0)
        result = 31 * result + (recommendationsCount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (title != other.title) return false
        if (autoCompleteNumberDigits != other.autoCompleteNumberDigits) return false
        if (objectClasses != other.objectClasses) return false
        if (estateClasses != other.estateClasses) return false
        if (secondAddressTitleTemplate != other.secondAddressTitleTemplate) return false
        if (hideSelectArea != other.hideSelectArea) return false
        if (searchParams != other.searchParams) return false
        if (recommendationsCount != other.recommendationsCount) return false

        return true
    }
}
