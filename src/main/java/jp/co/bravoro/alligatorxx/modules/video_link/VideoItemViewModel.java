/*
 * Backs one video list item. It formats the publish and scheduled times and keeps a watched flag
 * in LiveData that comes from a stored array of video IDs. init must run first, since it sets the
 * video every getter reads. Opening the video records its ID and sets the flag to true.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Live;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;

import org.json.JSONArray;

public class VideoItemViewModel extends ViewModel {
    private Video video;

    /**
     * Starts as false, so bindings have a value before init runs.
     */
    private MediatorLiveData<Boolean> isWatched;

    public VideoItemViewModel () {
        isWatched = new MediatorLiveData<>();
        isWatched.setValue(false);
    }

    public void init(final Video video) {
        setVideo(video);
        // Reads the stored watch list once, so later changes made elsewhere are not seen.
        isWatched.setValue(isWatched(video.getId()));
    }

    private void setVideo (final Video video) {
        this.video = video;
    }

    public Video getVideo () {
        return video;
    }

    public String getPublishedDate () {
        return getPublishedAtText(App.getInstance()
                .getContext(), video.getPublishedAtTimes(), new Date(), 0, Integer.MAX_VALUE);
    }

    /**
     * The same relative-time logic as in the pickup item: 7,200 s falls in the hour branch,
     * floor(7200 / 3600) = 2, giving about_hours with 2.
     */
    public static String getPublishedAtText(final Context context,
                                            final long time,
                                            final Date now,
                                            final int minSec,
                                            final int maxSec) {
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
        if( timeDiff < minSecond ) {
            return context.getString(R.string.about_in_minute);
        }
        int mes;
        if( timeDiff < hourSecond ) {
            unit = ( int ) (( Math.floor(timeDiff/minSecond)) % minSecond);
            mes = R.string.about_minutes;
        } else if( timeDiff < daySecond ) {
            unit = ( int ) ((Math.floor(timeDiff/hourSecond)) % 24);
            mes = R.string.about_hours;
        } else if( timeDiff < weekSecond ) {
            unit = ( int ) ((Math.floor(timeDiff/daySecond)) % 7);
            mes = R.string.about_days;
        } else if( timeDiff < monthSecond ) {
            unit = ( int ) Math.floor(((Math.floor(timeDiff/daySecond) % 31)/ 7));
            mes = R.string.about_weeks;
        } else if( timeDiff < yearSecond ) {
            unit = ( int ) Math.floor(((Math.floor(timeDiff/daySecond) % 365)/ 31));
            mes = R.string.about_months;
        } else {
            unit = ( int ) ((Math.floor(timeDiff/daySecond)) / 365);
            mes = R.string.about_years;
        }
        if ( less ) {
            mes = R.string.about_short;
        } else if ( more ) {
            mes = R.string.about_long;
        }
        return context.getString(mes, unit);
    }

    /**
     * Built fresh on each call, and opens the current video from the clicked view's context.
     */
    public View.OnClickListener getVideoClickListener () {
        return view -> watchYoutubeVideo(view.getContext());
    }

    public void watchYoutubeVideo(final Context context) {
        // The ID is stored before the URL opens, so it counts as watched even if no app handles
        // the link.
        recordWatching(video.getId());
        Utils.openURL(context, video.getVideoUrl());
    }

    /**
     * Adds the ID to the video_watch array only if missing, so duplicates are never stored.
     * Entries are compared as strings, so numeric and string forms of an ID both match.
     */
    public void recordWatching (final int videoId) {
        JSONArray videoIds = User.getArray("video_watch");
        try {
            boolean contained = false;
            for (int i = 0; i < videoIds.length(); i++) {
                if (String.valueOf(videoId).equals(videoIds.optString(i))) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                videoIds.put(videoId);
                User.setArray("video_watch", videoIds);
                // postValue delivers the update on the main thread later.
                isWatched.postValue(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same string comparison as recordWatching; it returns false when the ID is missing or the
     * lookup throws.
     */
    public boolean isWatched (final int videoId) {
        JSONArray videoIds = User.getArray("video_watch");
        boolean isWatched = false;
        try {
            for (int i = 0; i < videoIds.length(); i++) {
                if (String.valueOf(videoId).equals(videoIds.optString(i))) {
                    isWatched = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWatched;
    }

    /**
     * This no-argument overload gives the observable flag, while the int overload queries storage
     * directly.
     */
    public LiveData<Boolean> isWatched () {
        return isWatched;
    }

    /**
     * An empty string means there is no live data, no start time, or a start that is not in the
     * future; otherwise the start is formatted in the default locale.
     */
    public String getScheduledDate () {
        final Context context = App.getInstance().getContext();
        final Live live = video.getLive();
        if (live == null) return "";
        final Date date = live.getScheduledStartTimeDate();
        if (date == null) return "";
        if (!date.after(new Date())) return "";
        final SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.datetime_native_string),
                Locale.getDefault());
        return context.getString(R.string.scheduled_release, sdf.format(date));
    }
}
