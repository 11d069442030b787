/*
 * Event that wraps a TabConfig and logs the config's name at debug level when it is built.
 */
package jp.co.bravoro.alligatorxx.event;

import android.util.Log;

import jp.co.bravoro.alligatorxx.common.TabConfig;

public class TabChangeEvent {
    private TabConfig tabConfig;
    public TabChangeEvent(TabConfig tabConfig){
        this.tabConfig = tabConfig;
        // Dereferences tabConfig, so a null argument throws here.
        Log.d("TabChangeEvent", tabConfig.getName());
    }

    public TabConfig getTabConfig() {
        return tabConfig;
    }
}
