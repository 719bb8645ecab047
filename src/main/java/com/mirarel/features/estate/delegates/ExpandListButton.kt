package com.mirarel.features.estate.delegates

// Data class to hold information about the "Expand List" button and the number of remaining items
data class ExpandListButton(val remainingCount: Int)
