package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.fragment.TabFragment;

/**
 * One tab of ContentsActivity: the tag its fragment is held under, the id of its badge (-1 for
 * none), the id of its view in the tab bar and the class of its fragment.
 */
class TabInfo {
    final String tag;
    private final int badgeId;
    private final int tabId;
    private final Class<? extends TabFragment> fragmentClass;

    TabInfo(Context context, String tag, int badgeId, int tabId, Class<? extends TabFragment> fragmentClass) {
        this.tag = tag;
        this.badgeId = badgeId;
        this.tabId = tabId;
        this.fragmentClass = fragmentClass;
    }

    String getTag() {
        return tag;
    }

    int getBadgeId() {
        return badgeId;
    }

    int getTabId() {
        return tabId;
    }

    Class<? extends TabFragment> getFragmentClass() {
        return fragmentClass;
    }
}
