package com.mirarel.data

/**
 * Holds the string values read from one JSON field as a list.
 */
class RiesField(val value: List<String>)
