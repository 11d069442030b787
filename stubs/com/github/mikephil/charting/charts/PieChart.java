// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart), which no registry serves:
// only the members the app calls. Draws the slices of its data set as a plain pie, with each entry's label, inside
// the extra offsets, and a custom legend's entries (a square of each colour and its label) at the legend's place.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private Description description = new Description();
    private PieData data;
    private boolean drawHole = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private boolean highlightPerTapEnabled = true;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is kept but never drawn here, unlike the library, which draws its text at
     * the chart's bottom right.
     */
    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /**
     * Only stores the flag, which nothing here reads: this stub handles no touches, while the
     * library's chart highlights a tapped slice.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /**
     * Only stores the flag; the library's chart turns by touch when rotation is enabled, but this
     * stub never rotates.
     */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left * density;
        offsetTop = top * density;
        offsetRight = right * density;
        offsetBottom = bottom * density;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLegend(canvas);
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) total += e.getValue();
        if (total <= 0f) return;
        float left = getPaddingLeft() + offsetLeft;
        float top = getPaddingTop() + offsetTop;
        float width = getWidth() - left - getPaddingRight() - offsetRight;
        float height = getHeight() - top - getPaddingBottom() - offsetBottom;
        float size = Math.min(width, height);
        if (size <= 0f) return;
        float radius = size / 2f;
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (e.getLabel() != null) {
                double mid = Math.toRadians(start + sweep / 2f);
                float r = radius * 0.65f;
                canvas.drawText(e.getLabel(), cx + (float) (Math.cos(mid) * r), cy + (float) (Math.sin(mid) * r), textPaint);
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        // Only custom entries are drawn, stacked one per line with a square form whatever
        // orientation and form are set; the library builds entries from the data set when none are
        // custom and lays a horizontal legend out in a row.
        LegendEntry[] entries = legend.getCustomEntries();
        if (!legend.isEnabled() || entries == null) return;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(legend.getTextColor());
        text.setTextSize(legend.getTextSize() * density);
        float line = text.getTextSize() + legend.getYEntrySpace() * density;
        float labelWidth = 0f;
        float formWidth = 0f;
        for (LegendEntry e : entries) {
            if (e == null) continue;
            labelWidth = Math.max(labelWidth, e.label == null ? 0f : text.measureText(e.label));
            formWidth = Math.max(formWidth, e.formSize * density);
        }
        float blockWidth = formWidth + 4 * density + labelWidth;
        float blockHeight = line * entries.length;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT: x = getWidth() - getPaddingRight() - legend.getXOffset() * density - blockWidth; break;
            case CENTER: x = (getWidth() - blockWidth) / 2f; break;
            default: x = getPaddingLeft() + legend.getXOffset() * density;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP: y = getPaddingTop(); break;
            case CENTER: y = (getHeight() - blockHeight) / 2f; break;
            default: y = getHeight() - getPaddingBottom() - blockHeight;
        }
        for (LegendEntry e : entries) {
            if (e == null) continue;
            float form = e.formSize * density;
            paint.setColor(e.formColor);
            canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, paint);
            if (e.label != null) {
                canvas.drawText(e.label, x + formWidth + 4 * density, y + line / 2f - (text.descent() + text.ascent()) / 2f, text);
            }
            y += line;
        }
        paint.setColor(Color.WHITE);
    }
}
