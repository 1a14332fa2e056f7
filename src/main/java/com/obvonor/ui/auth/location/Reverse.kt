/*
 * A location request holding coordinates, built directly or from an Android Location.
 */
package com.obvonor.ui.auth.location

import android.location.Location

data class Reverse(
  val latitude: Double,
  val longitude: Double,
) : LocationRequest() {
  constructor(location: Location) : this(location.latitude, location.longitude)
}
