package jp.co.bravoro.alligatorxx.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens. onCreate shows the layout named after the class (the simple name
 * without "Activity", camel case to snake case: TermsOfPurchaseActivity shows
 * R.layout.terms_of_purchase, or R.layout.activity_terms_of_purchase when that exists; none is set
 * when no such layout exists) and then calls initViews, where
 * a screen looks up and wires its views. A screen that talks to the server builds its parameters in
 * buildRequest.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews();
    }

    /**
     * The layout resource named after this class, or 0 when there is none. "activity_" before the
     * name comes first: it is the screen's own layout where a newer fragment took the plain name
     * (FilterActivity shows R.layout.activity_filter, as R.layout.filter is FilterFragment's).
     */
    protected int getLayoutId() {
        String name = getClass().getSimpleName().replaceFirst("Activity$", "")
                .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
        int own = getResources().getIdentifier("activity_" + name, "layout", getPackageName());
        return own != 0 ? own : getResources().getIdentifier(name, "layout", getPackageName());
    }

    /**
     * Looks up and wires the views of the layout; runs once, right after the layout is set.
     */
    public void initViews() {
    }

    /**
     * The parameters of this screen's request, or null when it sends none.
     */
    public RequestParams buildRequest() {
        return null;
    }
}
