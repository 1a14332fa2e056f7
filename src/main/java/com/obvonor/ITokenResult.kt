/*
 * Declares a callback that hands back a push token or an error.
 */
package com.obvonor

import com.sendbird.android.SendBirdException

public interface ITokenResult {

    fun onPushTokenReceived(pushToken: String?, e: SendBirdException?)

}
