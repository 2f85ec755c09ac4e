/*
 * Edit field for D-pad input whose first character is kept out of reach of the caret. Pressing
 * left deletes the character before the caret while more than one character remains, and is left
 * unhandled at exactly one. Center or enter hides the soft keyboard on key down and shows it again
 * on key up.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CountryCodeEditText extends EditText {
    public CountryCodeEditText(Context context) {
        super(context);
    }

    public CountryCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The delete is sent as a synthetic KEYCODE_DEL down event through an input connection
        // bound to this view, so backspace handling removes one character before the caret; e.g.
        // text of length 3 with the caret at 3 drops to length 2.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && event.getAction() == KeyEvent.ACTION_DOWN
                && getText().length() > 1) {
            BaseInputConnection mInputConnection = new BaseInputConnection(this, true);
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mInputConnection.sendKeyEvent(downEvent);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && event.getAction() == KeyEvent.ACTION_DOWN
                && getText().length() == 1) {
            // Returning false without calling super leaves the left press unconsumed at one
            // character, so that last character is not deleted.
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Whenever the caret lands at index 0 in non-empty text, it is pushed to index 1 instead,
        // and the superclass is not told of the index-0 selection.
        if (getText().length() > 0){
            if (selStart == 0 && selEnd == 0){
                setSelection(1);
            }else
                super.onSelectionChanged(selStart, selEnd);
        }else
            super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showKeyboard();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
