/*
 * Fills a video row from a VideoItemViewModel. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits, reads the model,
 * its video and that video's author, and writes text, images, label visibility and the click
 * listener into the views. Each method reads and writes mDirtyFlags under the instance lock. A
 * null model or video leaves every read value null, so the row is cleared instead of keeping the
 * previous content.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.BR;

public class VideoItemBindingImpl extends VideoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, every bound view is located through the
        // binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of 8 slots, one for each tagged view, with the
        // root in slot 0; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings just read, so the views carry no binding markers once
        // mapped.
        this.authorName.setTag(null);
        this.liveLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownerImage.setTag(null);
        this.thumbnail.setTag(null);
        this.publishedAt.setTag(null);
        this.timeStatus.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x2 alone passes the 0x3 test in
                // executeBindings, so a full pass still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 from invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is set here. Other ids return false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under the viewModel id.
            setViewModel((jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a 0x2 that is already pending, so an earlier full-pass request is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never requests
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock: a bit that another thread sets after this
            // point stays in mDirtyFlags and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel viewModel = mViewModel;
        java.lang.String videoAuthorChannelThumbnail = null;
        java.lang.String videoThumbnail = null;
        jp.co.bravoro.alligatorxx.modules.database.video_links.Video video = null;
        jp.co.bravoro.alligatorxx.modules.database.video_links.Author videoAuthor = null;
        java.lang.String videoAuthorTitle = null;
        int liveLabelAndroidVisibilityLiveLabelAndroidVisibilityGONEVISIBLE = 0;
        android.view.View.OnClickListener viewModelVideoClickListener = null;
        java.lang.String viewModelScheduledDate = null;
        java.lang.String videoTitle = null;
        java.lang.String viewModelPublishedDate = null;
        jp.co.bravoro.alligatorxx.modules.video_link.LiveState videoLiveState = null;
        java.lang.String videoDuration = null;
        boolean videoLiveStateLIVE = false;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2). For example, after
        // setViewModel alone the snapshot is 0x1, and 0x1 & 0x3 = 1, so values are read and views
        // are written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.scheduledDate
                    viewModelScheduledDate = viewModel.getScheduledDate();
                    // read ViewModel.video
                    video = viewModel.getVideo();
                    // read ViewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    // read ViewModel.videoClickListener
                    viewModelVideoClickListener = viewModel.getVideoClickListener();
                }


                if (video != null) {
                    // read ViewModel.video.thumbnail
                    videoThumbnail = video.getThumbnail();
                    // read ViewModel.video.duration
                    videoDuration = video.getDuration();
                    // read ViewModel.video.title
                    videoTitle = video.getTitle();
                    // read ViewModel.video.liveState
                    videoLiveState = video.getLiveState();
                    // read ViewModel.video.author
                    videoAuthor = video.getAuthor();
                }


                // read LiveState.LIVE == video.liveState
                videoLiveStateLIVE = (videoLiveState == jp.co.bravoro.alligatorxx.modules.video_link.LiveState.LIVE);
                if((dirtyFlags & 0x3L) != 0) {
                    if(videoLiveStateLIVE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // Author fields stay null when the video has no author, so the owner name and
                // image are cleared as well.
                if (videoAuthor != null) {
                    // read Video.author.title
                    videoAuthorTitle = videoAuthor.getTitle();
                    // read Video.author.channelThumbnail
                    videoAuthorChannelThumbnail = videoAuthor.getChannelThumbnail();
                }
                // read (LiveState.LIVE == video.liveState) ? View.VISIBLE : View.GONE
                liveLabelAndroidVisibilityLiveLabelAndroidVisibilityGONEVISIBLE = ((videoLiveStateLIVE) ? (View.VISIBLE) : (View.GONE));
        }
        // This test uses the same bits as the read block, so views are written exactly when values
        // were read; a null liveState, like any state other than LIVE, hides liveLabel with GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, videoAuthorTitle);
            this.liveLabel.setVisibility(liveLabelAndroidVisibilityLiveLabelAndroidVisibilityGONEVISIBLE);
            // A null listener, as with a null model, removes the handler left by the row's
            // previous model.
            this.mboundView0.setOnClickListener(viewModelVideoClickListener);
            // Both images go through the same helper, one with the channel thumbnail and one with
            // the video thumbnail, and either value may be null.
            jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment.bindThumbnail(this.ownerImage, videoAuthorChannelThumbnail);
            jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment.bindThumbnail(this.thumbnail, videoThumbnail);
            jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment.bindPublishedAt(this.publishedAt, viewModelPublishedDate, viewModelScheduledDate, videoLiveState);
            jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment.bindTimeStatus(this.timeStatus, videoDuration, videoLiveState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): (LiveState.LIVE == video.liveState) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (LiveState.LIVE == video.liveState) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
