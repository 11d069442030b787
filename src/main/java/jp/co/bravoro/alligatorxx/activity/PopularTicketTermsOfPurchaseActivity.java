package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;

/**
 * Terms screen with no views to wire, so initViews is left empty.
 */
public class PopularTicketTermsOfPurchaseActivity extends BaseActivity {

	@Override
	public void initViews() {
	}
}
