/*
 * Lets the user type a bank branch name, suggesting matching branch names for the bank and city
 * passed in, and returns the typed name to the caller as the pay_branch_bank extra. onCreate reads
 * the bank and city extras and requests the branch list. Once that succeeds, branchBankNames holds
 * the names that each text change filters by substring into the suggestion list. Picking a
 * suggestion copies it into the field and hides the list. OK returns whatever text is in the
 * field, whether or not it matches a suggestion.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.velvafen.mobile.dashop.android.pojo.PayBranchBank;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class InputBranchBankActivity extends DashopBaseActionBarActivity {

  @InjectView(R.id.branch_bank_et) EditText mBranchBankEt;
  @InjectView(R.id.lv) ListView mLv;
  @InjectView(R.id.hint_tv) TextView mHintTv;
  @InjectView(R.id.ok_tv) TextView mOkTv;

  private PayCity payCity;
  private PayBank payBank;
  /**
   * branchBanks and branchBankNames are filled together in the success callback and stay null
   * until then.
   */
  List<PayBranchBank> branchBanks;
  List<String> branchBankNames;
  private ModelAdapter<String> branchBankAdapter;

    /**
     * The result that onClickOk sets carries the trimmed branch name as a plain String under
     * pay_branch_bank, not a PayBranchBank.
     */
    public static Intent createIntent(Activity act, PayBank payBank, PayCity payCity) {
    Intent intent = new Intent(act, InputBranchBankActivity.class);
    intent.putExtra("pay_bank", payBank);
    intent.putExtra("pay_city", payCity);
    return intent;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_input_branch_bank;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("填写开户支行");

    // Both extras are read before loadBranchBanks, which needs the city's province and city codes
    // and the bank's id to build its request.
    payBank = getIntentExtras().getParcelable("pay_bank");
    payCity = getIntentExtras().getParcelable("pay_city");
    loadBranchBanks();

    setupBranchBankAdapter();

    addActionBarIcon(R.drawable.ic_action_hint, new View.OnClickListener() {
      @Override public void onClick(View view) {
        startActivity(intent(BankGuideActivity.class));
      }
    });
  }

  private void setupBranchBankAdapter() {
    branchBankAdapter = new ModelAdapter<String>(this, BranchBankHolder.class);
    mLv.setAdapter(branchBankAdapter);
  }

  @OnTextChanged(value = R.id.branch_bank_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
  void onBranchBankTextChanged(CharSequence chars, int start, int before, int count) {
    // A fresh list is built on each change, so an empty or unmatched query clears the suggestions.
    List<String> banks = new ArrayList<String>();
    // branch bank names stay null until the request has succeeded
    if (!TextUtils.isEmpty(chars) && branchBankNames != null) {
      for (String bankName : branchBankNames) {
        // Case-sensitive substring match: a name is kept if the typed text appears anywhere within
        // it.
        if (bankName.contains(chars.toString())) {
          banks.add(bankName);
        }
      }
    }
    // The list is made visible on every change, even when nothing matches, in which case it shows
    // empty.
    mLv.setVisibility(View.VISIBLE);
    branchBankAdapter.setItems(banks);
  }

  private void loadBranchBanks() {
    DaShopApi.getClientV1_0()
        .getBranchBank(payCity.getProvinceCode(), payCity.getCityCode(), payBank.getId(),
            new DaShopCallback() {
              @Override public void onOk(ResponseBody response) {
                branchBanks = response.getContentChildsAs("subBank", PayBranchBank.class);
                branchBankNames = new ArrayList<String>();
                for (PayBranchBank branchBank : branchBanks) {
                  branchBankNames.add(branchBank.getSubBankName());
                }
              }

              @Override public void handleFailure(ResponseBody response) {
                super.handleFailure(response);
              }

              @Override protected void onError(RetrofitError error) {
                super.onError(error);
              }
            });
  }

  @OnClick(R.id.ok_tv) void onClickOk() {
    // Trimming first means whitespace-only input counts as empty and is rejected with a toast.
    String bankBranchName = mBranchBankEt.getText().toString().trim();
    if (TextUtils.isEmpty(bankBranchName)) {
      Toasts.shortToast(this, "请填写开户支行名称");
      return;
    }

    Intent data = new Intent();
    data.putExtra("pay_branch_bank", mBranchBankEt.getText().toString().trim());
    setResult(RESULT_OK, data);
    finish();
  }

  /**
   * Row holder for item_city_or_bank; each item is a plain branch-name String.
   */
  @ItemViewId(R.layout.item_city_or_bank)
  public static class BranchBankHolder extends ModelAdapter.ViewHolder {
    @InjectView(R.id.city_or_bank_tv) TextView mCityOrBankTv;

    @Override public void update(Object obj, ModelAdapter modelAdapter) {
      bindBranchBank((String) obj, modelAdapter);
    }

    public void bindBranchBank(String branchBank, ModelAdapter<String> adapter) {
      mCityOrBankTv.setText(branchBank);
    }
  }

  @OnItemClick(R.id.lv) void onBranchBankItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Reads the row from the parent's adapter, so position refers to the filtered names currently
    // shown.
    String branchBank = (String) parent.getAdapter().getItem(position);
    // setText triggers onBranchBankTextChanged, which refilters and shows the list again, so the
    // list must be hidden after this call, not before it.
    mBranchBankEt.setText(branchBank);
    mLv.setVisibility(View.GONE);
    hideKeyboard();
  }

  private void hideKeyboard() {
    // Uses the focused view only for its window token; with no focused view, the keyboard is left
    // as it is.
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override public void onBackPressed() {
    // Back first closes an open suggestion list and only leaves the screen once the list is
    // already hidden.
    if (mLv.getVisibility() == View.VISIBLE) {
      mLv.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }
}
