package jp.co.bravoro.alligatorxx.data;

import java.util.EnumMap;
import java.util.Map;

import jp.co.bravoro.alligatorxx.activity.ListType;

/**
 * The total number of entries of each breeding list as the server counted it ("count" of the
 * last list reply), which can be more than the page shown.
 */
public class ListTotals {
    private static final Map<ListType, ListTotals> TOTALS = new EnumMap<>(ListType.class);

    private int total;

    public static synchronized ListTotals get(ListType type) {
        ListTotals totals = TOTALS.get(type);
        if (totals == null) {
            totals = new ListTotals();
            TOTALS.put(type, totals);
        }
        return totals;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
