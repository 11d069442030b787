package jp.co.bravoro.alligatorxx.scene.app.interfaces;

/**
 * An ad banner in a location list: a tap opens the transition URL and sends the id to analytics.
 */
public interface ILocationBanner {
    String getTransitionURL();
    String getId();
}
