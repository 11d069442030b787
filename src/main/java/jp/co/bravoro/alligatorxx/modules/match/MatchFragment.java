/*
 * Drives the match screen: a swipeable stack of candidate cards, a bottom-sheet profile detail for
 * the top card, and overlay masks for the loading, failure, empty and limit states. It is the
 * passive view of a presenter. onViewCreated builds a MatchPresenter from a shared-preferences
 * data store, a card adapter and a JSON-backed repository, and wires the buttons and card
 * listeners to it. onResume then asks the presenter to load targets, and the presenter calls back
 * into the view methods to toggle masks, fill the profile sheet, animate swipes and navigate. The
 * yes/no/history button row is re-inflated into whichever container matches the sheet's state, so
 * it follows the sheet as it opens and closes. A local broadcast receiver lives from view creation
 * to view destruction and turns loader failure and version-up broadcasts into dialogs.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.viewpagerindicator.LinePageIndicator;
import com.yuyakaido.android.cardstackview.SwipeDirection;
import com.yuyakaido.android.cardstackview.internal.CardContainerView;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.dialog.VersionUpDialogFragment;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderBroadcastListener;
import jp.co.bravoro.alligatorxx.scene.app.adapter.MatchPagerAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the presenter's view contract and the callbacks of the matching dialog and the
 * history-button tutorial dialog. The presenter field is non-null only between onViewCreated and
 * onDestroyView, so every view method the presenter calls relies on being invoked inside that
 * window.
 */
public class MatchFragment extends Fragment implements MatchContract.View, MatchingDialogFragment.Callback, MatchHistoryButtonTutorialDialogFragment.Listener {

    private static final String TAG = "MatchFragment";

    private MatchCardStackView cardStack;
    private ProfilePhotoViewPager viewPager;
    /**
     * Behavior of the profile_detail sheet. Its EXPANDED state is what isShowProfileDetail
     * reports, and that decides which button container setButtons fills.
     */
    private BottomSheetBehavior<View> profileDetail;

    /**
     * Full-screen overlays over the card stack, one per state. Each gets a touch absorber in
     * initEventListeners so that touches never reach the cards beneath a visible mask.
     */
    private View loadMask;
    private View failureMask;
    private View emptyMask;
    private View limitMask;
    private View closeButton;

    /**
     * Tinted wrappers built once in initView and reused each time setButtons re-inflates the
     * button row. A drawable stays null if its resource fails to load, and the matching button
     * then gets no image.
     */
    private Drawable drawableX;
    private Drawable drawableO;
    private Drawable drawableHistory;

    private LinePageIndicator indicator;

    private MatchContract.Presenter presenter;

