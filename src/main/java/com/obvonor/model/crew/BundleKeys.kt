/*
 * Shared string keys. Code that stores a value and code that reads it back must use the same
 * constant. Changing a string value here means anything already stored under the old string can no
 * longer be found.
 */
package com.obvonor.model.crew

const val MAINTENANCEMODE: String = "maintenanceMode"
const val STATE_CHANGE: String = "stateChange"
const val EVENT_TYPE: String = "eventType"
const val SWITCH_ACCOUNT_CONFLICT_KEY: String = "conflictUser"
const val WEBVIEW_TITLE_KEY: String = "webViewTitleKey"
const val WEBVIEW_URI_KEY: String = "webViewUriKey"
const val VIEW_TITLE: String = "view_title"
const val CHANNEL_URL: String = "channel_id"
const val CHAT_ONE_TO_ONE_CHANNEL_URL: String = "one_to_one_chat_id"
const val CHAT_BROADCAST_CHANNEL_URL: String = "broadcast_chat_id"
const val CREW_JOINED_KEY: String = "crewJoined"
const val CREW_JOIN_INTENT: String = "crewJoinedIntent"
/**
 * Every use of this constant raises a deprecation warning, but its value still has to match
 * wherever data is stored under crewId.
 */
@Deprecated(message = "use safeargs") const val CREW_ID_KEY: String = "crewId"
const val CODE_KEY: String = "code"
const val USER_KEY: String = "user"
const val EVENT_ID: String = "event_id"

/**
 * The notification detail keys share one prefix, so each name stays distinct from the other keys
 * above.
 */
const val NOTIFICATION_DETAILS: String = "notification_details"
const val NOTIFICATION_DETAILS_ID: String = "notification_details_id"
const val NOTIFICATION_DETAILS_SUBTITLE: String = "notification_details_subtitle"
const val NOTIFICATION_DETAILS_IMAGE: String = "notification_details_image"
const val NOTIFICATION_DETAILS_TITLE: String = "notification_details_title"
const val NOTIFICATION_DETAILS_VIDEO_URL: String = "notification_details_video_url"
const val PHONE_KEY: String = "phone"
