/*
 * Observer function that copies only DataSuccess results into the target MediatorLiveData; other
 * results and null leave its value untouched.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.MediatorLiveData
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result

class SuccessFilterObserver(
    private val target: MediatorLiveData<Result<*>>
) : (Result<*>?) -> Unit {

    override fun invoke(result: Result<*>?) {
        if (result is DataSuccess) {
            target.value = result
        }
    }
}
