package com.core.models.data.estate

import androidx.annotation.Keep
import com.core.models.mnemonics.estate.WarningLevel
import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON keep these initial values, because Gson builds the object through
 * its no-argument constructor.
 */
@Keep
class RealtorWindowViewResponse {
    @SerializedName("criteria_description_value")
    private var criteriaDescriptionValue: Int = 0

    @SerializedName("criteria_layouts_value")
    private var criteriaLayoutsValue: Int = 0

    @SerializedName("criteria_photos_max")
    private var criteriaPhotosMax: Int = 0

    @SerializedName("criteria_photos_min")
    private var criteriaPhotosMin: Int = 0

    @SerializedName("is_description_warning")
    private var isDescriptionWarning: String? = null

    @SerializedName("is_layouts_warning")
    private var isLayoutsWarning: String? = null

    @SerializedName("is_photos_warning")
    private var isPhotosWarning: String? = null

    @SerializedName("is_warnings")
    private var isWarnings: Int = 0

    @SerializedName("object_id")
    private var objectId: Long = 0

    /**
     * Each string flag goes through WarningLevel.get on its own, and the criteria integers pass
     * through unchanged.
     */
    fun toDomain(): RealtorWindow {
        val descriptionWarningLevel = WarningLevel.get(isDescriptionWarning)
        val layoutsWarningLevel = WarningLevel.get(isLayoutsWarning)
        val photosWarningLevel = WarningLevel.get(isPhotosWarning)

        return RealtorWindow(
            descriptionMinSymbols = criteriaDescriptionValue,
            descriptionWarningLevel = descriptionWarningLevel,
            layoutsMinCount = criteriaLayoutsValue,
            layoutsWarningLevel = layoutsWarningLevel,
            // minimum photo criterion is the critical count, maximum is the warning count
            photosCriticalCount = criteriaPhotosMin,
            photosWarningCount = criteriaPhotosMax,
            photosWarningLevel = photosWarningLevel
        )
    }

    /**
     * Returns the raw is_warnings value, or 0 when the JSON leaves it out.
     */
    fun isWarnings() = isWarnings
}
