/*
 * Wraps two alternative edit fields, a third field used only to display a hint, and optionally an
 * on-screen email keyboard pinned to the bottom of the screen that edits the second field. An
 * inputType of 0 shows the first field and any other value shows the second; getText, setText and
 * the styling in onFinishInflate all route to the visible one. The hint field is visible only
 * while either active field has focus, and it shows the original hint only while the typed text is
 * empty. While the keyboard is shown, a 500 ms loop keeps re-applying the caret.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.util.Logger;

public class EditTextWithTwoHints extends RelativeLayout {
    /**
     * editText is the field the on-screen keyboard edits, firstEditText is the one used when
     * inputType is 0, and hintEditText is only given a hint, a size and a visibility here.
     */
    EditText editText, firstEditText, hintEditText;
    Context context;
    /**
     * The hint read from the hint field after inflation, restored whenever the active field
     * becomes empty.
     */
    CharSequence originalHint = "";
    int backgroundRes = 0;
    float textSize = 20;
    int textColor = Color.BLACK;
    int maxLength = 0;
    int hintRes = 0;
    int inputType = 0; //0 uses the first field, other values the second one; 2 also adds the on-screen email keyboard
    View contentView, keyboardView;
    private ViewDataBinding keyboardBinding;
    private TextWatcher hintWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shared by both active fields; e.g. typing the first character clears the hint field,
            // and deleting the last one brings originalHint back.
            hintEditText.setHint(s.length() == 0 ? originalHint : "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Both active fields share this listener, so the hint field follows whichever of them
            // just gained or lost focus.
            if (hasFocus)
                hintEditText.setVisibility(View.VISIBLE);
            else
                hintEditText.setVisibility(View.GONE);
        }
    };

    /**
     * Only the two-argument constructor below inflates the layout and fills the child fields that
     * every other method here reads; this one and the three- and four-argument ones only call
     * super.
     */
    public EditTextWithTwoHints(Context context) {
        super(context);
    }

    public EditTextWithTwoHints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are read by styleable index, each with a default: background resource 0, text
        // size 20, black text, no length limit, no hint, inputType 0 and no voice icon.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);

        backgroundRes = array.getResourceId(0, 0);
        textSize = array.getFloat(7, 20);
        textColor = array.getColor(6, Color.BLACK);
        maxLength = array.getInt(3, 0);

        hintRes = array.getResourceId(1, 0);
        inputType = array.getInt(2, 0);
        boolean hasVoiceIcon = array.getBoolean(5, false);
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.two_hints_edit_text, this);
        firstEditText = findViewById(R.id.active_edit_text);
        editText = findViewById(R.id.active_edit_text_hide_keyboard);
        hintEditText = findViewById(R.id.non_active_edit_text);
        originalHint = hintEditText.getHint();

        firstEditText.addTextChangedListener(hintWatcher);
        editText.addTextChangedListener(hintWatcher);

        firstEditText.setOnFocusChangeListener(focusListener);
        editText.setOnFocusChangeListener(focusListener);

        // The voice icon goes on the left of the first field, so it appears only when that field
        // is the one shown.
        if (inputType == 0 && hasVoiceIcon){
            firstEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_voice, 0, 0, 0);
        }
    }

    public EditTextWithTwoHints(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextWithTwoHints(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hintEditText.setTextSize(textSize);

        // Background, size, color and hint go only to the visible field; the hidden one keeps its
        // layout values.
        if (inputType == 0) {
            firstEditText.setVisibility(VISIBLE);
            editText.setVisibility(GONE);

            firstEditText.setBackgroundResource(backgroundRes);
            firstEditText.setTextSize(textSize);
            firstEditText.setTextColor(textColor);
            if (hintRes != 0)
                firstEditText.setHint(hintRes);
        }
        else {
            firstEditText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);

            editText.setBackgroundResource(backgroundRes);
            editText.setTextSize(textSize);
            editText.setTextColor(textColor);
            if (hintRes != 0)
                editText.setHint(hintRes);
        }

        // The length limit goes on both fields regardless of inputType; a value of 0 or less adds
        // no filter.
        if (maxLength > 0) {
            firstEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });

            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)});
        }
    }

    public Editable getText() {
        if (inputType == 0) {
            return firstEditText.getText();
        }
        else {
            return editText.getText();
        }
    }

    public void setText(String text) {
        if (inputType == 0) {
            firstEditText.setText(text);
        }
        else {
            editText.setText(text);
        }
    }

    public void setHint(int stringRes) {
        hintRes = stringRes;
        firstEditText.setHint(hintRes);
        editText.setHint(hintRes);
    }

    //adds the hidden on-screen email keyboard to the activity's content view when inputType is 2
    public void attachKeyboard(Activity rootActivity) {
        Logger.logVerbose("inputType" + inputType);
        // Only inputType 2 builds the keyboard; for other values keyboardView stays null, so
        // showKeyboard, hideKeyboard and onKeyClick need this call with inputType 2 first.
        if (inputType == 2) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            keyboardView = inflater.inflate(R.layout.keyboard_email, null);
            keyboardView.setVisibility(GONE);
            keyboardBinding = DataBindingUtil.bind(keyboardView);
            keyboardBinding.setVariable(BR.editText, this);

            contentView = rootActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            Logger.logVerbose("rootView start");
            if (contentView instanceof ViewGroup){
                Logger.logVerbose("rootView");
                // A full-screen RelativeLayout is added over the activity content, and the
                // keyboard is pinned to its bottom at wrap-content height.
                RelativeLayout parentView = new RelativeLayout(context);
                LayoutParams parentParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                LayoutParams layoutParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // MATCH_PARENT equals -1, the same value as RelativeLayout.TRUE, so this turns the
                // bottom-alignment rule on.
                layoutParam.addRule(ALIGN_PARENT_BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
                parentView.addView(keyboardView, 0, layoutParam);

                ((ViewGroup) contentView).addView(parentView, parentParam);
            }

            ((EmailKeyboardConstraintLayout)keyboardView).setOnPressBackListener(this::handleKey);
        }
    }

    /**
     * Runs before the keyboard's normal dispatch. On key down, digit keys 0 to 9 insert their
     * digit at the caret and back hides the keyboard, and these are all consumed; every other key,
     * and every key-up event, returns false so normal dispatch continues.
     */
    private boolean handleKey(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                    editText.getText().insert(editText.getSelectionStart(), "0");
                    return true;
                case KeyEvent.KEYCODE_1:
                    editText.getText().insert(editText.getSelectionStart(), "1");
                    return true;
                case KeyEvent.KEYCODE_2:
                    editText.getText().insert(editText.getSelectionStart(), "2");
                    return true;
                case KeyEvent.KEYCODE_3:
                    editText.getText().insert(editText.getSelectionStart(), "3");
                    return true;
                case KeyEvent.KEYCODE_4:
                    editText.getText().insert(editText.getSelectionStart(), "4");
                    return true;
                case KeyEvent.KEYCODE_5:
                    editText.getText().insert(editText.getSelectionStart(), "5");
                    return true;
                case KeyEvent.KEYCODE_6:
                    editText.getText().insert(editText.getSelectionStart(), "6");
                    return true;
                case KeyEvent.KEYCODE_7:
                    editText.getText().insert(editText.getSelectionStart(), "7");
                    return true;
                case KeyEvent.KEYCODE_8:
                    editText.getText().insert(editText.getSelectionStart(), "8");
                    return true;
                case KeyEvent.KEYCODE_9:
                    editText.getText().insert(editText.getSelectionStart(), "9");
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    hideKeyboard();
                    return true;
            }

            return false;
        }
        return false;
    }

    /**
     * Does nothing unless the keyboard is shown. Re-setting the text to itself can move the caret,
     * so the saved start is put back. It then schedules resetCursor after 500 ms, which calls back
     * here, forming a loop that ends once keyboardShown is false or the view is detached.
     */
    private void restoreCursor() {
        if (keyboardShown) {
            int start = editText.getSelectionStart();
            editText.setText(editText.getText());
            editText.setPressed(true);
            editText.setSelection(start);
            cursorHandler.removeCallbacks(cursorRunnable);
            cursorHandler.postDelayed(cursorRunnable, 500);
        }
    }

    private void resetCursor() {
        restoreCursor();
    }

    /**
     * Restarts the caret loop after reattachment if the keyboard is still marked as shown, since
     * onDetachedFromWindow cancels it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (keyboardShown) {
            restoreCursor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cursorHandler.removeCallbacks(cursorRunnable);
        super.onDetachedFromWindow();
    }

    boolean keyboardShown = false;
    private final Handler cursorHandler = new Handler();
    private final Runnable cursorRunnable = this::resetCursor;

    /**
     * Handles keyboard button taps by id. Close and enter keys hide the keyboard, abc and 123 swap
     * the letter and number panels, arrows move the caret, delete removes the character before the
     * caret, space inserts a space, and any other Button inserts its own text at the caret.
     */
    public void onKeyClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.enter:
            case R.id.eng_enter:
            case R.id.eng_close:
                hideKeyboard();
                return;
            case R.id.txt_abc:
                keyboardView.findViewById(R.id.eng_keyboard).setVisibility(VISIBLE);
                keyboardView.findViewById(R.id.number_keyboard).setVisibility(GONE);
                keyboardView.requestFocus();
                break;
            case R.id.txt_eng_123:
                keyboardView.findViewById(R.id.eng_keyboard).setVisibility(GONE);
                keyboardView.findViewById(R.id.number_keyboard).setVisibility(VISIBLE);
                keyboardView.requestFocus();
                break;
            case R.id.txt_eng_left_arrow:
            case R.id.txt_left_arrow:
                int pos = editText.getSelectionStart();
                // setSelection ignores positions outside 0 to the text length, so left at the
                // start and right at the end do nothing.
                setSelection(pos - 1);
                break;
            case R.id.txt_eng_right_arrow:
            case R.id.txt_right_arrow:
                pos = editText.getSelectionStart();
                setSelection(pos + 1);
                break;
            case R.id.delete:
            case R.id.eng_delete:
                pos = editText.getSelectionStart();

                // Deletes the character before the caret and steps the caret back; e.g. text abc
                // with the caret at 2 becomes ac with the caret at 1. Nothing happens at position
                // 0.
                if (pos > 0) {
                    editText.setText(editText.getText().delete(pos - 1, pos));
                    editText.setSelection(pos - 1);
                }
                break;
            case R.id.txt_space:
            case R.id.txt_eng_space:
                editText.getText().insert(editText.getSelectionStart(), " ");
                break;
            case R.id.txt_eng_up_arrow:
                // Shift flips lowerCase and relabels every button in the keyboard tree.
                lowerCase = !lowerCase;
                setAllCaps((ViewGroup) keyboardView);
                //falls through to insert the key text like the other buttons
            default:
                if (view instanceof Button) {
                    Button button = (Button) view;
                    editText.getText().insert(editText.getSelectionStart(), button.getText());
                }
                break;
        }
    }

    boolean lowerCase = true;
    /**
     * Walks the view tree depth-first, setting each Button label to lower or upper case according
     * to lowerCase, while the abc button and both space buttons keep their text. Child groups are
     * searched too, so nested rows are covered.
     */
    public void setAllCaps(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof Button) {

                int id = v.getId() ;
                if (id != R.id.txt_abc
                        && id != R.id.txt_eng_space
                        && id != R.id.txt_space) {
                    String text = lowerCase ? (((Button) v).getText().toString().toLowerCase())
                            : (((Button) v).getText().toString().toUpperCase());
                    ((Button) v).setText(text);
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                if (vg.getChildCount() > 0) {
                    setAllCaps(vg);
                }
            }
        }
    }

    public void setSelection(int pos) {
        if (pos >= 0 && pos <= editText.getText().length())
            editText.setSelection(pos);
    }

    /**
     * Clearing keyboardShown first makes the next scheduled restoreCursor a no-op, which ends the
     * caret loop; focus then returns to the edited field with its caret visible.
     */
    public void hideKeyboard() {
        keyboardShown = false;
        keyboardView.setVisibility(GONE);
        editText.setActivated(false);
        editText.requestFocus();
        editText.setCursorVisible(true);
        editText.setPressed(true);
    }

    /**
     * Always opens on the letter panel. keyboardShown must be set before restoreCursor, which does
     * nothing while it is false and otherwise starts the 500 ms caret loop.
     */
    public void showKeyboard() {
        editText.setActivated(true);
        keyboardView.findViewById(R.id.eng_keyboard).setVisibility(VISIBLE);
        keyboardView.findViewById(R.id.number_keyboard).setVisibility(GONE);
        keyboardView.setVisibility(VISIBLE);
        keyboardView.bringToFront();
        keyboardView.requestFocus();
        keyboardShown = true;
        restoreCursor();
    }
}
