package com.obvonor.repos

import com.obvonor.model.ListMulti

private const val TAG = "ConfigRepository"
private const val FILTER_LINE = "line"

/**
 * Returns null for a null list or null values; duplicate ids keep the last label.
 */
fun ListMulti?.listMultiLabelsMap(): Map<String, String>? = this?.values?.associate { it.id to it.label }
