/*
 * Callback that receives two ints, a position and a count.
 */
package jp.co.bravoro.alligatorxx.fragment;

public interface OnUpdateTabListener {
    void onUpdate(int position, int count);
}
