/*
 * Lays out a grid in which grouped items take one column each and ungrouped items take a whole
 * row. The last item of a group spans the rest of its row, so the following content starts on a
 * fresh row. A lookup subclass reports grouping and a key for each position, and the lookup
 * remembers group start positions in a map that resetBeforeItemCounts clears.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class GroupGridLayoutManager extends GridLayoutManager {

    public GroupGridLayoutManager(Context context, int spanCount, SpanSizeLookup lookup) {
        super(context, spanCount);
        // Must be set before layout: with the default column count of 0, ungrouped items would get
        // span 0 and the modulo in getSpanSize would divide by zero.
        lookup.setColumnCount(spanCount);
        setSpanSizeLookup(lookup);
    }

    public abstract static class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private Map<String, Integer> beforeItemCounts = new HashMap<>();
        private int columnCount = 0;

        @Override
        public int getSpanSize(int position) {
            if (!isItemInGroup(position)) {
                return columnCount;
            }
            if (!isLastItemInGroup(position)) {
                return 1;
            }

            String thisBeforeItemCountKey = getBeforeItemCountKey(position);
            String nextBeforeItemCountKey = getBeforeItemCountKey(position + 1);

            int groupBeforeCount = thisBeforeItemCountKey != null && !thisBeforeItemCountKey.isEmpty()
                    ? getBeforeItemCount(thisBeforeItemCountKey) : 0;
            int groupPosition = position - groupBeforeCount;
            if (groupPosition < 0) {
                return 1;
            }

            // With 3 columns, a group that starts at position 5 and ends at 9 gives groupPosition
            // 4, so span is 3 - 1 = 2, which fills the row.
            int span = columnCount - (groupPosition % columnCount);

            // Records where the next group starts. The next group's last item only finds this
            // value if this position was sized first; otherwise its count defaults to 0.
            putBeforeItemCount(nextBeforeItemCountKey, position + 1);

            return span;
        }

        private Integer getBeforeItemCount(String key) {
            Integer count = beforeItemCounts.get(key);
            if (count == null) {
                count = 0;
            }
            return count;
        }
        private void putBeforeItemCount(String key, int count){
            beforeItemCounts.put(key, count);
        }

        void resetBeforeItemCounts() {
            beforeItemCounts.clear();
        }

        void setColumnCount(int count) {
            this.columnCount = count;
        }

        public abstract String getBeforeItemCountKey(int position);

        public abstract boolean isItemInGroup(int position);

        public abstract boolean isLastItemInGroup(int position);

    }

    public void resetBeforeItemCounts() {
        SpanSizeLookup lookup = (SpanSizeLookup) getSpanSizeLookup();
        lookup.resetBeforeItemCounts();
    }

}
