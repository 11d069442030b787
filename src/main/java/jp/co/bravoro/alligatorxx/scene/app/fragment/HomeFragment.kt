/*
 * Shows the signed-in user's own profile as the home screen. It fills each section from values
 * cached in User and wires taps to navigation actions. onViewCreated sets the toolbar title and
 * menu and the pull-to-refresh control, then draws once with layout(). Other screens can trigger a
 * redraw or a refresh by posting a fragment result under "home". refresh() posts the auth key to
 * home/get, stores the returned data in User, pushes four counts into the count view models, and
 * calls layout() again, which reads only User.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.helper.LayoutHelper
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel
import jp.co.bravoro.alligatorxx.modules.news.NewsCountViewModel
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationCountViewModel
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountViewModel
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.home) {

    /**
     * These four count view models are scoped to this fragment by viewModels(), and refresh() is
     * the only code here that sets their counts.
     */
    private val notificationCountViewModel: NotificationCountViewModel by viewModels()
    private val newsCountViewModel: NewsCountViewModel by viewModels()
    private val messageCountViewModel: MessageCountViewModel by viewModels()
    private val videoLinkCountViewModel: VideoLinkCountViewModel by viewModels()
    /**
     * Assigned in onViewCreated before any refresh can start, because refresh's callback reads it
     * to stop the spinner.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.title_home)
            // The toolbar belongs to the activity, so the provider is tied to viewLifecycleOwner
            // at RESUMED: the home menu appears only while this view is resumed and is dropped
            // when the view is destroyed, so a recreated view does not stack a second copy.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.home, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.edit -> {
                            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_profileSettingFragment)
                        }
                    }
                    // Returning true marks every selected item as handled, including ids other
                    // than edit.
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setProgressBackgroundColorSchemeResource(R.color.theme_red)
            setColorSchemeResources(R.color.white)
            setOnRefreshListener {
                refresh()
            }
        }

        // First draw uses only the values already cached in User, with no network request.
        layout()

        // "layout" is checked first, so a bundle with both flags set only redraws and never calls
        // the server; a bundle with neither flag does nothing.
        setFragmentResultListener("home") { _, bundle ->
            if (bundle.getBoolean("layout", false)) {
                layout()
            } else if (bundle.getBoolean("refresh", false)) {
                refresh()
            }
        }
    }

    /**
     * Every section is drawn into this fragment's view from the current User values, so calling it
     * again overwrites each section; that is why refresh() reruns it. Missing values fall back to
     * the defaults given inline, for example country 22, unit 0, purity "0.00" and empty social
     * IDs.
     */
    private fun layout() {
        // 背景画像
        LayoutHelper.wallpaper(activity, view, User.getInt("attribute", 0))

        // メインプロフィール画像
        LayoutHelper.profileImage(activity, view, User.getInt("profile_image"), User.getString("public_key"),
            ProfileImage.parse(User.getArray("profile_images"))
        ) { view ->
            if (view.getTag(R.id.image_number) == null) {
                // A tapped view with no image_number tag goes to the image settings screen instead
                // of the viewer.
                findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_imageSettingFragment)
            } else {
                // The three tags are read back with unchecked casts, so the tapped view must carry
                // all of them with these types whenever image_number is set.
                val imageNumber = view.getTag(R.id.image_number) as Int
                val publicKey = view.getTag(R.id.public_key) as String
                val profileImages = view.getTag(R.id.profile_images) as ArrayList<ProfileImage>

                // index is the 1-based position of the tapped image in the list: for image numbers
                // [3, 7, 9], tapping 7 gives 2. With no match it stays 1, and with duplicate
                // numbers the last match wins.
                var index = 1
                for (i in 0 until profileImages.size) {
                    if (profileImages[i].imageNumber == imageNumber) {
                        index = i + 1
                    }
                }

                // The viewer receives that 1-based position under "image_number", not the image's
                // own number.
                findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_imageViewerFragment, bundleOf(
                    "image_number" to index,
                    "public_key" to publicKey,
                    "profile_images" to profileImages
                ))
            }
        }

        // マイアルバム
        if (!(arguments?.getBoolean("is_event") == true)) {
            // The album section is drawn only when the "is_event" argument is not true; missing
            // arguments or a missing key count as false, so the album is shown.
            LayoutHelper.myAlbum(activity, view, User.getObject("album")) {
                findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_albumFragment)
            }
        }

        // ニックネーム
        LayoutHelper.name(view, User.getString("name"))

        // 国旗
        LayoutHelper.country(activity, view, User.getInt("country", 22))

        // 年齢、身長、体重
        LayoutHelper.profile(activity, view, User.getInt("age"), User.getInt("height"), User.getInt("weight"), User.getInt("unit", 0))

        // ログイン日時
        LayoutHelper.lastAccess(activity, view, User.getLong("login_date"))

        // エムブレム
        LayoutHelper.emblem(activity, view, User.getInt("attribute"), User.getInt("attribute_level"), User.getString("purity", "0.00"))

        // 属性レベル
        LayoutHelper.attributeLevel(activity, view, User.getInt("attribute_level"))

        // キャンペーン
        LayoutHelper.campaign(view, User.getObject("campaign"))

        // 決済への誘導ボタン
        LayoutHelper.inductionPayment(activity, view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_paymentFragment)
        }

        // 交配リストボタン
        LayoutHelper.breedingListButton(activity, view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_breedingFragment)
        }

        // 足跡ボタン
        LayoutHelper.footprintButton(activity, view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_footprintFragment)
        }

        // いいねリストボタン
        LayoutHelper.likeListButton(activity, view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_likeFragment)
        }

        // お気に入りリストボタン
        LayoutHelper.favoriteListButton(activity, view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_favoriteFragment)
        }

        // 自身のハウリング
        LayoutHelper.ownHowling(this, view, User.getBoolean("howling_mode"), User.getInt("icon_type"), User.getString("icon_message"))

        // プロフィール編集ボタン
        LayoutHelper.profileEdit(view) {
            findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_profileSettingFragment)
        }

        // 属性とレベル
        LayoutHelper.attribute(activity, view, User.getInt("attribute"), User.getInt("attribute_level"))

        // ブリーダー属性とレベル
        LayoutHelper.breeder(activity, view, User.getInt("breeder"), User.getInt("breeder_level"))

        // 自己紹介
        LayoutHelper.personal(view, User.getString("personal"))

        // 種族
        LayoutHelper.race(activity, view, User.getInt("race"))

        // なわばり
        LayoutHelper.territory(view, User.getString("territory"))

        // ポジション
        LayoutHelper.position(activity, view, User.getInt("position"))

        // 求める相手
        LayoutHelper.wanted(activity, view, User.getArray("wanted"))

        // Twitter ID
        LayoutHelper.twitter(activity, view, User.getString("twitter", ""))

        // LINE ID
        LayoutHelper.line(activity, view, User.getString("line", ""))

        // Instagram ID
        LayoutHelper.instagram(activity, view, User.getString("instagram", ""))

        // Facebook ID
        LayoutHelper.facebook(activity, view, User.getString("facebook", ""))

        // 趣味
        LayoutHelper.hobby(activity, view, User.getArray("hobby"))

        // おすすめの人
        LayoutHelper.recommend(activity, view, User.getArray("recommend"), object : LayoutHelper.OnRecommendClickListener{
            // Opens the tapped user's profile through the global action, keyed by their public
            // key.
            override fun onUserTap(publicKey: String) {
                val args = Bundle()
                args.putString("public_key", publicKey)
                findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_profile, args)
            }

            override fun onPaymentButtonTap() {
                findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_homeFragment_to_paymentFragment)
            }
        })

        // ヒント
        LayoutHelper.hint(activity, view)

        // レベルアップの確認
        if (User.getInt("attribute_level_change", 0) == 1) {
            // The level-up check runs on every layout() call while attribute_level_change is 1, so
            // both the first draw and each later refresh repeat it until User holds a different
            // value.
            LayoutHelper.levelUpCheck(activity, User.getInt("attribute", 0), User.getInt("attribute_level", 0))
        }
    }

    // プルリフレッシュ
    private fun refresh() {
        // ユーザー情報更新
        val parameters = Parameters()
        // The auth key cached in User is the only parameter sent.
        parameters.add("auth_key", User.getString("auth_key"))

        val loader = JSONLoader(activity)
        loader.load(Config.APPLICATION_URL + "home/get", parameters, object : JSONLoaderListener() {
            // The spinner is cleared before deferring to the base handling, whose result is
            // returned unchanged.
            override fun onLoad(responseData: ResponseData): Boolean {
                swipeRefreshLayout.isRefreshing = false
                return super.onLoad(responseData)
            }

            override fun onResponse(responseData: ResponseData) {
                // The !! makes a response without a "data" object throw here, before User is
                // changed.
                val user = responseData.data.optJSONObject("data")!!
                // User is updated even when the fragment is no longer attached, so later draws
                // still see the new data.
                User.apply(user)

                // 画面に追加済みのときだけ件数と表示を更新する
                if (isAdded) {
                    // Counts are pushed only while the fragment is added. Note the key mapping:
                    // "article_count" feeds the news count.
                    notificationCountViewModel.setCount(User.getInt("notification_count"))
                    messageCountViewModel.setCount(User.getInt("message_count"))
                    newsCountViewModel.setCount(User.getInt("article_count"))
                    videoLinkCountViewModel.setCount(User.getInt("video_link_count"))
                    // Redraws every section from the freshly applied User values.
                    layout()
                }
            }
        })
    }
}
