package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;

/**
 * This screen has no views to bind, so initViews does nothing.
 */
public class TermsOfPurchaseActivity extends BaseActivity {

	@Override
	public void initViews() {
	}
}
