/*
 * Shows a seven-page guide in a ViewPager with a circle indicator. The "registration" intent extra
 * is passed to the pager adapter as showFirstGuide. The page-change callbacks are registered on
 * the indicator but do nothing.
 */
package jp.co.bravoro.alligatorxx.activity;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;

/**
 * 初めて使う人用ガイドActivity
 */
public class BeginnersGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private boolean showFirstGuide;

    @Override
    public void initViews() {
        // False when the extra is absent.
        showFirstGuide = getIntent().getBooleanExtra("registration", false);
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, this, showFirstGuide);
        adapter.addPage(R.layout.beginners_guide_1);
        adapter.addPage(R.layout.beginners_guide_2);
        adapter.addPage(R.layout.beginners_guide_3);
        adapter.addPage(R.layout.beginners_guide_4);
        adapter.addPage(R.layout.beginners_guide_5);
        adapter.addPage(R.layout.beginners_guide_6);
        adapter.addPage(R.layout.beginners_guide_7);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setOnPageChangeListener(this);
        // The adapter is set on the pager before the indicator is attached, and the indicator
        // starts on page 0.
        indicator.setViewPager(viewPager, 0);
    }

	/**
	 * The three page-change callbacks are empty; registering the activity has no effect on paging.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
