/*
 * Lets a shop owner request a cash withdrawal up to an amount passed in through the launching
 * intent. On create it starts two independent requests: one loads the saved payout account and the
 * server's allowWithdraw flag, the other loads the rules text. The account, the flag and the
 * amount typed so far together decide whether the withdraw button is enabled; a click then
 * re-checks the account and amount before sending the request. A successful request returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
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
import com.velvafen.mobile.dashop.android.pojo.WithdrawAccount;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

public class WithdrawActivity extends DashopBaseActionBarActivity{

	@InjectView(R.id.name_tv)
	TextView nameTV;
	@InjectView(R.id.add_ll)
	LinearLayout addLL;
	@InjectView(R.id.alipayBank_ll)
	LinearLayout alipayBankLL;
	@InjectView(R.id.account_type_tv)
	TextView accountTypeTV;
	@InjectView(R.id.account_card_tv)
	TextView accountCardTV;
	@InjectView(R.id.tip_tv)
	TextView tipTV;
    @InjectView(R.id.money_tip_tv)
    TextView moneyTipTV;
    @InjectView(R.id.money_edt)
    EditText moneyEdt;
    @InjectView(R.id.can_withdraw_money_tv)
    TextView canWidthDrawMoneyTV;
    @InjectView(R.id.withdraw_btn)
    Button withdrawBtn;
    /**
     * Server flag read in loadData; only the value 1 lets the button be enabled.
     */
    int allowWithdraw;

    /**
     * Stays null until loadData succeeds; an account counts as chosen only when it is non-null
     * with an id above 0.
     */
    WithdrawAccount withdrawAccount;

	/**
	 * The amount is stored as a float extra under the same key that onCreate reads back.
	 */
	public static Intent createIntent(Context context,float canWithdrawMoney){
		return new Intent(context,WithdrawActivity.class).
					putExtra("shop_canwithdraw_money",canWithdrawMoney);
	}
	
	private float canWithdrawMoney;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_withdraw;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("申请提现");
		// Falls back to 0 when the extra is absent, so any positive amount entered would then be
		// refused in clickWithdrawBtn.
		canWithdrawMoney = getIntentExtras().getFloat("shop_canwithdraw_money",0);
		loadData();
        loadRules();
	}
	
	private void loadData(){
		showLoading();
		// A business failure still shows the form, while a network error shows the retry view,
		// whose onRetry runs this method again.
		DaShopApi.getClientV1_0().getWithdrawAccountList(new DaShopCallback(getActivity()) {
			@Override
			public void onOk(ResponseBody resb) {
				 withdrawAccount = resb.getContentChildAs("withdraw",WithdrawAccount.class);
				allowWithdraw = resb.getContentAsObject().optInt("allowWithdraw");
				 if(withdrawAccount!=null&&withdrawAccount.getId()>0){
					addLL.setVisibility(View.GONE);
					alipayBankLL.setVisibility(View.VISIBLE);
					showAccount();
				}

				// The initial state is disabled when allowWithdraw is 0 and otherwise follows the
				// full check; typing later re-applies the full check through updateButtonState.
				if(allowWithdraw==0){
					withdrawBtn.setEnabled(false);
				}else{
					updateButtonState();
				}
				
				
				showContent();
			}
			
			@Override
			public void handleFailure(ResponseBody error) {
				super.handleFailure(error);
				showContent();
			}
			
			@Override
			protected void onError(RetrofitError e) {
				super.onError(e);
				showRetry();
			}
		});
		// Set immediately rather than in the callback, since the amount comes from the intent and
		// not from this request.
		canWidthDrawMoneyTV.setText(canWithdrawMoney+" 元");
	}

    private void loadRules(){
        // Lets a long rules text scroll inside its TextView.
        moneyTipTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        DaShopApi.getClientV1_0().getWithdrawRule(new DaShopCallback(getActivity()) {
            @Override
            public void onOk(ResponseBody resb) {
                DevUtil.d("WithdrawActivity",resb.getContent());
                String rule = (String) resb.getContentAsObject().opt("rule");
                moneyTipTV.setText(rule);
            }

            @Override
            public void handleFailure(ResponseBody error) {
                super.handleFailure(error);
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
            }
        });
    }
	
	@Override
	protected void onRetry() {
		loadData();
	}

	
	/**
	 * Shows the bank name for type 1 and a fixed label for any other type.
	 */
	final void showAccount() {
        updateButtonState();
		if(1==withdrawAccount.getAccountType()){ //0为支付宝，1为银行
			accountTypeTV.setText(withdrawAccount.getBank());
		}else{
			accountTypeTV.setText("支付宝");
		}
		nameTV.setText(withdrawAccount.getName());
		accountCardTV.setText(withdrawAccount.getAccountCard());
	}

    /**
     * Rechecked after each edit and each account load, e.g. a saved account, text "20" and
     * allowWithdraw 1 enable the button, but allowWithdraw 2 keeps it disabled.
     */
    private void updateButtonState(){
        withdrawBtn.setEnabled(withdrawAccount!=null&&withdrawAccount.getId()>0
                &&!TextUtils.isEmpty(moneyEdt.getText().toString().trim())&&allowWithdraw==1);
    }

    @OnTextChanged(R.id.money_edt)
    void onMoneyTextChanged(Editable editable){
        // keep at most one digit after the decimal point
        String money = editable.toString();
        // For example, "12.345" has its point at index 2, so with length 6 above 4 the text after
        // index 3 is deleted, leaving "12.3".
        if(money.contains(".")){
            if(money.endsWith(".")){
                editable.delete(money.indexOf(".")+1,money.length());
            }else{
                if(money.length()>money.indexOf(".")+2){
                    editable.delete(money.indexOf(".")+2,money.length());
                }
            }

        }
        // Puts the cursor back at the end after any deletion has shortened the text.
        moneyEdt.setSelection(editable.toString().length());
        updateButtonState();
    }

	@OnClick(R.id.withdraw_btn)
	void clickWithdrawBtn(){
		if(withdrawAccount==null||withdrawAccount.getId()<=0){
			Toasts.shortToast(WithdrawActivity.this,"请先选择账户");
			return;
		}
		

        float money = 0;
        // A value that does not parse stops the request and asks for an amount.
        try {
            money = Float.parseFloat(moneyEdt.getText().toString().trim());
        }catch (Exception e){
            e.printStackTrace();
            Toasts.shortToastWarn(WithdrawActivity.this,"请输入提现金额");
            return;
        }
		
		// For example, 50.5 against an allowance of 30 shows a warning and sends nothing.
		if(money>canWithdrawMoney){
			Toasts.shortToastWarn(WithdrawActivity.this,"您暂时没有这么多可提现金额");
			return;
		}
		
		DaShopApi.getClientV1_0().addWithdraw(withdrawAccount.getId(), money, new DaShopCallback(getActivity(),true) {
			@Override
			public void onOk(ResponseBody resb) {
				Toasts.shortToastSuccess(getActivity(),"申请提现成功，请耐心等待到账");
				// -1 is Activity.RESULT_OK, which tells the calling screen the request went
				// through.
				setResult(-1);
				finish();
			}
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen launched from here that returns RESULT_OK makes the account and flag load
		// again.
		if(resultCode==-1){
			loadData();
		}
	}
}
