/*
 * Help screen that colours the last five characters of each of fifteen text views (tv55 to tv69)
 * with the link colour. Each of those views becomes clickable, and a tap passes that same
 * five-character tail to DialogUtil.showCallConfirmDialog. All the work happens once, in onCreate,
 * through highlightTail.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;

public class BankGuideActivity extends DashopBaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("如何知道开户支行");
        highlightLinks();
    }

    private void highlightLinks() {
        highlightTail(R.id.tv55, 5);
        highlightTail(R.id.tv56, 5);
        highlightTail(R.id.tv57, 5);
        highlightTail(R.id.tv58, 5);
        highlightTail(R.id.tv59, 5);
        highlightTail(R.id.tv60, 5);
        highlightTail(R.id.tv61, 5);
        highlightTail(R.id.tv62, 5);
        highlightTail(R.id.tv63, 5);
        highlightTail(R.id.tv64, 5);
        highlightTail(R.id.tv65, 5);
        highlightTail(R.id.tv66, 5);
        highlightTail(R.id.tv67, 5);
        highlightTail(R.id.tv68, 5);
        highlightTail(R.id.tv69, 5);
    }

    /**
     * The text is read once into s. Both the span and the click handler use this snapshot, so the
     * tail passed on a click is the text as it was at setup.
     */
    private void highlightTail(int resourceId, final int length) {
        TextView tv = (TextView) findViewById(resourceId);
        tv.setClickable(true);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_linkColor));
        final String s = tv.getText().toString();
        // The view's text must be at least length characters long, otherwise start is negative and
        // setSpan throws. For example, a 12-character text with length 5 colours indices 7 to 12,
        // the last five characters.
        int start = s.length() - length;
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colour. The
        // builder then replaces the view's plain text.
        builder.setSpan(blueSpan, start, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the same range the span covers, so the value passed on is exactly the
                // coloured tail.
                String tail = s.substring(s.length() - length, s.length());
                DialogUtil.showCallConfirmDialog(getActivity(), tail);
            }
        });
    }

}
