package com.veltario.objectsuiries.estate

import com.core.models.data.estate.ObjectImage
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.card.`object`.ObjectRecommendationType
import com.veltario.objectsuiries.EstateActiveType

/**
 * [cityId]     id города, в котором находится объект
 * [soldPrice]  цена, за которую объект был продан, если отличается от цены объекта
 * [dropPrice]  цена объекта с учетом понижения
 * [bottomButtonText] - текст под кнопкой. Если null - не отображать
 * [isShowRuralMortgage] отобразить текст о сельской ипотеке
 */
data class EstatePreviewUi(
    override val id: Long,
    override val price: String,
    override val address: String,
    override val photos: List<ObjectImage>,
    override val description: String,
    override val cityId: Long,
    val soldPrice: String?,
    val dropPrice: String?,
    val detailedDescription: String?,
    val metroStations: List<EstateMetroStation>?,
    val isSelectObject: Boolean = false,
    val bottomButtonText: String? = null,
    val isShowRuralMortgage: Boolean,
    val isShowSelection: Boolean = true,
    /**
     * Текст рекомендации для показа в карточке. Если null или пуст и [hasRisk] == false - блок рекомендации
     * не отображается. Если не пуст - блок отображается при [hasRisk] == false.
     * */
    private val recommendations: String? = null,
    /**
     * Наличие важного риска - тогда секция отображается особым образом
     */
    private val hasRisk: Boolean = false,
    /**
     * Тип активности объекта
     */
    val estateActiveType: EstateActiveType = EstateActiveType.Active,
    /**
     * Айдишник заявки (не заявки на показ)
     */
    val ticketId: Long? = null,
    /**
     * Список айдишников для отображения фоток со статусом ShowOnSitePhoto
     */
    val showOnSitePhotosIds: List<Int>? = null,
    /**
     * Дополнительное описание объекта
     */
    val estateDescription: String? = null,
) : EstateObjectPreviewRies() {

    /**
     * Computed once at construction from the two private fields. As a body property it is left out
     * of equals, hashCode, toString and componentN, but copy recomputes it from the new values.
     */
    val recommendationType: ObjectRecommendationType? = when {
        // Checked first, so a risk gives Risk even when recommendation text is present, null or
        // empty.
        hasRisk -> ObjectRecommendationType.Risk
        // Reached only without a risk. Otherwise the result is null, and the recommendation block
        // is not shown.
        recommendations.isNotNullOrEmpty() -> ObjectRecommendationType.Usual
        else -> null
    }
}
