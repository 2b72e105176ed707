/*
 * Binds WelcomeActivity's logo image and its register and login text views to the activity's
 * fields, and wires one listener per view that calls back into the activity. reset clears the same
 * three fields so the activity stops holding the views.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WelcomeActivity$$ViewInjector {
  /**
   * Each view is looked up by numeric id inside source and then cast. The cast must match the
   * view's real class. findRequiredView fails if the id is absent, and its description string
   * names the field and handler.
   */
  public static void inject(ButterKnife.Finder finder, final WelcomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493344, "field 'logoIV' and method 'longLoginBtn'");
    target.logoIV = (ImageView) view;
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          // The listener returns whatever onLogoLongClick returns. Because that is false, the long
          // click is left unconsumed.
          return target.onLogoLongClick();
        }
      });
    view = finder.findRequiredView(source, 2131493346, "field 'registerTV' and method 'clickRegister'");
    target.registerTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onRegisterClick();
        }
      });
    view = finder.findRequiredView(source, 2131493345, "field 'loginTV' and method 'clickLogin'");
    target.loginTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onLoginClick();
        }
      });
  }

  /**
   * Nulls the fields in the same set that inject filled; no listeners are removed here.
   */
  public static void reset(WelcomeActivity target) {
    target.logoIV = null;
    target.registerTV = null;
    target.loginTV = null;
  }
}
