package com.dorroro.profile.core.data.balance

//Бонусы
class Balance(
    val bills: List<Bill>?,
    val percents: Charge?
)
