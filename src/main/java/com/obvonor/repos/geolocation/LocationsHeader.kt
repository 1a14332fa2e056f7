/*
 * Singleton response item whose description is always the fixed label HeaderElement.
 */
package com.obvonor.repos.geolocation

object LocationsHeader : GoogleResponseItem() {
    override val description: String
        get() = "HeaderElement"

}
