/*
 * Two platform selection modes; the mass-submitting state defaults to ALL_FREE.
 */
package com.mirarel.features.ads.masssubmitting

enum class PlatformsType {
    ALL_AVAILABLE, ALL_FREE
}
