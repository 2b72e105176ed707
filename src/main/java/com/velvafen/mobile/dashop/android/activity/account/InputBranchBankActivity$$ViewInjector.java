/*
 * Binds the branch-bank form's four views into InputBranchBankActivity and connects three of them
 * to its handlers: edits in the name field, clicks on suggestion rows, and the OK button. Of the
 * TextWatcher callbacks, only onTextChanged is forwarded; the before and after callbacks do
 * nothing. reset nulls the four fields and leaves the listeners attached.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class InputBranchBankActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final InputBranchBankActivity target, Object source)
    {
        View view;
        // The name field is looked up once and used both as the stored field and as the source of
        // text-change events.
        view = finder.findRequiredView(source, R.id.branch_bank_et, "field 'mBranchBankEt' and method 'onTextChanged'");
        target.mBranchBankEt = (EditText)view;
        ((TextView) view).addTextChangedListener(
            new TextWatcher()
            {
                public void afterTextChanged(Editable editable)
                {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
                )
                {
                    // Fires on every edit, including the setText done when a suggestion is picked,
                    // so the suggestions are refiltered at that moment too.
                    target.onBranchBankTextChanged(s, start, before, count);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.lv, "field 'mLv' and method 'onItemClick'");
        target.mLv = (ListView)view;
        ((AdapterView) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener()
            {
                public void onItemClick(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
                )
                {
                    // Position is passed straight through; the activity reads the chosen row from
                    // the parent's adapter.
                    target.onBranchBankItemClick(parent, itemView, position, id);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.hint_tv, "field 'mHintTv'");
        target.mHintTv = (TextView)view;
        // The OK view is both stored in mOkTv and given the click handler.
        view = finder.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onClickOk'");
        target.mOkTv = (TextView)view;
        view.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View clickedView)
                {
                    target.onClickOk();
                }
            }
        );
    }

    public static void reset(InputBranchBankActivity target)
    {
        target.mBranchBankEt = null;
        target.mLv = null;
        target.mHintTv = null;
        target.mOkTv = null;
    }
}
