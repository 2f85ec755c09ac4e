/*
 * Text field for d-pad input that turns a left press into a backspace, moves the cursor with up
 * and down, and hides the soft keyboard on center or enter. Both onKeyDown and onKeyUp consume
 * center and enter and call hideKeyboard, so the parent never sees either phase of those keys.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class HideKeyboardEditText extends EditText {

    public HideKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a key-down with non-empty text deletes; with empty text, left reaches the parent,
        // so focus can leave the field.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (getText().length() > 0)) {
            // A BaseInputConnection built with fullEditor true delivers the delete key event to
            // this view as if it had been typed.
            InputConnection connection = new BaseInputConnection(this, true);
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return true;
        }

        // Up and down only move the cursor, to the end or to index 0, and then still fall through
        // to the parent's handling below.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (getText().length() > 0) {
                setSelection(getText().length());
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            setSelection(0);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
