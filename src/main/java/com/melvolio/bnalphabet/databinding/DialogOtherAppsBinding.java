/*
 * Binds the dialog_other_apps layout, a LinearLayout root holding four LinearLayouts and a
 * TextView, to final fields. Either inflate overload produces the tree and forwards it to bind.
 * bind fetches layout_1 through layout_4 and then txt_quran_bangla, and constructs the binding
 * only if every lookup succeeds. The first absent ID is reported through a NullPointerException.
 */
package com.melvolio.bnalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.bnalphabet.R;

public final class DialogOtherAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layout1 to layout4 map to the resource IDs layout_1 to layout_4; the field names drop the
   * underscore.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final TextView txtQuranBangla;

  private DialogOtherAppsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull TextView txtQuranBangla) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.txtQuranBangla = txtQuranBangla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the inflater uses parent only for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherAppsBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so that a break leaves the missing one here.
    int id;
    missingId: {
      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.txt_quran_bangla;
      TextView txtQuranBangla = rootView.findViewById(id);
      if (txtQuranBangla == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogOtherAppsBinding((LinearLayout) rootView, layout1, layout2, layout3, layout4,
          txtQuranBangla);
    }
    // For example, if layout_3 is absent, layout_1 and layout_2 are found, then the break leaves
    // id at layout_3 and the message ends in id/layout_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