    /**
     * The click listeners are kept as fields so that every re-inflation of the button row attaches
     * the same instances, and each forwards straight to the presenter.
     */
    private final View.OnClickListener actionNoListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            presenter.onClickNo();
        }
    };
    private final View.OnClickListener actionYesListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            presenter.onClickYes();
        }
    };

    /**
     * Disables the history button for one second before delegating, so a quick double tap reaches
     * onClickHistory only once.
     */
    private final View.OnClickListener actionHistoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            restrictContinuousClickHistoryButton();
            presenter.onClickHistory();
        }
    };

    /**
     * Only FAILURE and VERSIONUP lead to a dialog; the other actions in the filter pass through
     * here with no effect. The null-activity check drops broadcasts that arrive while the fragment
     * is detached, because both dialogs need a host.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            if (action.equals(JSONLoaderBroadcastListener.ACTION_FAILURE)) {
                Dialogs.showConnectionFailureDialog(getChildFragmentManager());
            } else if (action.equals(JSONLoaderBroadcastListener.ACTION_VERSIONUP)) {
                DialogUtils.show(activity, VersionUpDialogFragment.class);
            }
        }
    };

    /**
     * Inflates without attaching to the container, because the fragment machinery attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.match, container, false);
    }

    /**
     * The order of steps matters. The presenter must exist before initEventListeners and
     * setAdapter use it, and every view field must be looked up before initView and
     * initEventListeners touch it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = getPresenter();
        this.cardStack = (MatchCardStackView) view.findViewById(R.id.card_stack);
        this.viewPager = (ProfilePhotoViewPager) view.findViewById(R.id.pager);
        this.indicator = (LinePageIndicator) view.findViewById(R.id.indicator);
        this.profileDetail = BottomSheetBehavior.from(view.findViewById(R.id.profile_detail));
        this.loadMask = view.findViewById(R.id.load_mask);
        this.failureMask = view.findViewById(R.id.failure_mask);
        this.emptyMask = view.findViewById(R.id.empty_mask);
        this.limitMask = view.findViewById(R.id.limit_mask);
        this.closeButton = view.findViewById(R.id.close_button);

        initView();
        initBroadcastListener();
        initEventListeners(view);
        cardStack.setAdapter(presenter.getAdapter());

        // The toolbar belongs to the host activity, so if its layout has none, no menu is added.
        // The provider is tied to the view lifecycle at RESUMED, so its items are added on resume
        // and removed again when the fragment pauses.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menuInflater.inflate(R.menu.contents, menu);
                    menu.add(Menu.NONE, R.id.match_menu_visit, Menu.NONE, R.string.match_menu_user_profile)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                    menu.add(Menu.NONE, R.id.match_menu_debug, Menu.NONE, "マッチ(DEBUG)")
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                    menu.add(Menu.NONE, R.id.match_menu_debug_reset, Menu.NONE, "リセット(DEBUG)")
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                    menu.findItem(R.id.match_menu_visit).setVisible(true);
                    MenuItem debugMatch = menu.findItem(R.id.match_menu_debug);
                    MenuItem debugReset = menu.findItem(R.id.match_menu_debug_reset);
                    debugMatch.setVisible(false);
                    debugReset.setVisible(false);

                    // The photo pager's tap listener is set inside onCreateMenu, so it only gets
                    // attached once the menu is first created.
                    viewPager.setListener(new ProfilePhotoViewPagerTapListener(viewPager, presenter));
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    // Premium and Twitter are handled before the top-card lookup, so they still
                    // work when the stack is empty or cleared by a mask.
                    if (menuItem.getItemId() == R.id.menu_premium_membership) {
                        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                        navController.navigate(R.id.paymentFragment);
                        return true;
                    } else if (menuItem.getItemId() == R.id.menu_twitter) {
                        Utils.openTwitter(getContext(), "NineMonsters");
                        return true;
                    }

                    // The remaining items act on the top card. If the top index has run past the
                    // adapter, the item is left unconsumed. For example, with 5 cards that have
                    // all been swiped, the top index is 5 and count <= pos holds.
                    int pos = cardStack.getTopIndex();
                    if (presenter.getAdapter().getCount() <= pos) return false;
                    Match match = presenter.getAdapter().getItem(pos);
                    if (match == null) return false;

                    if (menuItem.getItemId() == R.id.match_menu_visit) {
                        Utils.openUserPage(requireActivity(), match.getPublicKey());
                        return true;
                    } else if (menuItem.getItemId() == R.id.match_menu_debug) {
                        showMatching(match);
                        return true;
                    } else if (menuItem.getItemId() == R.id.match_menu_debug_reset) {
                        // Clears the match data held in the shared-preferences store through the
                        // same driver getPresenter uses.
                        SharedPreferencesDataStoreDriver driver = SharedPreferencesDataStoreDriver.getInstance(getContext());
                        new MatchDataStore(driver).debugClear();
                        return true;
                    }
                    return false;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    /**
     * Reloads targets on every resume, including on returning from the history, payment or message
     * screens, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadTargets();
    }

    /**
     * Builds the three button images once. Each is wrapped and given a state-list tint so its
     * color can follow the button's state, for example when setEnableHistoryButton or the
     * one-second lock disables the history button.
     */
    private void initView() {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.match_no_button, null);
        if (drawable != null) {
            drawableX = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawableX, AppCompatResources.getColorStateList(App.Companion.getInstance().getApplicationContext(), R.color.match_no_button));
        }

        Drawable yes = ResourcesCompat.getDrawable(getResources(), R.drawable.match_like_button, null);
        if (yes != null) {
            drawableO = DrawableCompat.wrap(yes);
            DrawableCompat.setTintList(drawableO, AppCompatResources.getColorStateList(App.Companion.getInstance().getApplicationContext(), R.color.match_yes_button));
        }

        // 履歴の画像をセットするドローアブルの初期化
        Drawable drawableByHistory = ResourcesCompat.getDrawable(getResources(), R.drawable.match_history_button_icon, null);
        if (drawableByHistory != null) {
            drawableHistory = DrawableCompat.wrap(drawableByHistory);
            DrawableCompat.setTintList(drawableHistory, AppCompatResources.getColorStateList(App.Companion.getInstance().getApplicationContext(), R.color.match_history_button));
        }
    }

    /**
     * Registered on the application context, so onDestroyView must unregister it through that same
     * context. Otherwise the receiver, and the fragment it refers to, would outlive the view.
     */
    private void initBroadcastListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(JSONLoaderBroadcastListener.ACTION_AUTHFAILURE);
        filter.addAction(JSONLoaderBroadcastListener.ACTION_IMAGEAILURE);
        filter.addAction(JSONLoaderBroadcastListener.ACTION_FAILURE);
        filter.addAction(JSONLoaderBroadcastListener.ACTION_MAINTENANCE);
        filter.addAction(JSONLoaderBroadcastListener.ACTION_VERSIONUP);
        LocalBroadcastManager.getInstance( App.Companion.getInstance().getApplicationContext()).registerReceiver(receiver, filter);
    }

    private void initEventListeners(View view) {

        profileDetail.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Rebuilds the buttons only at settled states, so the row moves between containers
                // once per transition and not on every drag frame.
                if (newState == BottomSheetBehavior.STATE_HIDDEN
                        || newState == BottomSheetBehavior.STATE_EXPANDED
                        || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setButtons();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the close button
                // appears only when the sheet is more than 60% open. For example, 0.5 hides it and
                // 0.7 shows it.
                if (slideOffset < 0.6) {
                    closeButton.setVisibility(View.INVISIBLE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Consumes every touch on a visible mask so that swipes and taps do not fall through to
        // the card stack. performClick keeps the view's click handling intact for accessibility.
        View.OnTouchListener touchAbsorber = (v, event) -> {
            v.performClick();
            return true;
        };

        loadMask.setOnTouchListener(touchAbsorber);
        failureMask.setOnTouchListener(touchAbsorber);
        emptyMask.setOnTouchListener(touchAbsorber);
        limitMask.setOnTouchListener(touchAbsorber);

        view.findViewById(R.id.failure_reload_button).setOnClickListener(v -> {
            presenter.actionFailureReload();
        });
        view.findViewById(R.id.empty_reload_button).setOnClickListener(v -> {
            presenter.actionEmptyReload();
        });
        view.findViewById(R.id.limit_reload_button).setOnClickListener(v -> {
            presenter.actionLimitReload();
        });

        view.findViewById(R.id.premium_button).setOnClickListener(v -> {
            presenter.actionPremium();
        });

        // Both history buttons navigate directly, bypassing presenter.onClickHistory and the
        // one-second lock. The listener reaches only the match_history_button that the layout
        // holds now; setButtons clears its container and inflates a new row with
        // actionHistoryListener.
        View.OnClickListener historyActionListener = v -> navigateToMatchHistory();
        view.findViewById(R.id.match_history_button).setOnClickListener(historyActionListener);
        view.findViewById(R.id.empty_mask_match_history_button).setOnClickListener(historyActionListener);

        // The first-guide flow is chosen once per view creation. Until the presenter reports the
        // guide as shown, card events go through the guide listener, and taps on the guide overlay
        // go to its own click listener.
        if (presenter.wasFirstGuideDisplayed()) {
            cardStack.setCardEventListener(new NormalCardEventListener(presenter, cardStack));
        } else {
            View firstGuide = view.findViewById(R.id.match_first_guide);
            cardStack.setCardEventListener(new FirstGuideCardEventListener(presenter, getActivity(), cardStack, firstGuide));
            firstGuide.setOnClickListener(new FirstGuideClickEventListener(getActivity(), presenter, cardStack));
        }

        closeButton.setOnClickListener(v -> hideProfileDetail());
    }

    /**
     * Builds the presenter graph lazily, once per view: a data store over the shared-preferences
     * driver, the card adapter, and a repository that combines a JSON loader with that store.
     * onDestroyView nulls the field, so a recreated view gets a fresh presenter and adapter.
     */
    private MatchContract.Presenter getPresenter() {
        if (presenter != null) return presenter;
        SharedPreferencesDataStoreDriver driver = SharedPreferencesDataStoreDriver.getInstance(getContext());
        MatchDataStore matchDataStore = new MatchDataStore(driver);
        MatchCardView.Adapter adapter = MatchCardView.getAdapter(getActivity());
        MatchRepository repository = new MatchRepository(new JSONLoader(requireActivity()), matchDataStore);
        presenter = new MatchPresenter(this, adapter, repository);
        return presenter;
    }

    /**
     * Unregisters the receiver and unsubscribes the presenter before the view goes away. Nulling
     * the field makes getPresenter build a new graph for the next view.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).unregisterReceiver(receiver);
        presenter.unsubscribe();
        presenter = null;
        super.onDestroyView();
    }

    /**
     * Renders the sheet for the card at the top index. A null target hands control back to
     * presenter.onEmptyTargets instead of rendering. invalidateOptionsMenu rebuilds the menu,
     * whose item handler reads the current top card.
     */
    @Override
    public void setProfileDetail() {
        Match target = presenter.getTarget(cardStack.getTopIndex());
        if (target == null) {
            presenter.onEmptyTargets();
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;

        activity.invalidateOptionsMenu();
        Context context = getContext();
        if (context == null) return;
        View view = getView();
        if (view == null) return;

        // Makes the photo pager square at display width. For example, a 1080-pixel-wide display
        // gives a 1080x1080 pager.
        int size = Utils.getDisplayWidth(context);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = size;
        params.height = size;
        viewPager.requestLayout();

        MatchPagerAdapter adapter = new MatchPagerAdapter(context, R.layout.match_profile_detail_pager_item, target);
        // Adds slot numbers 1 to 3 in order, each at most once and only if the target has an image
        // with that number. For example, images numbered 3 and 1 give [1, 3], and numbers outside
        // 1..3 are ignored. The list is then reordered by the thumbnail number.
        for (int i = 1; i <= 3; i++) {
            for (ProfileImage profileImage : target.getProfileImages()) {
                if (profileImage.getImageNumber() == i) {
                    adapter.add(i);
                    break;
                }
            }
        }
        adapter.sortProfileImages(target.getThumbnail());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager, 0);
        LayoutHelper.name(view, target.getName());
        LayoutHelper.country(context, view, target.getCountry());
        // The "unit" preference falls back to 0 when unset. The distance and profile helpers both
        // receive it to choose how values are shown.
        LayoutHelper.distance(context, view, target.getDistance(), User.getInt("unit", 0));
        LayoutHelper.position(context, view, target.getPosition());
        LayoutHelper.territory(view, target.getTerritory());
        LayoutHelper.profile(context, view, target.getAge(), target.getHeight(), target.getWeight(), User.getInt("unit", 0));
        LayoutHelper.personal(view, target.getPersonal());
        LayoutHelper.race(context, view, target.getRace());
        LayoutHelper.twitter(activity, view, target.getTwitter());
        LayoutHelper.line(context, view, target.getLine());
        LayoutHelper.instagram(activity, view, target.getInstagram());
        LayoutHelper.facebook(activity, view, target.getFacebook());
        // Relationships and hobbies go through Gson into a JSONArray because these helpers take
        // org.json input. If parsing fails, that helper is skipped and the rest of the sheet is
        // still filled.
        try {
            LayoutHelper.wanted(context, view, new JSONArray(new Gson().toJson(target.getRelationships())));
        } catch (JSONException ignored) {
        }
        try {
            LayoutHelper.hobby(context, view, new JSONArray(new Gson().toJson(target.getHobbies())));
        } catch (JSONException ignored) {
        }
        setButtons();
    }

    /**
     * Expanding fires onStateChanged, which moves the button row into the detail container. The
     * close button is shown right away rather than waiting for onSlide to cross 0.6.
     */
    @Override
    public void showProfileDetail() {
        profileDetail.setState(BottomSheetBehavior.STATE_EXPANDED);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProfileDetail() {
        profileDetail.setState(BottomSheetBehavior.STATE_COLLAPSED);
        closeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Steps the photo pager inside the top card without animation. ViewPager clamps the index, so
     * stepping back from the first photo or forward from the last one stays put.
     */
    @Override
    public void showPreviousImage() {
        View view = cardStack.getTopView();
        ViewPager pager = view.findViewById(R.id.stack_pager);
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
    }

    @Override
    public void showNextImage() {
        View view = cardStack.getTopView();
        ViewPager pager = view.findViewById(R.id.stack_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
    }

    /**
     * Steps the sheet's pager the same way, and it is clamped at both ends as well.
     */
    @Override
    public void showPreviousProfileImage() {
        int position = viewPager.getCurrentItem();
        viewPager.setCurrentItem(position - 1, false);
    }

    @Override
    public void showNextProfileImage() {
        int position = viewPager.getCurrentItem();
        viewPager.setCurrentItem(position + 1, false);
    }

    @Override
    public void showLoadMask() {
        loadMask.setVisibility(View.VISIBLE);
    }

    /**
     * The failure, limit and empty masks each clear the card adapter first. The menu handler's
     * bounds check then leaves the card items unconsumed, and the menu is invalidated so it is
     * rebuilt against the emptied stack.
     */
    @Override
    public void showFailureMask() {
        presenter.getAdapter().clear();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        failureMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLimitMask() {
        presenter.getAdapter().clear();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        limitMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyMask() {
        presenter.getAdapter().clear();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        emptyMask.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no fragment manager is available. The presenter is passed to the dialog,
     * and this fragment is set as its target so the dialog can reach the Callback methods.
     */
    @Override
    public void showMatching(Match match) {
        if (getFragmentManager() == null) return;
        MatchingDialogFragment fragment = MatchingDialogFragment.newInstance(match, presenter);
        fragment.setTargetFragment(this, 0);
        fragment.show(getFragmentManager(), TAG);
    }

    @Override
    public void hideLoadMask() {
        loadMask.setVisibility(View.GONE);
    }

    @Override
    public void hideFailureMask() {
        failureMask.setVisibility(View.GONE);
    }

    @Override
    public void hideLimitMask() {
        limitMask.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyMask() {
        emptyMask.setVisibility(View.GONE);
    }

    /**
     * Builds a manual left swipe. The card rotates to -50 degrees over 500 ms while, after a 100
     * ms delay, it slides 2000 px left and 500 px down over 500 ms, so the motion ends at 600 ms.
     * The overlay fades in over the first 200 ms.
     */
    @Override
    public void animateToNo() {
        CardContainerView frame = cardStack.getTopView();
        ViewGroup overlay = cardStack.getTopView().getOverlayContainer();

        PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat("rotation", -50);
        ObjectAnimator objectAnimatorRotate = ObjectAnimator.ofPropertyValuesHolder(frame, rotation);
        objectAnimatorRotate.setDuration(500);

        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, -2000);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, 500);
        ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofPropertyValuesHolder(frame, translationX);
        ObjectAnimator objectAnimatorTranslationY = ObjectAnimator.ofPropertyValuesHolder(frame, translationY);
        objectAnimatorTranslationX.setStartDelay(100);
        objectAnimatorTranslationY.setStartDelay(100);
        objectAnimatorTranslationX.setDuration(500);
        objectAnimatorTranslationY.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimatorRotate, objectAnimatorTranslationX, objectAnimatorTranslationY);

        ObjectAnimator objectAnimatorOverlay = ObjectAnimator.ofFloat(overlay, "alpha", 0.0f, 1.0f);
        objectAnimatorOverlay.setDuration(200);
        AnimatorSet setOverlay = new AnimatorSet();
        setOverlay.playTogether(objectAnimatorOverlay);

        // The card stack plays both sets and treats the top card as swiped left.
        cardStack.swipe(SwipeDirection.Left, set, setOverlay);
    }

    /**
     * Mirror of animateToNo: the card rotates to +50 degrees, slides 2000 px right and 500 px
     * down, and is swiped to the right.
     */
    @Override
    public void animateToYes() {
        CardContainerView frame = cardStack.getTopView();
        ViewGroup overlay = cardStack.getTopView().getOverlayContainer();

        PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat("rotation", 50);
        ObjectAnimator objectAnimatorRotate = ObjectAnimator.ofPropertyValuesHolder(frame, rotation);
        objectAnimatorRotate.setDuration(500);

        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, 2000);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, 500);
        ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofPropertyValuesHolder(frame, translationX);
        ObjectAnimator objectAnimatorTranslationY = ObjectAnimator.ofPropertyValuesHolder(frame, translationY);
        objectAnimatorTranslationX.setStartDelay(100);
        objectAnimatorTranslationY.setStartDelay(100);
        objectAnimatorTranslationX.setDuration(500);
        objectAnimatorTranslationY.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimatorRotate, objectAnimatorTranslationX, objectAnimatorTranslationY);

        ObjectAnimator objectAnimatorOverlay = ObjectAnimator.ofFloat(overlay, "alpha", 0.0f, 1.0f);
        objectAnimatorOverlay.setDuration(200);
        AnimatorSet setOverlay = new AnimatorSet();
        setOverlay.playTogether(objectAnimatorOverlay);

        cardStack.swipe(SwipeDirection.Right, set, setOverlay);
    }

    /**
     * Calls reverse on the card stack so that the card just swiped as yes comes back.
     */
    @Override
    public void failureToEvaluateAsYes() {
        cardStack.reverse();
    }

    @Override
    public void moveToPremium() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigate(R.id.action_matchFragment_to_paymentFragment);
    }

    /**
     * Disables or enables the history button in whichever container holds the row now. If that
     * button has not been inflated there yet, setButtons builds it first. That lookup is reliable
     * because setButtons picks its container by the same isShowProfileDetail test.
     */
    @Override
    public void setEnableHistoryButton(Boolean isEnable) {
        View view = getView();
        if (view == null) return;
        ViewGroup container = view.findViewById(isShowProfileDetail() ? R.id.profile_detail_button_container : R.id.main_button_container);
        if (container.findViewById(R.id.match_history_button) == null) setButtons();
        ImageButton button = container.findViewById(R.id.match_history_button);
        button.setEnabled(isEnable);
    }

    /**
     * Copies each image's number, file name, mask flag and update time into the profile module's
     * ProfileImage type. The message destination receives them as a parcelable list under
     * profile_images, together with the public key, name and thumbnail.
     */
    @Override
    public void sendMessage(Match match) {
        Bundle args = new Bundle();
        ArrayList<ProfileImage> profileImages = match.getProfileImages();
        ArrayList<jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage> sendingProfileImages = new ArrayList<>();
        for (int i = 0; i < profileImages.size(); i++) {
            sendingProfileImages.add(new jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage(
                    profileImages.get(i).getImageNumber(),
                    profileImages.get(i).getFileName(),
                    profileImages.get(i).isMask(),
                    profileImages.get(i).getUpdatedAt()
            ));
        }
        args.putString("public_key", match.getPublicKey());
        args.putString("name", match.getName());
        args.putInt("thumbnail", match.getThumbnail());
        args.putParcelableArrayList("profile_images", sendingProfileImages);
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigate(R.id.action_global_messageFragment, args);
    }

    /**
     * Only EXPANDED counts as shown, so the collapsed, hidden, dragging and settling states all
     * select the main button container.
     */
    @Override
    public boolean isShowProfileDetail() {
        return (profileDetail.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Empties the chosen container and inflates a fresh yes/no/history row into it, reattaching
     * the cached drawables and field listeners. It is a no-op once the fragment has no view.
     */
    private void setButtons() {
        int containerId = isShowProfileDetail() ? R.id.profile_detail_button_container : R.id.main_button_container;
        View view = getView();
        if (view == null) return;
        ViewGroup container = view.findViewById(containerId);
        container.removeAllViews();
        View contentView = getLayoutInflater().inflate(R.layout.match_button_contents, container);
        ImageButton no = contentView.findViewById(R.id.no_button);
        no.setImageDrawable(drawableX);
        no.setOnClickListener(actionNoListener);
        ImageButton yes = contentView.findViewById(R.id.yes_button);
        yes.setImageDrawable(drawableO);
        yes.setOnClickListener(actionYesListener);

        ImageButton buttonByHistory = contentView.findViewById(R.id.match_history_button);
        buttonByHistory.setImageDrawable(drawableHistory);
        buttonByHistory.setOnClickListener(actionHistoryListener);
    }

    /**
     * Makes sure the row exists in the current container, then locks the history button against
     * repeat taps.
     */
    private void restrictContinuousClickHistoryButton() {
        View view = getView();
        if (view == null) return;

        ViewGroup container = view.findViewById(isShowProfileDetail() ? R.id.profile_detail_button_container : R.id.main_button_container);
        if (container.findViewById(R.id.match_history_button) == null) setButtons();

        ImageButton matchHistoryButton = container.findViewById(R.id.match_history_button);
        matchHistoryButton.setEnabled(false);
        // The re-enable runnable is posted on this button instance. If the row is re-inflated
        // within the second, it only touches the old, detached button.
        matchHistoryButton.postDelayed(() -> matchHistoryButton.setEnabled(true), 1000);
    }

    /**
     * Tells the presenter the tutorial has been shown, which it records as finished.
     */
    @Override
    public void onMatchHistoryButtonTutorialDisplayed() {
        presenter.finishHistoryButtonTutorial();
    }

    /**
     * A tap on the tutorial's highlighted button acts like the history button, though without the
     * one-second lock.
     */
    @Override
    public void onClickTutorialMatchHistoryButton() {
        presenter.onClickHistory();
    }

    /**
     * Shows the tutorial only while the presenter reports it as not yet displayed. The tag lookup
     * keeps a second copy out of the child manager. commitAllowingStateLoss lets the add go
     * through even after state has been saved.
     */
    @Override
    public void showHistoryButtonTutorial() {
        boolean isDisplayedTutorial = presenter.wasHistoryButtonTutorialDisplayed();
        if (!isDisplayedTutorial) {
            String dialogClassName = MatchHistoryButtonTutorialDialogFragment.class.getName();
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager.findFragmentByTag(dialogClassName) != null) {
                return;
            }
            MatchHistoryButtonTutorialDialogFragment dialogFragment = MatchHistoryButtonTutorialDialogFragment.newInstance();
            if (isAdded()) {
                getChildFragmentManager().beginTransaction().add(dialogFragment, dialogClassName).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Navigates to the history screen; the history buttons in initEventListeners use this path
     * directly.
     */
    @Override
    public void navigateToMatchHistory() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigate(R.id.action_matchFragment_to_matchHistoryFragment);
    }
}
