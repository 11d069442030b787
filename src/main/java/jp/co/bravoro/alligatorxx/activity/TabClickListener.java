package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * A tab of ContentsActivity was tapped and the shown fragment agreed: selects the tab.
 */
class TabClickListener implements DialogInterface.OnClickListener {
    private final ContentsActivity activity;
    private final int id;

    TabClickListener(ContentsActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectTab(id);
    }
}
