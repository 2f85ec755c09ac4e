/*
 * Text field that moves focus to the view named by its nextFocusRightId once it holds exactly four
 * characters. The watcher is attached in init and finds that view through the hosting Activity.
 */
package com.dalratro.fainbox.home.ui.custom_view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

class RedeemEditTextView(context: Context, attributeSet: AttributeSet) : KeyboardEditText(context, attributeSet) {
    init {

        addTextChangedListener(AutoFocusWatcher(this, context))
    }

    // Moves focus to the next field once four characters have been entered
    class AutoFocusWatcher(private val editText: EditText, private val context: Context) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Focus moves only when the length is exactly 4 and the context is an Activity,
            // because findViewById is called on that Activity. A fifth character does not move
            // focus again.
            if (editText.text.length == 4 && context is Activity) {
                context.findViewById<TextView>(editText.nextFocusRightId).requestFocus()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
