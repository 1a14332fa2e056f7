/*
 * Callback through which an OrganizerReview the user wants reported is handed to the implementer.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.OrganizerReview

interface ReportListener {
  fun reportReview(item: OrganizerReview)
}
