package com.obvonor.ui.home.menu

import java.util.Locale

fun becomeHostUrl() : String {
    // Any language other than Italian or Spanish falls back to the generic form.
    return when (Locale.getDefault().language) {
        "it" -> "https://forms.example/to/become-host-it"

        "es" -> "https://forms.example/to/become-host-es"

        else -> "https://forms.example/to/become-host"
    }
}

fun tOsUrl() : String {
    // Every branch returns the same page, so the locale does not change the result.
    return when (Locale.getDefault().language) {
        "it" -> "https://blog.example/host-terms/"

        "es" -> "https://blog.example/host-terms/"

        else -> "https://blog.example/host-terms/"
    }
}

fun privacyUrl() : String {
    return "https://blog.example/privacy-policy/"
}
