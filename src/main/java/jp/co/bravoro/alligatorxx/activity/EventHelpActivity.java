/*
 * Screen with no views of its own; initViews does nothing.
 */
package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;

public class EventHelpActivity extends BaseActivity
{
	@Override
	public void initViews() {
	}
}
