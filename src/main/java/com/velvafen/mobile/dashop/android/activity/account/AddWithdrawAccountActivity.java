/*
 * Lets a supplier register a withdrawal account, either an Alipay account or a bank card, and
 * sends it through DaShopApi after a confirmation dialog. onCreate reads SupplierInfo and disables
 * both tabs when no real name is stored; the tab handlers switch which input panel is visible. The
 * bank card path is staged: goToBankInput reveals the bank panel, and three pickers started with
 * startActivityForResult fill the province, city, bank and branch fields in onActivityResult.
 * submitBankcardAccount requires all of those values. onBackPressed closes the bank panel first,
 * then offers to abandon.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.velvafen.mobile.dashop.android.pojo.PayProvince;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

public class AddWithdrawAccountActivity extends DashopBaseActionBarActivity {

  @InjectView(R.id.tv_alipay) TextView mAlipayTv;
  @InjectView(R.id.tv_bankcard) TextView mBankcardTv;
  @InjectView(R.id.tv_relogin) TextView mReloginTv;

  @InjectView(R.id.et_alipay_account) EditText mAlipayAccountEt;
  @InjectView(R.id.ll_alipay) LinearLayout mAlipayLl;

  @InjectView(R.id.et_bankcard_account) EditText mBankcardAccountEt;
  @InjectView(R.id.ll_bankcard) LinearLayout mBankcardLl;

  @InjectView(R.id.tv_add_alipay_account) TextView mAddAlipayAccountTv;
  @InjectView(R.id.tv_check_support_banks) TextView mCheckSupoortBanksTv;
  @InjectView(R.id.tv_next) TextView mNextTv;
  @InjectView(R.id.ll_bank) LinearLayout mBankInputLl;

  @InjectView(R.id.et_city) EditText mCityEt;
  @InjectView(R.id.et_bank) EditText mBankEt;
  @InjectView(R.id.et_branch_bank) EditText mBranchBankEt;
  @InjectView(R.id.tv_alipay_name) TextView mAlipayNameTv;
  @InjectView(R.id.tv_bankcard_name) TextView mBankcardNameTv;

  /**
   * Read once in onCreate; only its real name is used, as the account holder shown on both panels.
   */
  private SupplierInfo supplierInfo;

  /**
   * Set together with selectedCity from a request 3111 result; both stay null until that picker
   * returns RESULT_OK with data.
   */
  private PayProvince selectedProvince;
  private PayCity selectedCity;
  /**
   * Set from a request 3112 result and required by both inputBranchBank and submitBankcardAccount.
   */
  private PayBank selectedBank;

  @InjectView(R.id.tv_add_bankcard_account) TextView tvAddBankcardAccount;

  /**
   * True while the bank detail panel is open after goToBankInput; onBackPressed reads it to close
   * the panel instead of leaving.
   */
  private boolean bankInputShown;

  /**
   * Filled from a request 3113 result; an empty or null value blocks bank card submission.
   */
  String branchBankName;

  @Override protected int getLayoutId() {
    return R.layout.activity_dashop_pay_account_add;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle("添加提现账号");

    supplierInfo = SupplierInfo.get();

    // TextUtils.isEmpty is true for null as well as "". In that case the relogin hint shows and
    // both tab labels are disabled, so neither panel can be chosen. Otherwise the same name is
    // shown on both panels.
    if (TextUtils.isEmpty(supplierInfo.getRealName())) {
      mReloginTv.setVisibility(View.VISIBLE);
      mAlipayTv.setEnabled(false);
      mBankcardTv.setEnabled(false);
    } else {
      mReloginTv.setVisibility(View.GONE);
      mAlipayNameTv.setText(supplierInfo.getRealName());
      mBankcardNameTv.setText(supplierInfo.getRealName());
      mAlipayTv.setEnabled(true);
      mBankcardTv.setEnabled(true);
    }
  }

  /**
   * Highlights the Alipay label with the first drawable and dims the other, then shows only the
   * Alipay panel. showBankcardTab mirrors this, so after either call exactly one panel is visible.
   */
  @OnClick(R.id.tv_alipay) void showAlipayTab() {
    mAlipayTv.setBackgroundResource(R.drawable.shape_fdeca1_roundcorner);
    mBankcardTv.setBackgroundResource(R.drawable.shape_ffde13_roundcorner);
    mAlipayLl.setVisibility(View.VISIBLE);
    mBankcardLl.setVisibility(View.GONE);
  }

  @OnClick(R.id.tv_bankcard) void showBankcardTab() {
    mBankcardTv.setBackgroundResource(R.drawable.shape_fdeca1_roundcorner);
    mAlipayTv.setBackgroundResource(R.drawable.shape_ffde13_roundcorner);
    mBankcardLl.setVisibility(View.VISIBLE);
    mAlipayLl.setVisibility(View.GONE);
  }

  @OnClick(R.id.tv_add_alipay_account) void submitAlipayAccount() {
    hideKeyboard();

    // The trimmed account is validated and sent. If it is empty, a toast appears and no dialog
    // opens.
    final String account = mAlipayAccountEt.getText().toString().trim();
    if (TextUtils.isEmpty(account)) {
      Toasts.shortToast(this, "手机号或邮箱不能为空");
      return;
    }

    String msg = "你的提现账号填写如下:\n\n支付宝\n" + mAlipayAccountEt.getText().toString() + "\n\n"
        + "请确认账号填写无误,\n填写错误将影响你的货款提现";
    // The request is made only when the dialog's listener fires, so dismissing the dialog sends
    // nothing.
    DialogUtil.showWithdrawAccountDialog(this, msg, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        showLoading();
        // showLoading is paired with showContent in every outcome. Success also finishes the
        // activity. Failure and network errors keep the form so the entry can be retried. The
        // super calls run the base callback's handling before the toast.
        DaShopApi.getClientV2_0().addAlipayAccount(account, new DaShopCallback() {
          @Override public void onOk(ResponseBody response) {
            Toasts.shortToast(AddWithdrawAccountActivity.this, "添加成功");
            showContent();
            finish();
          }

          @Override public void handleFailure(ResponseBody response) {
            super.handleFailure(response);
            Toasts.shortToast(AddWithdrawAccountActivity.this, "添加失败");
            showContent();
          }

          @Override protected void onError(RetrofitError error) {
            super.onError(error);
            Toasts.shortToast(AddWithdrawAccountActivity.this, "添加失败");
            showContent();
          }
        });
      }
    });
  }

  @OnClick(R.id.tv_add_bankcard_account) void submitBankcardAccount() {
    final String account = mBankcardAccountEt.getText().toString().trim();
    // All five values must be present: the card number, the three picker results and the branch
    // name. Any missing one stops with the same toast.
    if (TextUtils.isEmpty(account)
        || selectedProvince == null
        || selectedCity == null
        || selectedBank == null
        || TextUtils.isEmpty(branchBankName)) {
      Toasts.shortToast(this, "卡号或银行信息不能为空");
      return;
    }

    // The digits are counted without the inserted spaces: "1234 5678 9012 3" is 13 digits.
    if (account.replace(" ", "").length() < 16) {
      Toasts.shortToast(this, "银行卡号长度过短");
      return;
    }

    // The names are copied into finals, so the request sends exactly what the message shows, even
    // if a picker result changes the fields while the dialog is open.
    final String provinceName = selectedProvince.getProvinceName();
    final String cityName = selectedCity.getCityName();
    final String bankName = selectedBank.getBankName();
    String msg = "你的提现账号填写如下:\n\n银行卡\n" + account + "\n" + provinceName + " " + cityName
        + "\n"
        + bankName
        + " "
        + branchBankName
        + "\n\n"
        + "请确认账号填写无误,\n填写错误将影响你的货款提现";
    DialogUtil.showWithdrawAccountDialog(this, msg, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        showLoading();
        // The account is sent without the grouping spaces that the formatter inserts.
        DaShopApi.getClientV2_0()
            .addBankAccount(account.replace(" ", ""), provinceName, cityName, bankName, branchBankName,
                new DaShopCallback() {
                  // Same result handling as the Alipay request: finish on success, stay on the
                  // form on failure or error.
                  @Override public void onOk(ResponseBody response) {
                    Toasts.shortToast(AddWithdrawAccountActivity.this, "添加成功");
                    showContent();
                    finish();
                  }

                  @Override public void handleFailure(ResponseBody response) {
                    super.handleFailure(response);
                    Toasts.shortToast(AddWithdrawAccountActivity.this, "添加失败");
                    showContent();
                  }

                  @Override protected void onError(RetrofitError error) {
                    super.onError(error);
                    Toasts.shortToast(AddWithdrawAccountActivity.this, "添加失败");
                    showContent();
                  }
                });
      }
    });
  }

  // Inserts a space after every group of four digits while the card number is typed.
  @OnTextChanged(R.id.et_bankcard_account) void onBankcardTextChanged(CharSequence s, int start,
      int before, int count) {
    // Only single-character insertions (count 1) are handled, so pastes and deletions pass
    // unchanged. For example, typing the fourth digit gives "1234", which has 4 digits, so the
    // text becomes "1234 " with the cursor at 5. The eighth digit turns "1234 5678" into "1234
    // 5678 ". The setText call comes back here, but its count is the whole new length, at least 5,
    // so it does not repeat.
    if (TextUtils.isEmpty(s)) return;
    if (count == 1) {
      int length = s.toString().length();
      String newstring = s.toString().replace(" ", "");
      if (newstring.length() % 4 == 0) {
        mBankcardAccountEt.setText(s + " ");
        mBankcardAccountEt.setSelection(length + 1);
      }
    }
  }

  @OnClick(R.id.tv_next) void goToBankInput() {
    hideKeyboard();

    // Only a fully empty field is rejected here. The trimmed 16-digit check is left to
    // submitBankcardAccount.
    if (TextUtils.isEmpty(mBankcardAccountEt.getText().toString())) {
      Toasts.shortToast(this, "银行卡号不能为空");
      return;
    }

    bankInputShown = true;
    mNextTv.setVisibility(View.GONE);
    mCheckSupoortBanksTv.setVisibility(View.GONE);
    mBankInputLl.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.tv_check_support_banks) void openSupportBanks() {
    startActivity(intent(SupportBanksActivity.class));
  }

  /**
   * Request code 3111 is matched in onActivityResult to read the province and city; 3112 and 3113
   * below play the same role for the bank and branch.
   */
  @OnClick(R.id.et_city) void selectProvince() {
    startActivityForResult(intent(SelectPayProvinceActivity.class), 3111);
  }

  @OnClick(R.id.et_bank) void selectBank() {
    startActivityForResult(intent(SelectPayBankActivity.class), 3112);
  }

  /**
   * The branch picker is built from the chosen bank and city, so it stays blocked until both
   * earlier pickers have returned.
   */
  @OnClick(R.id.et_branch_bank) void inputBranchBank() {
    if (selectedCity == null || selectedBank == null) {
      Toasts.shortToast(this, "请先选择开户城市与开户银行");
      return;
    }

    startActivityForResult(InputBranchBankActivity.createIntent(this, selectedBank, selectedCity),
        3113);
  }

  private void hideKeyboard() {
    // The keyboard is hidden using the focused view's window token; with no focused view the call
    // is skipped.
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override public void onBackPressed() {
    // Back works in two steps. While the bank panel is open, it restores the Next and
    // supported-banks labels and closes the panel. Otherwise it finishes only through the abandon
    // dialog's listener, so back never closes the screen directly.
    if (bankInputShown) {
      mNextTv.setVisibility(View.VISIBLE);
      mCheckSupoortBanksTv.setVisibility(View.VISIBLE);
      mBankInputLl.setVisibility(View.GONE);
      bankInputShown = false;
    } else {
      DialogUtil.showAbandonWithdrawAccountDialog(this, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          finish();
        }
      });
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each request code fills its own fields only on RESULT_OK with non-null data, so a cancelled
    // picker keeps earlier choices. Case 3111 sets province and city from one result, so those two
    // always change together.
    switch (requestCode) {
      case 3111:
        if (RESULT_OK == resultCode && data != null) {
          selectedProvince = data.getExtras().getParcelable("pay_province");
          selectedCity = data.getExtras().getParcelable("pay_city");
          mCityEt.setText(selectedProvince.getProvinceName() + " " + selectedCity.getCityName());
        }
        break;
      case 3112:
        if (RESULT_OK == resultCode && data != null) {
          selectedBank = data.getExtras().getParcelable("pay_bank");
          mBankEt.setText(selectedBank.getBankName());
        }
        break;
      case 3113:
        if (RESULT_OK == resultCode && data != null) {
          branchBankName = data.getExtras().getString("pay_branch_bank");
          mBranchBankEt.setText(branchBankName);
        }
        break;
      default:
        break;
    }
  }
}
