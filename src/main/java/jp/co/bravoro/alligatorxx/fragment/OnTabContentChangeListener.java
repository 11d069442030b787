/*
 * Callback with one no-argument method, onChange, for implementers to react.
 */
package jp.co.bravoro.alligatorxx.fragment;

public interface OnTabContentChangeListener {
    void onChange();
}
