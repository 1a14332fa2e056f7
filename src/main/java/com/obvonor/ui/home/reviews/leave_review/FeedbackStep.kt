/*
 * Marker type for the feedback review step, implementing ReviewStep without members.
 */
package com.obvonor.ui.home.reviews.leave_review

import com.obvonor.model.ReviewStep

internal class FeedbackStep : ReviewStep
