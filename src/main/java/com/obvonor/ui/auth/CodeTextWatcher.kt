/*
 * Watches one box of a multi-box code entry, moving focus between neighbouring boxes, clearing the
 * shown error and handing the new text to a callback after every edit.
 */
package com.obvonor.ui.auth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.obvonor.databinding.FragmentSendCodeBinding

internal class CodeTextWatcher(
	val prevChar: EditText? = null,
	val nextChar: EditText? = null,
	val dataBinding: FragmentSendCodeBinding? = null,
	val afterTextChangedCallback: (s: String) -> Unit,
) : TextWatcher {
	override fun beforeTextChanged(
		sequence: CharSequence?,
		start: Int,
		count: Int,
		after: Int
	) {
	}

	override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		val text = s.toString()
		// Lengths above one move focus nowhere; a null neighbour marks the first or last box.
		if (text.length == 1) nextChar?.requestFocus()
		else if (text.isEmpty()) prevChar?.requestFocus()
		dataBinding?.error = null

		afterTextChangedCallback(text)
	}
}
