/*
 * Text field for d-pad input that turns a left press into a backspace, moves the cursor with up
 * and down, and asks for the soft keyboard on center or enter. Center and enter are consumed in
 * both onKeyDown and onKeyUp, so showKeyboard runs on each phase and the parent never handles
 * those keys.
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
public class KeyboardEditText extends EditText {
    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Deleting needs a key-down and some text; with an empty field, left goes to the parent,
        // letting focus move away.
        if((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (event.getAction() == KeyEvent.ACTION_DOWN) && (getText().length() > 0))
        {
            // The connection, built with fullEditor true, feeds the delete event into this view's
            // own text.
            InputConnection connection = new BaseInputConnection(this, true);
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return true;
        }

        // The cursor jumps to the end or the start, yet the key still reaches the parent below and
        // may move focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
            if (getText().length() > 0){
                setSelection(getText().length());
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP){
            setSelection(0);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showKeyboard();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showKeyboard();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, 2);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
