package com.veltario.uikit.banner

/***
 * Перечисление с типом аватара для баннера
 *
 * [DARK] - темный (по умолчанию)
 * [LIGHT] - светлый
 *
 */
enum class BannerAvatarStyle(val id: Int) {
	DARK(0), LIGHT(1);

	companion object {
		/**
		 * Any id without a matching entry, such as 5, falls back to DARK.
		 */
		fun getById(id: Int): BannerAvatarStyle =
			values().firstOrNull { it.id == id } ?: DARK
	}
}
