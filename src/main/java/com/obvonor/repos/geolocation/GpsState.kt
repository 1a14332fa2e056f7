package com.obvonor.repos.geolocation

/**
 * Whether the device position can be read: permission granted, location services off, or no
 * permission.
 */
enum class GpsState { Granted, Disabled, NotGranted }
