/*
 * Tracks whether the profile verification form is valid and sends the two server calls it needs.
 * The name, surname and phone validators feed their valid streams into nameSurnameValid and then
 * formValid. The hidden flags come from the stored user's verification preferences and drop fields
 * that are already verified from that check. The map lambdas read the flags each time they run, so
 * setting the flags after the mappings are built still takes effect.
 */
package com.obvonor.ui.home.profile.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import com.obvonor.utils.NameValidator
import com.obvonor.utils.PhoneValidator
import com.obvonor.utils.combineLatest
import java.util.Date

class VerifyProfileModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Milliseconds from now until the date returned by phoneSendCode; a date 60000 ms ahead gives
     * 60000.
     */
    var countDown: Long = 0

    var nameValidatorModel = NameValidator()
    var surnameValidatorModel = NameValidator()
    var phoneValidatorModel = PhoneValidator()

    private lateinit var nameSurnameValid: LiveData<Boolean>
    private lateinit var formValid: LiveData<Boolean>

    var isNameHidden: Boolean = false
    var isSurnameHidden: Boolean = false
    var isPhoneHidden: Boolean = false

    init {
        nameSurnameValid = Transformations.map(
            nameValidatorModel.valid.combineLatest(surnameValidatorModel.valid)
        ) {
            // With the name hidden and the surname shown, only the surname's validity counts; with
            // both hidden, the pair is always valid.
            when {
                isNameHidden && isSurnameHidden -> true
                isNameHidden -> it.second
                isSurnameHidden -> it.first
                else -> it.first && it.second
            }
        }

        formValid = Transformations.map(
            nameSurnameValid.combineLatest(phoneValidatorModel.valid)
        ) {
            if (isPhoneHidden) it.first else it.first && it.second
        }

        val user = userRepository.user_
        user?.preferences?.verification?.let { verification ->

            isNameHidden = (verification.full_name?.first_name?.length ?: 0) > 0
            isSurnameHidden = (verification.full_name?.last_name?.length ?: 0) > 0
            isPhoneHidden = verification.phone != null
        }
    }

    fun isFormValid() = formValid
    fun setFormValid(isFormValid: LiveData<Boolean>) {
        formValid = isFormValid
    }

    /**
     * Returns Success without a network call when both names are hidden; otherwise both validator
     * values must already hold text.
     */
    suspend fun verifyPersonalInfo(): Result<User> =
        if (isNameHidden && isSurnameHidden) Success()
        else userRepository.verifyPersonalInfo(
            nameValidatorModel.validatorValue.value!!,
            surnameValidatorModel.validatorValue.value!!,
        )

    /************************************************************* SEND PHONE CODE
     ***********************/

    fun phoneSendCode(): LiveData<Result<Date>> = liveData(timeoutInMs = 5000) {
        // Loading goes out first so observers can show progress before the request returns; the
        // block is cancelled if it is left unobserved for 5 seconds.
        emit(Loading)

        val result = userRepository.phoneSendCode(phoneValidatorModel.validatorValue.value!!)

        if (result is DataSuccess) {
            countDown = result.data.time - Date().time
        }

        emit(result)
    }

}
