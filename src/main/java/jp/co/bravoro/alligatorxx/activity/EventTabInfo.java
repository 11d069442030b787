package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.fragment.TabFragment;

/**
 * One tab of EventActivity: the tag its fragment is held under, the id of its view in the tab
 * bar, its event tab type (0 to 3 from the "event" setting, 4 for help) and the class of its
 * fragment.
 */
class EventTabInfo {
    final String tag;
    private final int viewId;
    private final int type;
    private final Class<? extends TabFragment> fragmentClass;

    EventTabInfo(Context context, String tag, int viewId, int type, Class<? extends TabFragment> fragmentClass) {
        this.tag = tag;
        this.viewId = viewId;
        this.type = type;
        this.fragmentClass = fragmentClass;
    }

    String getTag() {
        return tag;
    }

    int getViewId() {
        return viewId;
    }

    int getType() {
        return type;
    }

    Class<? extends TabFragment> getFragmentClass() {
        return fragmentClass;
    }
}
