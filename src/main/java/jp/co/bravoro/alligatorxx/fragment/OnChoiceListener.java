/*
 * Callback that receives the int index of the chosen item.
 */
package jp.co.bravoro.alligatorxx.fragment;

public interface OnChoiceListener {
    void onChoice(int index);
}
