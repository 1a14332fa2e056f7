/*
 * Supplies the JSON string an enum constant is read and written as.
 */
package com.obvonor.network

interface EnumValueString {
    val value: String
}
