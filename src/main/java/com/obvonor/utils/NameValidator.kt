/*
 * Accepts 2 to 30 characters once newlines are removed, otherwise reporting textTooSmall.
 */
package com.obvonor.utils

import com.obvonor.R
import java.util.regex.Pattern

class NameValidator : GenericValidator(Pattern.compile(".{2,30}"), R.string.textTooSmall)
