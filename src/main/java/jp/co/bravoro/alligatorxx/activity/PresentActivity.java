/*
 * An activity whose initViews sets up nothing beyond what BaseActivity does.
 */
package jp.co.bravoro.alligatorxx.activity;

public class PresentActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity {
    @Override
    public void initViews() {
    }
}
