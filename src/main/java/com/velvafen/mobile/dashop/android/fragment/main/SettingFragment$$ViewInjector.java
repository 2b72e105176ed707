/*
 * Connects the settings screen's views to a SettingFragment. inject finds each required view
 * inside obj by id through the Finder, stores the ones the fragment keeps as fields, and gives
 * each clickable view its own numbered click listener; reset nulls the stored fields. inject must
 * run before the fragment touches those fields. The two radio group listeners are not set here;
 * onViewCreated installs them.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class SettingFragment$$ViewInjector
{

    public SettingFragment$$ViewInjector()
    {
    }

    public static void inject(Finder finder, final SettingFragment fragment, Object obj)
    {
        // The printer row is both a stored field and a click target, so a single lookup serves
        // both.
        View view = finder.findRequiredView(obj, 2131493268, "field 'printerRl' and method 'clickPrinter'");
        fragment.printerRl = (RelativeLayout)view;
        view.setOnClickListener(new SettingFragment$$ViewInjector$1(fragment));
        fragment.printTv = (TextView)finder.findRequiredView(obj, 2131493269, "field 'printTv'");
        // Kept as a plain View because only its visibility is changed.
        fragment.printerDivideLine = finder.findRequiredView(obj, 2131493270, "field 'printerDivideLine'");
        fragment.printerSwitchRg = (RadioGroup)finder.findRequiredView(obj, 2131493265, "field 'printerSwitchRg'");
        fragment.printerCloseRb = (RadioButton)finder.findRequiredView(obj, 2131493267, "field 'printerCloseRb'");
        fragment.notificationSwitchRg = (RadioGroup)finder.findRequiredView(obj, 2131493271, "field 'notificationSwitchRg'");
        fragment.notificationCloseRb = (RadioButton)finder.findRequiredView(obj, 2131493273, "field 'notificationCloseRb'");
        // These six rows are click targets only: no field holds them, so reset has nothing to
        // clear for them.
        finder.findRequiredView(obj, 2131493274, "method 'contactCustomerService'").setOnClickListener(new SettingFragment$$ViewInjector$2(fragment));
        finder.findRequiredView(obj, 2131493279, "method 'clickLogout'").setOnClickListener(new SettingFragment$$ViewInjector$3(fragment));
        finder.findRequiredView(obj, 2131493275, "method 'checkNewVersion'").setOnClickListener(new SettingFragment$$ViewInjector$4(fragment));
        finder.findRequiredView(obj, 2131493278, "method 'aboutDaShop'").setOnClickListener(new SettingFragment$$ViewInjector$5(fragment));
        finder.findRequiredView(obj, 2131493276, "method 'manageRegulation'").setOnClickListener(new SettingFragment$$ViewInjector$6(fragment));
        finder.findRequiredView(obj, 2131493277, "method 'training'").setOnClickListener(new SettingFragment$$ViewInjector$7(fragment));
    }

    /**
     * Only the seven stored references are cleared; the listeners remain on the views themselves.
     */
    public static void reset(SettingFragment settingfragment)
    {
        settingfragment.printerRl = null;
        settingfragment.printTv = null;
        settingfragment.printerDivideLine = null;
        settingfragment.printerSwitchRg = null;
        settingfragment.printerCloseRb = null;
        settingfragment.notificationSwitchRg = null;
        settingfragment.notificationCloseRb = null;
    }
}
