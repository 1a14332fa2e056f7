/*
 * Asks the user in a bottom sheet to confirm an age derived from a birth date; confirming runs the
 * supplied callback and closes the sheet, while cancelling only closes it.
 */
package com.obvonor.ui.auth

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetAgeConfirmationBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Both values arrive through the constructor; with the defaults the birth date is now, so the
 * shown age is zero and confirming only closes the sheet.
 */
class AgeConfirmationBottomsheet(
    private val birthDate: Date = Date(),
    private val onConfirm: () -> Unit = {}
) : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetAgeConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its birth date and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAgeConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val today = LocalDate.now()
        val birthDay = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Counts whole years only, in the device's time zone, so a birthday still a day away
        // yields one year fewer.
        val years = ChronoUnit.YEARS.between(birthDay, today)

        binding.title.text =
            getString(R.string.signup_traditional_age_confirmation_dialog_title, years)

        // ORing keeps the existing paint flags and adds the underline.
        binding.cancel.paintFlags = binding.cancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.confirm.setOnClickListener {
            // The callback runs before the sheet is dismissed.
            onConfirm.invoke()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
