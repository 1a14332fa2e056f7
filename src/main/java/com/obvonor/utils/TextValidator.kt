/*
 * Accepts 10 to 3000 characters once newlines are removed, otherwise reporting textTooSmall.
 */
package com.obvonor.utils

import com.obvonor.R
import java.util.regex.Pattern

class TextValidator : GenericValidator(Pattern.compile(".{10,3000}"), R.string.textTooSmall)
