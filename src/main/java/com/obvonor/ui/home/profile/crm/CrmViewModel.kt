/*
 * Holds a support-ticket form in which a subject and a message are checked by two validators. The
 * results of both checks are combined into one form-validity flag. When sendRequest is called, it
 * reads the current validator values, builds a ticket that includes device details, and emits
 * first a loading state and then the repository's result.
 */
package com.obvonor.ui.home.profile.crm

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.obvonor.R
import com.obvonor.model.CreateNewTicket
import com.obvonor.model.TicketDevice
import com.obvonor.model.TicketType
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.CrmRepository
import com.obvonor.utils.GenericValidator

import java.util.regex.Pattern

import com.obvonor.utils.combineLatest

class CrmViewModel(
    private val crmRepository: CrmRepository,
    val type: TicketType,
    var title: String? = null,
    var additionalInfo: String? = null
): ViewModel() {
    /**
     * The subject is checked against a pattern of 1 to 100 characters. Because `.` does not match
     * line terminators, a line break in the subject fails this pattern.
     */
    val titleValidator = GenericValidator(
        Pattern.compile(".{1,100}"),
        R.string.textTooSmall
    ).apply {
        // The field is seeded with the title passed to the constructor. A null title becomes an
        // empty string, which fails the 1-character minimum.
        this.validatorValue.postValue(
            this@CrmViewModel.title ?: ""
        )
    }

    /**
     * The message must be between 10 and 1500 characters, and it starts out empty, so the form
     * begins in an invalid state.
     */
    val messageValidator = GenericValidator(
        Pattern.compile(".{10,1500}"),
        R.string.textTooSmall
    ).apply {
        this.validatorValue.postValue("")
    }

    /**
     * The flag is true only when the latest values from both validators are true.
     */
    var isFormValid: LiveData<Boolean> = titleValidator.valid
        .combineLatest(messageValidator.valid)
        .map { it.first && it.second }

    /**
     * The 5000 ms timeout cancels the block if no observer remains active for that long.
     */
    fun sendRequest(): LiveData<Result<Unit>> = liveData(timeoutInMs = 5_000L) {
        emit(Loading)
        val ticket = CreateNewTicket(
            subject = titleValidator.validatorValue.value!!,
            message = messageValidator.validatorValue.value!!.let { message ->
                message + " " + (additionalInfo ?: "")
            },
            type = type,
            device = TicketDevice(
                Build.BRAND + " " + Build.MODEL,
                Build.VERSION.RELEASE
            )
        )
        emit(crmRepository.sendTicket(ticket))
    }
}
