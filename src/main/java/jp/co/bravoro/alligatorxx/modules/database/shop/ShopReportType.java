/*
 * Holds one reason a shop can be reported for, with its id, display name and key, as a plain
 * serializable bean. The static convert copies those three fields from a report-type entry of the
 * shop report API response into a new instance.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import java.io.Serializable;

/**
 * One row of shop_report_types: a reason a shop can be reported for.
 */
public class ShopReportType implements Serializable {

    private int id;

    private String name;

    private String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Each call builds a fresh object; the response entry is only read and is not kept.
     */
    public static ShopReportType convert(jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponse.ReportType reportType) {
        ShopReportType shopReportType = new ShopReportType();
        shopReportType.setId(reportType.getId());
        shopReportType.setName(reportType.getName());
        shopReportType.setKey(reportType.getKey());
        return shopReportType;
    }
}
