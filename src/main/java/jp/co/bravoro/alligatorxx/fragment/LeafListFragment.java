/*
 * Adds nothing to BaseListFragment; subclasses still provide all of its abstract members.
 */
package jp.co.bravoro.alligatorxx.fragment;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.interfaces.IBase;

public abstract class LeafListFragment<I extends IBase, A extends BaseAdapter<I>> extends BaseListFragment<I, A> {

}
