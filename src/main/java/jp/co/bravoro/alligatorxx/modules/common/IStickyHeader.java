/*
 * Callbacks a sticky-header decoration uses to find each item's header position, inflate that
 * header's layout and bind its data.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import androidx.databinding.ViewDataBinding;

public interface IStickyHeader {

    int getHeaderPositionForItem(int itemPosition);

    int getHeaderLayout(int headerPosition);

    void bindHeaderData(ViewDataBinding binding, int headerPosition);

    boolean isHeader(int itemPosition);

}
