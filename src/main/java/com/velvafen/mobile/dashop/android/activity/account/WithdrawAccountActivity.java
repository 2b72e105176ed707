/*
 * Shows the user's single bound withdrawal account, either Alipay or a bank card, and lets them
 * add one or unbind it. Each onResume fetches both the account and the rule text, so the screen is
 * current again after returning from AddWithdrawAccountActivity. loadAccount switches between the
 * empty state and one of two info panels. It enables the delete link only when the server's
 * allowModify is 1. Unbinding goes through a confirmation dialog and then deleteAccount. That call
 * uses the id from the last load, and on success it resets the views to the empty state without
 * fetching again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.WithdrawAccount;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

public class WithdrawAccountActivity extends DashopBaseActionBarActivity {
    @InjectView(android.R.id.empty)
    TextView mEmptyView;
    @InjectView(R.id.tv_add_withdraw_account)
    TextView mAddWithdrawAccountTv;
    @InjectView(R.id.tv_alipay_account)
    TextView mAlipayAccountTv;
    @InjectView(R.id.ll_alipay_account_info)
    LinearLayout mAlipayAccountInfoLl;
    @InjectView(R.id.bank_name)
    TextView mBankNameTv;
    @InjectView(R.id.bank_detail)
    TextView mBankDetailTv;
    @InjectView(R.id.bank_account)
    TextView mBankAccountTv;
    @InjectView(R.id.ll_bank_account_info)
    LinearLayout mBankAccountInfoLl;
    @InjectView(R.id.tv_delete_withdraw_account)
    TextView mDeleteWithdrawAccountTv;
    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.tv_rule)
    TextView mRuleTv;

    /**
     * Holds the last fetched account; null or an id of 0 or less counts as no account, and
     * deleteAccount reads its id.
     */
    WithdrawAccount account;
    /**
     * A value of 1 enables the delete link; optInt yields 0 when the key is missing, which
     * disables it.
     */
    int allowModify; // 是否允许解绑

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("提现账号");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not once in onCreate, so an account added on another screen
        // shows up on return.
        loadAccount();
        // The rule fetch overrides no failure handling, and retry reruns only loadAccount, not
        // this.
        loadRule();
    }


    private void loadAccount() {
        showLoading();
        DaShopApi.getClientV1_0().getWithdrawAccountList(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                account = body.getContentChildAs("withdraw", WithdrawAccount.class);
                allowModify = body.getContentAsObject().optInt("allowModify");
                // A returned object with id 0 still falls through to the empty state.
                if (account != null && account.getId() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mAddWithdrawAccountTv.setVisibility(View.GONE);
                    mDeleteWithdrawAccountTv.setVisibility(View.VISIBLE);
                    // An empty bank name means an Alipay account; any bank name selects the
                    // bank-card panel.
                    if (TextUtils.isEmpty(account.getBank())) {
                        mAlipayAccountInfoLl.setVisibility(View.VISIBLE);
                        mBankAccountInfoLl.setVisibility(View.GONE);
                        mAlipayAccountTv.setText("账号: " + account.getAccount());
                    } else {
                        mAlipayAccountInfoLl.setVisibility(View.GONE);
                        mBankAccountInfoLl.setVisibility(View.VISIBLE);
                        mBankNameTv.setText(account.getBank());
                        mBankDetailTv.setText("开户支行: " + account.getBankProvince() + " " + account.getBankCity() + " " + account.getSubBank());
                        String realAccount = account.getAccount();
                        try {
                            // Only the last four characters are shown, so "1234567890123456" is
                            // shown as "卡号: **** **** **** 3456". An account shorter than four
                            // characters, or null, throws here and the catch prints it unmasked.
                            mBankAccountTv.setText("卡号: **** **** **** " + realAccount.substring(realAccount.length() - 4, realAccount.length()));
                        } catch (Exception e) {
                            mBankAccountTv.setText("卡号: " + realAccount);
                        }
                    }
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mAddWithdrawAccountTv.setVisibility(View.VISIBLE);
                    mAlipayAccountInfoLl.setVisibility(View.GONE);
                    mBankAccountInfoLl.setVisibility(View.GONE);
                    mDeleteWithdrawAccountTv.setVisibility(View.GONE);
                }

                // This is applied in both branches, although in the empty state the link is hidden
                // anyway.
                if (allowModify == 1) {
                    mDeleteWithdrawAccountTv.setEnabled(true);
                } else {
                    mDeleteWithdrawAccountTv.setEnabled(false);
                }

                showContent();
            }

            @Override
            public void handleFailure(ResponseBody myResponse) {
                super.handleFailure(myResponse);
                // On a business failure the views keep their previous state.
                showContent();
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                showRetry();
            }
        });
    }

    private void loadRule() {
        DaShopApi.getClientV1_0().getWithdrawAccountRule(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                // A missing rule gives null, which isEmpty treats the same as empty text, so the
                // view is hidden.
                String rule = (String) body.getContentAsObject().opt("rule");
                if (!TextUtils.isEmpty(rule)) {
                    mRuleTv.setVisibility(View.VISIBLE);
                    mRuleTv.setText(rule);
                } else {
                    mRuleTv.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onRetry() {
        loadAccount();
    }

    @OnClick(R.id.tv_add_withdraw_account)
    void onAddAccountClick() {
        startActivity(intent(AddWithdrawAccountActivity.class));
    }

    @OnClick(R.id.tv_delete_withdraw_account)
    void onDeleteClick() {
        // deleteAccount runs only from the listener handed to the dialog, never directly from the
        // click.
        DialogUtil.showUnbindDialog(this, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                deleteAccount();
            }
        });
    }

    final void deleteAccount() {
        showLoading();
        // The delete link is visible only after a load found an id above 0, so account is set when
        // this runs.
        DaShopApi.getClientV1_0().deleteWithdrawAccount(account.getId(), new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                Toasts.shortToast(WithdrawAccountActivity.this, "解除绑定成功");
                // This mirrors the empty branch of loadAccount on the client side; account keeps
                // the deleted value until the next load.
                mEmptyView.setVisibility(View.VISIBLE);
                mAddWithdrawAccountTv.setVisibility(View.VISIBLE);
                mAlipayAccountInfoLl.setVisibility(View.GONE);
                mBankAccountInfoLl.setVisibility(View.GONE);
                mDeleteWithdrawAccountTv.setVisibility(View.GONE);
                showContent();

            }

            @Override
            public void handleFailure(ResponseBody myResponse) {
                super.handleFailure(myResponse);
                // Failure and transport error both just toast and reveal the content; neither
                // offers retry.
                Toasts.shortToast(WithdrawAccountActivity.this, "解除绑定失败");
                showContent();
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                Toasts.shortToast(WithdrawAccountActivity.this, "解除绑定失败");
                showContent();
            }
        });
    }
}
