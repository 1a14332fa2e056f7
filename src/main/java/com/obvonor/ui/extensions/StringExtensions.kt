/*
 * Text helpers that color an HTML tag by wrapping it in a font element, keep only digits, and
 * build a device label.
 */
package com.obvonor.ui.extensions

import android.os.Build

fun String.html(tag: String, color: String) = replace("<$tag>", """<font color="$color"><$tag>""")
    .replace("</$tag>", "</$tag></font>")

fun String.removeAllNonDigits(): String = filter { it.isDigit() }

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // A model already starting with the manufacturer is used alone, so the name is not doubled.
    return if (model.startsWith(manufacturer)) {
        model
    } else {
        "$manufacturer $model"
    }
}
