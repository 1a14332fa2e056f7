/*
 * Carries a replaceable callback that receives the coupon code chosen in the sheet.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.ViewModel

class CouponBottomSheetViewModel : ViewModel() {

    var couponSelected: (String) -> Unit = {

    }

}
