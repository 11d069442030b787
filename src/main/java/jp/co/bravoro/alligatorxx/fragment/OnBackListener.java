/*
 * Callback with a single no-argument onBack method to implement.
 */
package jp.co.bravoro.alligatorxx.fragment;

public interface OnBackListener {
    void onBack ();
}
