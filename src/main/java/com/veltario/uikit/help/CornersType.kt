package com.veltario.uikit.help

enum class CornersType(val id: Int) {
	NONE(0), // нет закугруглений
	TOP(1), // верхние углы
	BOTTOM(2), // нижние углы
	ALL(3); // все углы

	companion object {
		/**
		 * Unknown ids fall back to NONE instead of throwing.
		 */
		fun getById(id: Int): CornersType = values().firstOrNull { it.id == id } ?: NONE
	}
}
