package jp.co.bravoro.alligatorxx.config;

/**
 * The tab ContentsActivity shows first when no tab was selected before: an index into its tabs
 * (0 home, 1 message, 2 location, 3 footprint, 4 audition). ContentsActivity sets it to 0 when
 * there are unread notifications or messages.
 */
public class TabDefaults {
    public static int defaultTabIndex = 2;
}
