/*
 * Checks that billing data has all six required fields non-empty.
 */
package com.obvonor.model

/**
 * A null receiver or a null address makes a check fail, so the result is false.
 */
fun MangopayBillingData?.isValid() =
            !this?.firstName.isNullOrEmpty()
                    && !this?.lastName.isNullOrEmpty()
                    && !this?.address?.line1.isNullOrEmpty()
                    && !this?.address?.city.isNullOrEmpty()
                    && !this?.address?.postalCode.isNullOrEmpty()
                    && !this?.address?.country.isNullOrEmpty()
