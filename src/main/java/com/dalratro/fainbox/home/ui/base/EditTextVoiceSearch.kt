/*
 * Adds speech input to an activity: a media-record key press while a KeyboardEditText has focus
 * launches the system speech recognizer, and the first result is inserted at the cursor of that
 * field's active_edit_text. voiceInputActive is set on launch and cleared in onActivityResult, so
 * only one recognition request is open at a time.
 */
package com.dalratro.fainbox.home.ui.base

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.View
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText
import com.dalratro.fainbox.home.util.Logger
import java.util.Locale

open class EditTextVoiceSearch : BaseActivity() {

    private var voiceInputActive: Boolean = false
    /**
     * Request code matched in onActivityResult to tell the speech result apart from other activity
     * results.
     */
    private val speechRequestCode = 1234

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_MEDIA_RECORD && event.action == KeyEvent.ACTION_DOWN) {
            Logger.logVerbose("KEYCODE_MEDIA_RECORD")
            // Starts only when the focused KeyboardEditText is an active_edit_text, since the result
            // is inserted there (the other field of an EditTextWithTwoHints has its own keyboard).
            if (!voiceInputActive && currentFocus?.findViewById<View>(R.id.active_edit_text) is KeyboardEditText) {
                voiceInputActive = true
                startVoiceRecognition()
            }
        }
        // The key is passed on in every case, so other handlers still see the record key.
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var text: String? = null

        if (requestCode == speechRequestCode) {
            // Cleared for any outcome, including cancel, so the next key press can start
            // recognition again.
            voiceInputActive = false
        }
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val results = intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first entry of the recognizer's result list is used.
            text = results!![0].toString()
            if (currentFocus is KeyboardEditText) {
                currentFocus!!.findViewById<KeyboardEditText>(R.id.active_edit_text).text.insert(currentFocus!!.findViewById<KeyboardEditText>(R.id.active_edit_text).selectionStart, text)
            }
        }
    }

    fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Locale.CHINESE.toString() gives the language code zh.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.CHINESE.toString())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_string))
        startActivityForResult(intent, speechRequestCode)
    }
}
