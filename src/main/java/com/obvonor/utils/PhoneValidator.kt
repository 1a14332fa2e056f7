/*
 * Accepts a leading + or 00 followed by 6 to 14 digits, so "00123456" passes.
 */
package com.obvonor.utils

import com.obvonor.R
import java.util.regex.Pattern

class PhoneValidator : GenericValidator(Pattern.compile("^((\\+)|(00))[0-9]{6,14}\$"), R.string.profile_edit_window_labels_validations_phone_error)
