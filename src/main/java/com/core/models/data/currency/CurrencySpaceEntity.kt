package com.core.models.data.currency

import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class CurrencySpaceEntity(
    @Id var id: CurrencyId = 0,
    val numberCode: Int = 0,
    val stringCode: String = String.empty(),
    val name: String = String.empty(),
    val symbol: String? = String.empty(),
    val digitValue: Float? = null,
) {
    fun toDomain() = CurrencySpace(
        id = id,
        numberCode = numberCode,
        stringCode = stringCode,
        name = name,
        symbol = symbol,
        digitValue = digitValue.orZero(),
    )
}
