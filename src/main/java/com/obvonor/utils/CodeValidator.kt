/*
 * Matches exactly five ASCII digits, with the phone validation message.
 */
package com.obvonor.utils

import com.obvonor.R

import java.util.regex.Pattern

class CodeValidator : GenericValidator(
    pattern = Pattern.compile(
        "^[0-9]{5}\$",
    ),
    errorRes = R.string.profile_edit_window_labels_validations_phone_error,
)
