/*
 * Holds public final references to the views of a keyboard layout: an
 * EmailKeyboardConstraintLayout container, ConstraintLayout and LinearLayout rows and panels,
 * ImageButton fields and Button key fields. An extending class passes every view to the protected
 * constructor. The constructor first hands the binding component, root view and local field count
 * to ViewDataBinding, then stores each view exactly once. Besides the views, it keeps one
 * protected EditTextWithTwoHints variable for extending classes.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;
import com.dalratro.fainbox.home.ui.custom_view.EmailKeyboardConstraintLayout;

/**
 * Abstract: nothing here inflates a layout or binds data, so an extending class must supply every
 * view and implement ViewDataBinding's abstract members.
 */
public abstract class EmailKeyboardBinding extends ViewDataBinding {
  // variables
  protected EditTextWithTwoHints emailInput;

  // views
  @NonNull
  public final ConstraintLayout bottomRow;
  @NonNull
  public final ImageButton clearButton;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final ImageButton deleteButton;
  @NonNull
  public final ImageButton dismissButton;
  @NonNull
  public final ImageButton emojiButton;
  /**
   * Typed as the custom EmailKeyboardConstraintLayout rather than a plain ConstraintLayout, so
   * callers get that class's type without casting.
   */
  @NonNull
  public final EmailKeyboardConstraintLayout emailKeyboard;
  @NonNull
  public final ImageButton enterButton;
  @NonNull
  public final LinearLayout fourthRow;
  @NonNull
  public final ImageButton hideButton;
  @NonNull
  public final LinearLayout secondRow;
  @NonNull
  public final ConstraintLayout suffixRow;
  @NonNull
  public final ImageButton symbolButton;
  @NonNull
  public final ConstraintLayout topRow;
  @NonNull
  public final LinearLayout thirdRow;
  @NonNull
  public final ImageButton searchButton;
  @NonNull
  public final ConstraintLayout numberRow;
  @NonNull
  public final ImageButton shiftButton;
  /**
   * The key fields from here on are plain Buttons, unlike the ImageButton fields; the keyLower
   * fields cover T to Z, and keyA to keyZ cover all 26 letters.
   */
  @NonNull
  public final Button keyLowerT;
  @NonNull
  public final Button keyLowerU;
  @NonNull
  public final Button keyLowerV;
  @NonNull
  public final Button keyLowerW;
  @NonNull
  public final Button keyLowerX;
  @NonNull
  public final Button keyLowerY;
  @NonNull
  public final Button keyLowerZ;
  @NonNull
  public final Button keyA;
  @NonNull
  public final Button keyB;
  @NonNull
  public final Button keyC;
  @NonNull
  public final Button keyD;
  @NonNull
  public final Button keyE;
  @NonNull
  public final Button keyF;
  @NonNull
  public final Button keyG;
  @NonNull
  public final Button keyH;
  @NonNull
  public final Button keyI;
  @NonNull
  public final Button keyJ;
  @NonNull
  public final Button keyK;
  @NonNull
  public final Button keyL;
  @NonNull
  public final Button keyM;
  @NonNull
  public final Button keyN;
  @NonNull
  public final Button keyO;
  @NonNull
  public final Button keyP;
  @NonNull
  public final Button keyQ;
  @NonNull
  public final Button keyR;
  @NonNull
  public final Button keyS;
  @NonNull
  public final Button keyT;
  @NonNull
  public final Button keyU;
  @NonNull
  public final Button keyV;
  @NonNull
  public final Button keyW;
  @NonNull
  public final Button keyX;
  @NonNull
  public final Button keyY;
  @NonNull
  public final Button keyZ;
  /**
   * From keyAa on, the names skip some letters (there is no keyAc, keyAj, keyAp or keyAG), so a
   * field cannot be found by stepping through the alphabet.
   */
  @NonNull
  public final Button keyAa;
  @NonNull
  public final Button keyAb;
  @NonNull
  public final Button keyAd;
  @NonNull
  public final Button keyAe;
  @NonNull
  public final Button keyAf;
  @NonNull
  public final Button keyAg;
  @NonNull
  public final Button keyAh;
  @NonNull
  public final Button keyAi;
  @NonNull
  public final Button keyAk;
  @NonNull
  public final Button keyAl;
  @NonNull
  public final Button keyAm;
  @NonNull
  public final Button keyAn;
  @NonNull
  public final Button keyAo;
  @NonNull
  public final Button keyAq;
  @NonNull
  public final Button keyAr;
  @NonNull
  public final Button keyAs;
  @NonNull
  public final Button keyAt;
  @NonNull
  public final Button keyAu;
  @NonNull
  public final Button keyAv;
  @NonNull
  public final Button keyAw;
  @NonNull
  public final Button keyAx;
  @NonNull
  public final Button keyAy;
  @NonNull
  public final Button keyAz;
  @NonNull
  public final Button keyAB;
  @NonNull
  public final Button keyAC;
  @NonNull
  public final Button keyAD;
  @NonNull
  public final Button keyAE;
  @NonNull
  public final Button keyAF;
  @NonNull
  public final Button keyAH;
  @NonNull
  public final Button keyAI;
  @NonNull
  public final Button keyAJ;
  @NonNull
  public final Button keyAK;
  @NonNull
  public final Button keyAL;
  @NonNull
  public final ImageButton languageButton;
  /**
   * The three panels are LinearLayouts, as are secondRow, thirdRow and fourthRow; topRow,
   * numberRow, bottomRow and suffixRow are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout leftPanel;
  @NonNull
  public final LinearLayout centerPanel;
  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Takes 66 Buttons, 11 ImageButtons and 11 layouts in an order that differs from the field
   * declarations, with ImageButtons mixed among the keys. Callers pass the arguments by position,
   * and most of them share the type Button, so a swapped pair still compiles and silently ties the
   * wrong view to a field.
   */
  protected EmailKeyboardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton shiftButton, ImageButton deleteButton, EmailKeyboardConstraintLayout emailKeyboard, ImageButton symbolButton, ImageButton enterButton, ImageButton emojiButton, ConstraintLayout topRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, ConstraintLayout numberRow, ImageButton languageButton, ConstraintLayout bottomRow, LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, ConstraintLayout suffixRow, Button keyLowerT, Button keyLowerU, Button keyLowerV, Button keyLowerW, Button keyLowerX, Button keyLowerY, Button keyLowerZ, Button keyA, Button keyB, Button keyC, Button keyD, Button keyE, Button keyF, Button keyG, Button keyH, Button keyI, Button keyJ, Button keyK, Button keyL, Button keyM, Button keyN, Button keyO, Button keyP, Button keyQ, Button keyR, Button keyS, Button keyT, Button keyU, Button keyV, Button keyW, Button keyX, Button keyY, Button keyZ, Button keyAa, Button keyAb, ImageButton closeButton, Button keyAd, Button keyAe, Button keyAf, Button keyAg, Button keyAh, Button keyAi, ImageButton searchButton, Button keyAk, Button keyAl, Button keyAm, Button keyAn, Button keyAo, ImageButton dismissButton, Button keyAq, Button keyAr, Button keyAs, Button keyAt, Button keyAu, Button keyAv, Button keyAw, Button keyAx, Button keyAy, Button keyAz, ImageButton hideButton, Button keyAB, Button keyAC, Button keyAD, Button keyAE, Button keyAF, ImageButton clearButton, Button keyAH, Button keyAI, Button keyAJ, Button keyAK, Button keyAL) {
    // Must come first: ViewDataBinding records the binding component, the root view and how many
    // observed fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field has to be assigned exactly once in this constructor. Dropping an assignment
    // fails compilation, and a new view field needs both a parameter and an assignment.
    this.shiftButton = shiftButton;
    this.deleteButton = deleteButton;
    this.emailKeyboard = emailKeyboard;
    this.symbolButton = symbolButton;
    this.enterButton = enterButton;
    this.emojiButton = emojiButton;
    this.topRow = topRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.numberRow = numberRow;
    this.languageButton = languageButton;
    this.bottomRow = bottomRow;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.suffixRow = suffixRow;
    this.keyLowerT = keyLowerT;
    this.keyLowerU = keyLowerU;
    this.keyLowerV = keyLowerV;
    this.keyLowerW = keyLowerW;
    this.keyLowerX = keyLowerX;
    this.keyLowerY = keyLowerY;
    this.keyLowerZ = keyLowerZ;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyG = keyG;
    this.keyH = keyH;
    this.keyI = keyI;
    this.keyJ = keyJ;
    this.keyK = keyK;
    this.keyL = keyL;
    this.keyM = keyM;
    this.keyN = keyN;
    this.keyO = keyO;
    this.keyP = keyP;
    this.keyQ = keyQ;
    this.keyR = keyR;
    this.keyS = keyS;
    this.keyT = keyT;
    this.keyU = keyU;
    this.keyV = keyV;
    this.keyW = keyW;
    this.keyX = keyX;
    this.keyY = keyY;
    this.keyZ = keyZ;
    this.keyAa = keyAa;
    this.keyAb = keyAb;
    // closeButton sits between keyAb and keyAd because the assignments follow the parameter order;
    // this order has no effect on behavior.
    this.closeButton = closeButton;
    this.keyAd = keyAd;
    this.keyAe = keyAe;
    this.keyAf = keyAf;
    this.keyAg = keyAg;
    this.keyAh = keyAh;
    this.keyAi = keyAi;
    this.searchButton = searchButton;
    this.keyAk = keyAk;
    this.keyAl = keyAl;
    this.keyAm = keyAm;
    this.keyAn = keyAn;
    this.keyAo = keyAo;
    this.dismissButton = dismissButton;
    this.keyAq = keyAq;
    this.keyAr = keyAr;
    this.keyAs = keyAs;
    this.keyAt = keyAt;
    this.keyAu = keyAu;
    this.keyAv = keyAv;
    this.keyAw = keyAw;
    this.keyAx = keyAx;
    this.keyAy = keyAy;
    this.keyAz = keyAz;
    this.hideButton = hideButton;
    this.keyAB = keyAB;
    this.keyAC = keyAC;
    this.keyAD = keyAD;
    this.keyAE = keyAE;
    this.keyAF = keyAF;
    this.clearButton = clearButton;
    this.keyAH = keyAH;
    this.keyAI = keyAI;
    this.keyAJ = keyAJ;
    this.keyAK = keyAK;
    // The constructor ends after the assignments: it clears no tags and schedules no bind pass.
    this.keyAL = keyAL;
  }
}
