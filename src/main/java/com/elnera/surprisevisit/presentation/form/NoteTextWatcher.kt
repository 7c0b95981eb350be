/*
 * Keeps a note bottom sheet's counter and save button in step with its text. After every change it
 * shows the length out of 200 and enables saving only when the note has at least one character.
 */
package com.elnera.surprisevisit.presentation.form

import android.text.Editable
import android.text.TextWatcher
import com.elnera.surprisevisit.databinding.BottomSheetNoteFormBinding
import com.elnera.surprisevisit.helper.disableButton
import com.elnera.surprisevisit.helper.enableButton
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NoteTextWatcher(private val binding: BottomSheetNoteFormBinding) : TextWatcher {

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		with(binding) {
			val textLength = s.toString().length
			// The label only displays the limit; nothing here stops input beyond 200 characters.
			noteLabel.text = "$textLength/200"
			if (textLength > 0) {
				btnSave.enableButton()
			} else {
				btnSave.disableButton()
			}
		}
	}
}
