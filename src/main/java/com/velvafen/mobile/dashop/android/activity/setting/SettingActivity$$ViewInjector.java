/*
 * Binds the settings layout's views into SettingActivity fields and wires seven row clicks to its
 * handler methods. inject looks up each id through the Finder in the given source, casts the view
 * to the field's widget type and stores it. Rows that have only a handler get a listener and no
 * field. reset later nulls just the seven view fields.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SettingActivity$$ViewInjector {
    public static void inject(Finder finder, final SettingActivity target, Object source) {
        // ButterKnife's findRequiredView throws when the id is absent, and the description text
        // names the field and the method in that error.
        View view = finder.findRequiredView(source, R.id.printerLL, "field 'printerLL' and method 'clickPrinter'");
        // One lookup serves both purposes: the same view fills printerLL and receives the listener
        // that calls clickPrinter.
        target.printerLL = (RelativeLayout) view;
        view.setOnClickListener(new SettingActivity$$ViewInjector$1(target));
        target.printTV = (TextView) finder.findRequiredView(source, R.id.printTV, "field 'printTV'");
        target.printerDivideLine = finder.findRequiredView(source, R.id.printerDivideLine, "field 'printerDivideLine'");
        target.printerSwitchRG = (RadioGroup) finder.findRequiredView(source, R.id.printerSwitchRG, "field 'printerSwitchRG'");
        target.printerCloseRB = (RadioButton) finder.findRequiredView(source, R.id.printerCloseRB, "field 'printerCloseRB'");
        target.notificationSwitchRG = (RadioGroup) finder.findRequiredView(source, R.id.notificationSwitchRG, "field 'notificationSwitchRG'");
        target.noticationCloseRB = (RadioButton) finder.findRequiredView(source, R.id.noticationCloseRB, "field 'noticationCloseRB'");
        // These five rows have no field; each view is found only to attach a listener that calls
        // the named SettingActivity method.
        finder.findRequiredView(source, R.id.customerServiceRL, "method 'contactCustomerService'").setOnClickListener(new SettingActivity$$ViewInjector$2(target));
        finder.findRequiredView(source, R.id.logoutRL, "method 'clickLogout'").setOnClickListener(new SettingActivity$$ViewInjector$3(target));
        finder.findRequiredView(source, R.id.versionRL, "method 'checkNewVersion'").setOnClickListener(new SettingActivity$$ViewInjector$4(target));
        finder.findRequiredView(source, R.id.aboutDaShopRL, "method 'aboutDaShop'").setOnClickListener(new SettingActivity$$ViewInjector$5(target));
        finder.findRequiredView(source, R.id.regulationRL, "method 'manageRegulation'").setOnClickListener(new SettingActivity$$ViewInjector$6(target));
        finder.findRequiredView(source, R.id.trainingRL, "method 'training'").setOnClickListener(new SettingActivity$$ViewInjector$7(target));
    }

    /**
     * Nulls the seven view fields so the target stops referencing its views; the click listeners
     * set by inject stay on the views and still point at target.
     */
    public static void reset(SettingActivity target) {
        target.printerLL = null;
        target.printTV = null;
        target.printerDivideLine = null;
        target.printerSwitchRG = null;
        target.printerCloseRB = null;
        target.notificationSwitchRG = null;
        target.noticationCloseRB = null;
    }
}
