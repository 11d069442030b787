package jp.co.bravoro.alligatorxx.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One tab of a tabbed screen: its name (for logs), the tab's view or menu id, icon and title
 * resources (-1 for no icon), the User key of the count shown as its badge ("" or null for none),
 * the class name of the page fragment, the arguments that page gets, and the floating action
 * buttons shown while the tab is selected.
 */
public class TabConfig {
    private final String name;
    private final int id;
    private final int icon;
    private int text;
    private final String countKey;
    private final String fragmentName;
    private final Bundle arguments;
    private final FloatingActionButtonConfig[] floatingActionButtonConfigs;

    public TabConfig(String name, int id, int icon, int text, String countKey, String fragmentName) {
        this(name, id, icon, text, countKey, fragmentName, null, null);
    }

    public TabConfig(String name, int id, int icon, int text, String countKey, String fragmentName, Bundle arguments) {
        this(name, id, icon, text, countKey, fragmentName, arguments, null);
    }

    public TabConfig(String name, int id, int icon, int text, String countKey, String fragmentName,
                     FloatingActionButtonConfig[] floatingActionButtonConfigs) {
        this(name, id, icon, text, countKey, fragmentName, null, floatingActionButtonConfigs);
    }

    private TabConfig(String name, int id, int icon, int text, String countKey, String fragmentName, Bundle arguments,
                      FloatingActionButtonConfig[] floatingActionButtonConfigs) {
        this.name = name;
        this.id = id;
        this.icon = icon;
        this.text = text;
        this.countKey = countKey;
        this.fragmentName = fragmentName;
        this.arguments = arguments;
        this.floatingActionButtonConfigs = floatingActionButtonConfigs;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }

    /**
     * Changes the title resource, e.g. when a filter tab switches between its on and off labels.
     */
    public void setText(int text) {
        this.text = text;
    }

    public String getCountKey() {
        return countKey;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    /**
     * The page's fragment class, loaded by name; a name that is no fragment class throws.
     */
    public Class<? extends Fragment> getFragment() {
        try {
            return Class.forName(fragmentName).asSubclass(Fragment.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Null when the tab shows no floating action buttons.
     */
    public FloatingActionButtonConfig[] getFloatingActionButtonConfigs() {
        return floatingActionButtonConfigs;
    }
}
