/*
 * Binds the mainscreen layout, a RelativeLayout root with eighteen required child views, and also
 * exposes the root a second time as rv1. inflate builds the tree and passes it to bind, which
 * looks up the children one by one in a fixed order and reaches the private constructor only when
 * all are found. The first ID that comes back null ends bind with a NullPointerException carrying
 * that view's resource name, so later IDs are not checked at all.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class MainscreenBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout; bind casts to this type, so a layout with another root
   * type cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorBook;

  @NonNull
  public final Button go;

  @NonNull
  public final ImageView human;

  @NonNull
  public final ImageView icLanIcon;

  @NonNull
  public final RelativeLayout icLanguage;

  @NonNull
  public final ImageView imagIcon;

  @NonNull
  public final TextView imagTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAdult;

  @NonNull
  public final ImageView ivBangla;

  @NonNull
  public final ImageView ivEnAlphabet;

  @NonNull
  public final ImageView ivKids;

  @NonNull
  public final ImageView learnAnimals;

  @NonNull
  public final ImageView number;

  @NonNull
  public final LinearLayout otherApp;

  @NonNull
  public final LinearLayout rightSideMenu;

  /**
   * rv1 is not a separate child: bind assigns it the root view, so rv1 and getRoot refer to the
   * same object.
   */
  @NonNull
  public final RelativeLayout rv1;

  private MainscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorBook,
                            @NonNull Button go, @NonNull ImageView human,
                            @NonNull ImageView icLanIcon, @NonNull RelativeLayout icLanguage,
                            @NonNull ImageView imagIcon, @NonNull TextView imagTitle,
                            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
                            @NonNull ImageView ivAdult, @NonNull ImageView ivBangla,
                            @NonNull ImageView ivEnAlphabet, @NonNull ImageView ivKids,
                            @NonNull ImageView learnAnimals, @NonNull ImageView number,
                            @NonNull LinearLayout otherApp, @NonNull LinearLayout rightSideMenu,
                            @NonNull RelativeLayout rv1) {
    this.rootView = rootView;
    this.colorBook = colorBook;
    this.go = go;
    this.human = human;
    this.icLanIcon = icLanIcon;
    this.icLanguage = icLanguage;
    this.imagIcon = imagIcon;
    this.imagTitle = imagTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAdult = ivAdult;
    this.ivBangla = ivBangla;
    this.ivEnAlphabet = ivEnAlphabet;
    this.ivKids = ivKids;
    this.learnAnimals = learnAnimals;
    this.number = number;
    this.otherApp = otherApp;
    this.rightSideMenu = rightSideMenu;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to produce LayoutParams
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainscreenBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, supplies the LayoutParams type, while attachToRoot false keeps the
    // returned view at the layout's root. addView below attaches it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mainscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainscreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.colorBook;
      ImageView colorBook = rootView.findViewById(id);
      if (colorBook == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.human;
      ImageView human = rootView.findViewById(id);
      if (human == null) {
        break missingId;
      }

      id = R.id.icLanIcon;
      ImageView icLanIcon = rootView.findViewById(id);
      if (icLanIcon == null) {
        break missingId;
      }

      // findViewById returns whatever view carries the ID, so if that view is not a RelativeLayout
      // this assignment throws ClassCastException rather than the missing-view error.
      id = R.id.icLanguage;
      RelativeLayout icLanguage = rootView.findViewById(id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.imag_icon;
      ImageView imagIcon = rootView.findViewById(id);
      if (imagIcon == null) {
        break missingId;
      }

      id = R.id.imag_title;
      TextView imagTitle = rootView.findViewById(id);
      if (imagTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivAdult;
      ImageView ivAdult = rootView.findViewById(id);
      if (ivAdult == null) {
        break missingId;
      }

      id = R.id.ivBangla;
      ImageView ivBangla = rootView.findViewById(id);
      if (ivBangla == null) {
        break missingId;
      }

      id = R.id.ivEnAlphabet;
      ImageView ivEnAlphabet = rootView.findViewById(id);
      if (ivEnAlphabet == null) {
        break missingId;
      }

      id = R.id.ivKids;
      ImageView ivKids = rootView.findViewById(id);
      if (ivKids == null) {
        break missingId;
      }

      id = R.id.learnAnimals;
      ImageView learnAnimals = rootView.findViewById(id);
      if (learnAnimals == null) {
        break missingId;
      }

      id = R.id.number;
      ImageView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The message uses the resource name, not the field name: a missing other_app is reported as
      // id/other_app, not otherApp.
      id = R.id.other_app;
      LinearLayout otherApp = rootView.findViewById(id);
      if (otherApp == null) {
        break missingId;
      }

      id = R.id.rightSideMenu;
      LinearLayout rightSideMenu = rootView.findViewById(id);
      if (rightSideMenu == null) {
        break missingId;
      }

      // Placed after all lookups, this cast needs the root to be a RelativeLayout; it is the same
      // object passed as rootView to the constructor.
      RelativeLayout rv1 = (RelativeLayout) rootView;

      return new MainscreenBinding((RelativeLayout) rootView, colorBook, go, human, icLanIcon,
          icLanguage, imagIcon, imagTitle, iv1, iv2, iv3, ivAdult, ivBangla, ivEnAlphabet, ivKids,
          learnAnimals, number, otherApp, rightSideMenu, rv1);
    }
    // The message holds the resource name of the first missing view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
