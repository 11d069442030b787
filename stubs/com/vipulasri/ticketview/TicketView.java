// Stand-in for com.vipulasri:ticketview (JCenter only, not in the app's library set): the coupon's
// ticket-shaped background; here a plain view showing its background.
package com.vipulasri.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TicketView extends View {
    public TicketView(Context context) {
        super(context);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
