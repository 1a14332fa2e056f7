package com.obvonor.ui.home.home.event.reschedule

/**
 * Its value equals the constant's own name, so one string identifies the request.
 */
const val RESCHEDULE_EVENT_REQUEST_CODE = "RESCHEDULE_EVENT_REQUEST_CODE"
