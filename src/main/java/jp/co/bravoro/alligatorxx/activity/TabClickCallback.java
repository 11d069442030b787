package jp.co.bravoro.alligatorxx.activity;

/**
 * A tab of EventActivity was tapped and the shown fragment agreed: selects the tab.
 */
class TabClickCallback implements Runnable {
    private final EventActivity activity;
    private final int id;

    TabClickCallback(EventActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        activity.selectTab(id);
    }
}
