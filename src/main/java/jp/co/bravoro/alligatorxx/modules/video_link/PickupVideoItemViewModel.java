/*
 * Backs one pickup-video list item for data binding. It formats a video's publish time as a
 * rounded relative phrase and its future live start as a localized date string. Its click
 * listeners open the author's channel or the video URL in another app. setPickupVideo must run
 * before any getter, since each reads the video without a null check.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Live;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;

public class PickupVideoItemViewModel extends ViewModel {
    private Video pickupVideo;

    public Video getPickupVideo () {
        return pickupVideo;
    }

    public void setPickupVideo (final Video pickupVideo) {
        this.pickupVideo = pickupVideo;
    }

    public String getPublishedDate () {
        // With bounds 0 and Integer.MAX_VALUE, only a future timestamp is clamped, and it then
        // becomes 0 seconds, which gives about_in_minute.
        return getPublishedAtText(App.getInstance()
                .getContext(), pickupVideo.getPublishedAtTimes(), new Date(), 0, Integer.MAX_VALUE);
    }

    /**
     * Counts the whole seconds between time and now, clamps that count to [minSec, maxSec], and
     * picks the largest unit that fits. The count goes into the chosen string resource.
     */
    public static String getPublishedAtText(final Context context,
                                      final long time,
                                      final Date now,
                                      final int minSec,
                                      final int maxSec) {
        // Millisecond difference cut to whole seconds by integer division, so 59,999 ms counts as
        // 59 s.
        long timeDiff = ( now.getTime() - time )/1000;
        int unit = 0;
        boolean more = false;
        boolean less = false;
        if ( timeDiff < minSec ) {
            timeDiff = minSec;
            less = true;
        } else if ( timeDiff > maxSec ) {
            timeDiff = maxSec;
            more = true;
        }
        final double minSecond = 60;
        final double hourSecond = 60 * 60;
        final double daySecond = 60 * 60 * 24;
        final double weekSecond = 60 * 60 * 24 * 7;
        final double monthSecond = 60 * 60 * 24 * 31;
        final double yearSecond = 60 * 60 * 24 * 365;
        // This returns before the clamp flags are read, so a clamped value under 60 still yields
        // about_in_minute, not about_short.
        if( timeDiff < minSecond ) {
            return context.getString(R.string.about_in_minute);
        }
        int mes;
        if( timeDiff < hourSecond ) {
            // Example: 150 s gives floor(2.5) = 2 minutes; the % 60 has no effect here because
            // this branch only sees values below 3600.
            unit = ( int ) (( Math.floor(timeDiff/minSecond)) % minSecond);
            mes = R.string.about_minutes;
        } else if( timeDiff < daySecond ) {
            unit = ( int ) ((Math.floor(timeDiff/hourSecond)) % 24);
            mes = R.string.about_hours;
        } else if( timeDiff < weekSecond ) {
            unit = ( int ) ((Math.floor(timeDiff/daySecond)) % 7);
            mes = R.string.about_days;
        } else if( timeDiff < monthSecond ) {
            // Weeks come from whole days: 20 days gives 20 % 31 = 20, then 20 / 7 = 2.86, floored
            // to 2.
            unit = ( int ) Math.floor(((Math.floor(timeDiff/daySecond) % 31)/ 7));
            mes = R.string.about_weeks;
        } else if( timeDiff < yearSecond ) {
            // Months use 31-day months: 100 days gives 100 / 31 = 3.2, floored to 3.
            unit = ( int ) Math.floor(((Math.floor(timeDiff/daySecond) % 365)/ 31));
            mes = R.string.about_months;
        } else {
            // Years truncate through the int cast: 800 days gives 800 / 365 = 2.19, so 2.
            unit = ( int ) ((Math.floor(timeDiff/daySecond)) / 365);
            mes = R.string.about_years;
        }
        // A clamp swaps in a different message but keeps the unit worked out from the clamped
        // value.
        if ( less ) {
            mes = R.string.about_short;
        } else if ( more ) {
            mes = R.string.about_long;
        }
        return context.getString(mes, unit);
    }

    /**
     * Returns an empty string when there is no live data, no scheduled start, or a start that is
     * not strictly in the future.
     */
    public String getScheduledDate () {
        final Context context = App.getInstance().getContext();
        final Live live = pickupVideo.getLive();
        if (live == null) return "";
        final Date date = live.getScheduledStartTimeDate();
        if (date == null) return "";
        if (!date.after(new Date())) return "";
        // The pattern comes from a string resource, so each translation sets its own date layout,
        // and the default locale supplies month and day names.
        final SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_native_string),
                Locale.getDefault());
        return context.getString(R.string.scheduled_release, sdf.format(date));
    }

    public View.OnClickListener getChannelIconClickListener () {
        return view -> visitYoutubeChannel(view.getContext());
    }

    /**
     * Nothing opens if no app handles ACTION_VIEW for the URL.
     */
    public void visitYoutubeChannel(final Context context) {
        Utils.openURL(context, pickupVideo.getAuthor().getChannelUrl());
    }

    public View.OnClickListener getVideoClickListener () {
        return view -> watchYoutubeVideo(view.getContext());
    }

    public void watchYoutubeVideo(final Context context) {
        Utils.openURL(context, pickupVideo.getVideoUrl());
    }
}
