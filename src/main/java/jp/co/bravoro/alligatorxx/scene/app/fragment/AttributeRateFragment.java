/*
 * Shows the user's attribute breakdown. After the view is created, it posts the stored auth key to
 * the graph endpoint. It then fills in the main and sub attribute images and labels, and draws a
 * pie chart with one slice per row of PIE_CHART_DATA. The response handler takes a bronze, silver
 * or gold image prefix from getAttributeRank and picks the labels from the monster string array by
 * index. It passes the same JSON object to setPieChart. The fields piechart and areaContainer are
 * assigned before load starts, because the response handler uses both.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.json.JSONObject;

public class AttributeRateFragment extends BaseFragment {
    private PieChart piechart = null;
    private LinearLayout areaContainer = null;

    //@formatter:off
    private final String[][] PIE_CHART_DATA = {
        {"bison", "#262626"}
        , {"bear", "#7B4F3C"}
        , {"pig", "#E1C29D"}
        , {"wolf", "#C83333"}
        , {"panther", "#0076EC"}
        , {"kong", "#ABE300"}
        , {"dog", "#F2B600"}
        , {"monkey", "#FF5BAD"}
        , {"cat", "#00FFFF"}
    };
    //@formatter:on
    final int PIE_CHART_DATA_KEY = 0;
    /**
     * PIE_CHART_DATA_KEY (0) selects the name that serves as both the JSON field and the legend
     * label. This index (1) selects the hex color string that ColorTemplate.rgb parses.
     */
    final int PIE_CHART_DATA_COLOR = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.attribute_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_attribute_rate);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment may already be detached when the back icon is tapped, so the null
                // check keeps finish from running on nothing.
                Activity activity = getActivity();
                if (activity == null) return;

                activity.finish();
            }
        });

        piechart = view.findViewById(R.id.chart);
        areaContainer = view.findViewById(R.id.area_container);
        // This call comes last, so the chart and container fields are set before any response can
        // use them.
        load();
    }

    private void load() {
        Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        getLoader().load(Config.APPLICATION_URL + "graph/get", parameters, new JSONLoaderListener(getActivity()) {
            @Override
            public void onResponse(ResponseData responseData) {
                // The response can arrive after the fragment has left its host, so it returns
                // early rather than touching resources without a context.
                Context context = getContext();
                if (context == null) return;

                JSONObject data = responseData.getData().optJSONObject("data");
                String[] monster = getResources().getStringArray(R.array.monster);

                // The level sets the image prefix: for example, level 12 gives "silver".
                String role = getAttributeRank(data.optInt("attribute_level"));

                View view = getView();
                if (view == null) return;

                ImageView mainAttributeImage = view.findViewById(R.id.main_attribute_image);
                TextView mainAttributeText = view.findViewById(R.id.main_attribute_text);
                ImageView subAttributeImage = view.findViewById(R.id.sub_attribute_image);
                TextView subAttributeText = view.findViewById(R.id.sub_attribute_text);
                // The drawable name is the prefix, an underscore and the attribute index. For
                // example, silver with main_attribute 3 looks up "silver_3". The same index picks
                // the label from the monster array on the next line.
                mainAttributeImage.setImageResource(getResources().getIdentifier(role + "_" + data.optInt("main_attribute"), "drawable", context.getPackageName()));
                mainAttributeText.setText(monster[data.optInt("main_attribute")]);
                subAttributeImage.setImageResource(getResources().getIdentifier(role + "_" + data.optInt("sub_attribute"), "drawable", context.getPackageName()));
                subAttributeText.setText(monster[data.optInt("sub_attribute")]);
                setPieChart(data);

                // The container becomes visible only after the images, labels and chart are all
                // filled in.
                areaContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds one slice, one color and one legend entry per PIE_CHART_DATA row, in table order, so
     * slices and legend line up. Each slice is that key's share of the sum of all keys.
     */
    private void setPieChart(JSONObject data) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        int[] colors = new int[PIE_CHART_DATA.length];
        LegendEntry[] legendEntries = new LegendEntry[PIE_CHART_DATA.length];

        // Formats a fraction as a percentage with one decimal, for example 0.25 becomes "25.0%".
        DecimalFormat decimalFormat = new DecimalFormat("##0.0%");
        int total = 0;

        // First pass: sum the counts. A missing key counts as "0". Each value is read as a string
        // and parsed as an int.
        for (String[] pieChartData : PIE_CHART_DATA)
            total += Integer.parseInt(data.optString(pieChartData[PIE_CHART_DATA_KEY], "0"));

        for (int i = 0; i < PIE_CHART_DATA.length; i++) {
            // A zero total gives every slice 0 and avoids dividing by zero. For example, with
            // bison 3, wolf 1 and the rest 0, the total is 4, so bison gets 0.75, which becomes
            // entry value 75 with label "75.0%".
            float value = total == 0 ? 0f : Float.parseFloat(data.optString(PIE_CHART_DATA[i][PIE_CHART_DATA_KEY], "0")) / total;
            entries.add(new PieEntry(value * 100, decimalFormat.format(value)));
            colors[i] = ColorTemplate.rgb(PIE_CHART_DATA[i][PIE_CHART_DATA_COLOR]);
            // The legend uses the same name and color as the slice, with form size 10 and line
            // width 2.
            legendEntries[i] = new LegendEntry(PIE_CHART_DATA[i][PIE_CHART_DATA_KEY], Legend.LegendForm.DEFAULT, 10, 2, null, colors[i]);
        }

        Legend legend = piechart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setYEntrySpace(2);
        legend.setXOffset(15);
        // A custom legend replaces the one the chart would generate from the data set, which has a
        // null label.
        legend.setCustom(legendEntries);

        // The chart is static: no tap highlight, no rotation, and no center hole, so it draws as a
        // full pie.
        piechart.setHighlightPerTapEnabled(false);
        piechart.setRotationEnabled(false);
        piechart.setDrawHoleEnabled(false);
        piechart.setDescription(null);

        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        // Numbers are not drawn on the slices. The formatted percentages travel as the entry
        // labels instead.
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);

        Context context = getContext();
        // Tablets get 24-size text and a right offset of 50 instead of 30, leaving room for the
        // right-aligned vertical legend.
        if (context != null && Utils.isTablet()) {
            legend.setTextSize(24);
            pieData.setValueTextSize(24);
            piechart.setExtraOffsets(0, 10, 50, 0);
        } else {
            piechart.setExtraOffsets(0, 10, 30, 0);
        }

        piechart.setData(pieData);
        // Invalidating after setData makes the chart redraw with the new entries.
        piechart.invalidate();
    }

    /**
     * Maps a level to a prefix: below 10 is bronze (so 9 and any negative level), 10 to 19 is
     * silver, and 20 or more is gold.
     */
    private String getAttributeRank(int level) {
        String role = "";
        if (level < 10) {
            role = "bronze";
        } else if (level < 20) {
            role = "silver";
        } else {
            role = "gold";
        }
        return role;
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
