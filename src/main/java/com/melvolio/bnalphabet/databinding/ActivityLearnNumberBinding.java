/*
 * Holds typed references to the views of the activity_learn_number layout: a RelativeLayout root,
 * an AdView, nine CardViews named one to nine, nine ivNumber ImageViews, the ImageViews number1 to
 * number9, plus numberImg and numberText. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all thirty views by ID and hands them to the private constructor,
 * and it can also wrap a view that is already inflated. Every field is final and non-null once
 * construction succeeds, so a missing view fails at bind time rather than on later use.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.bnalphabet.R;

public final class ActivityLearnNumberBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout, so a root
   * of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the exception names adView even when other views
   * are also missing.
   */
  @NonNull
  public final AdView adView;

  /**
   * Fields follow the alphabetical order of their names, not numeric order: eight, five, four,
   * then nine, one, seven, six, three, two. bind checks them in that same order.
   */
  @NonNull
  public final CardView eight;

  @NonNull
  public final CardView five;

  @NonNull
  public final CardView four;

  /**
   * ivNumberEight through ivNumberTwo are nine ImageViews, again in alphabetical rather than
   * numeric order. The constructor arguments must keep this order, because they all share one type
   * and a swapped argument would still compile.
   */
  @NonNull
  public final ImageView ivNumberEight;

  @NonNull
  public final ImageView ivNumberFive;

  @NonNull
  public final ImageView ivNumberFour;

  @NonNull
  public final ImageView ivNumberNine;

  @NonNull
  public final ImageView ivNumberOne;

  @NonNull
  public final ImageView ivNumberSeven;

  @NonNull
  public final ImageView ivNumberSix;

  @NonNull
  public final ImageView ivNumberThree;

  @NonNull
  public final ImageView ivNumberTwo;

  @NonNull
  public final CardView nine;

  /**
   * number1 to number9 are a set of nine ImageViews separate from the ivNumber ones. Each must
   * resolve to an ImageView or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView number1;

  @NonNull
  public final ImageView number2;

  @NonNull
  public final ImageView number3;

  @NonNull
  public final ImageView number4;

  @NonNull
  public final ImageView number5;

  @NonNull
  public final ImageView number6;

  @NonNull
  public final ImageView number7;

  @NonNull
  public final ImageView number8;

  @NonNull
  public final ImageView number9;

  /**
   * Bound from the layout ID number_img, not numberImg, so renaming only the layout ID or only the
   * R.id reference in bind makes the lookup fail.
   */
  @NonNull
  public final ImageView numberImg;

  /**
   * Bound from number_text and cast to TextView; a view of another class under that ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView numberText;

  @NonNull
  public final CardView one;

  @NonNull
  public final CardView seven;

  @NonNull
  public final CardView six;

  @NonNull
  public final CardView three;

  @NonNull
  public final CardView two;

  /**
   * Called only from bind. Many of its arguments share a type, so their order must match the field
   * assignments exactly.
   */
  private ActivityLearnNumberBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull CardView eight, @NonNull CardView five, @NonNull CardView four,
      @NonNull ImageView ivNumberEight, @NonNull ImageView ivNumberFive,
      @NonNull ImageView ivNumberFour, @NonNull ImageView ivNumberNine,
      @NonNull ImageView ivNumberOne, @NonNull ImageView ivNumberSeven,
      @NonNull ImageView ivNumberSix, @NonNull ImageView ivNumberThree,
      @NonNull ImageView ivNumberTwo, @NonNull CardView nine, @NonNull ImageView number1,
      @NonNull ImageView number2, @NonNull ImageView number3, @NonNull ImageView number4,
      @NonNull ImageView number5, @NonNull ImageView number6, @NonNull ImageView number7,
      @NonNull ImageView number8, @NonNull ImageView number9, @NonNull ImageView numberImg,
      @NonNull TextView numberText, @NonNull CardView one, @NonNull CardView seven,
      @NonNull CardView six, @NonNull CardView three, @NonNull CardView two) {
    this.rootView = rootView;
    this.adView = adView;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.ivNumberEight = ivNumberEight;
    this.ivNumberFive = ivNumberFive;
    this.ivNumberFour = ivNumberFour;
    this.ivNumberNine = ivNumberNine;
    this.ivNumberOne = ivNumberOne;
    this.ivNumberSeven = ivNumberSeven;
    this.ivNumberSix = ivNumberSix;
    this.ivNumberThree = ivNumberThree;
    this.ivNumberTwo = ivNumberTwo;
    this.nine = nine;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberImg = numberImg;
    this.numberText = numberText;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent is handled by the next step,
    // so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_learn_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID that was not found
    // and skips the remaining lookups; only the first missing view is reported. Example: if adView
    // is present but eight is absent, the break happens with id = R.id.eight, and five, four and
    // the rest are never searched.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.eight;
      CardView eight = (CardView) rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      CardView five = (CardView) rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      CardView four = (CardView) rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.ivNumberEight;
      ImageView ivNumberEight = (ImageView) rootView.findViewById(id);
      if (ivNumberEight == null) {
        break missingId;
      }

      id = R.id.ivNumberFive;
      ImageView ivNumberFive = (ImageView) rootView.findViewById(id);
      if (ivNumberFive == null) {
        break missingId;
      }

      id = R.id.ivNumberFour;
      ImageView ivNumberFour = (ImageView) rootView.findViewById(id);
      if (ivNumberFour == null) {
        break missingId;
      }

      id = R.id.ivNumberNine;
      ImageView ivNumberNine = (ImageView) rootView.findViewById(id);
      if (ivNumberNine == null) {
        break missingId;
      }

      id = R.id.ivNumberOne;
      ImageView ivNumberOne = (ImageView) rootView.findViewById(id);
      if (ivNumberOne == null) {
        break missingId;
      }

      id = R.id.ivNumberSeven;
      ImageView ivNumberSeven = (ImageView) rootView.findViewById(id);
      if (ivNumberSeven == null) {
        break missingId;
      }

      id = R.id.ivNumberSix;
      ImageView ivNumberSix = (ImageView) rootView.findViewById(id);
      if (ivNumberSix == null) {
        break missingId;
      }

      id = R.id.ivNumberThree;
      ImageView ivNumberThree = (ImageView) rootView.findViewById(id);
      if (ivNumberThree == null) {
        break missingId;
      }

      id = R.id.ivNumberTwo;
      ImageView ivNumberTwo = (ImageView) rootView.findViewById(id);
      if (ivNumberTwo == null) {
        break missingId;
      }

      id = R.id.nine;
      CardView nine = (CardView) rootView.findViewById(id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.number1;
      ImageView number1 = (ImageView) rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      ImageView number2 = (ImageView) rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      ImageView number3 = (ImageView) rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      ImageView number4 = (ImageView) rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      ImageView number5 = (ImageView) rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      ImageView number6 = (ImageView) rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      ImageView number7 = (ImageView) rootView.findViewById(id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      ImageView number8 = (ImageView) rootView.findViewById(id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      ImageView number9 = (ImageView) rootView.findViewById(id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.number_img;
      ImageView numberImg = (ImageView) rootView.findViewById(id);
      if (numberImg == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.one;
      CardView one = (CardView) rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      CardView seven = (CardView) rootView.findViewById(id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      CardView six = (CardView) rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      CardView three = (CardView) rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      CardView two = (CardView) rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityLearnNumberBinding((RelativeLayout) rootView, adView, eight, five, four,
          ivNumberEight, ivNumberFive, ivNumberFour, ivNumberNine, ivNumberOne, ivNumberSeven,
          ivNumberSix, ivNumberThree, ivNumberTwo, nine, number1, number2, number3, number4, number5,
          number6, number7, number8, number9, numberImg, numberText, one, seven, six, three, two);
    }
    // getResourceName converts the numeric id to a name such as package:id/eight, which is
    // appended after the fixed text; the NullPointerException reports the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
