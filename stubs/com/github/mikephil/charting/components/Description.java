// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart), which no registry serves:
// only the members the app calls.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
