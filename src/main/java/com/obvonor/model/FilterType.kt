package com.obvonor.model

/**
 * value is the hyphenated wire form, e.g. listSingle maps to list-single.
 */
enum class FilterType(val value: String) {
    listSingle("list-single"),
    listMulti("list-multi"),
    date("date"),
    quickAction("quick-action"),
    proximity("proximity"),
    crew("crew"),
    host("host"),
    location("location")
}
