/*
 * Shows one user's profile images full screen in a swipeable pager with a circle indicator. The
 * starting page, the owner's public key and the image list come from the fragment arguments. The
 * toolbar menu offers edit for the signed-in user's own images and report for anyone else's. Edit
 * waits for an "image_viewer" result, rebuilds the pages from it and passes a "home" result on,
 * while report opens a dialog and posts its answer to the server. The adapter inflates each page,
 * loads it with Picasso and can cover flagged images until the user taps to reveal them.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.viewpagerindicator.CirclePageIndicator
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.Image
import jp.co.bravoro.alligatorxx.common.PhotoViewPager
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.dialog.ReportDialogFragment
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class ImageViewerFragment : Fragment(R.layout.image_viewer) {
    private lateinit var profileImages: ArrayList<ProfileImage>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = requireArguments()
        // imageNumber is 1-based, so "image_number" 3 gives pager index 2; the page listener and
        // the report action both use this variable.
        var imageNumber = bundle.getInt("image_number", 1)
        // Without a public key the method returns before any adapter or menu is set up, so the
        // pager stays empty.
        val publicKey = bundle.getString("public_key") ?: return
        // This must be set before pages are built, because instantiateItem reads profileImages
        // directly rather than the adapter's own list.
        profileImages = bundle.getSerializable("profile_images") as ArrayList<ProfileImage>

        // The toolbar belongs to the activity; the menu provider below is tied to
        // viewLifecycleOwner at RESUMED, so its items are added on resume and removed once the
        // view drops below that state.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)

        val adapter = ViewPagerAdapter(requireContext())
        profileImages.forEach { adapter.add(it) }

        val viewPager = view.findViewById<PhotoViewPager>(R.id.view_pager)
        viewPager.adapter = adapter
        viewPager.currentItem = imageNumber - 1
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // reloaded while swiping.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Tracks the visible page, so a report names the image on screen; position 0
                // becomes number 1.
                imageNumber = position + 1
            }
        })

        val circlePageIndicator = view.findViewById<CirclePageIndicator>(R.id.indicator)
        circlePageIndicator.setViewPager(viewPager, imageNumber - 1)

        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.image_viewer, menu)
                // The images count as the user's own when the owner key equals the stored
                // "public_key", which defaults to an empty string.
                val isMine = publicKey == User.getString("public_key", "")
                menu.findItem(R.id.edit).isVisible = isMine
                menu.findItem(R.id.report).isVisible = !isMine
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when(menuItem.itemId) {
                    R.id.edit -> {
                        // The listener is registered each time edit is chosen, and the
                        // "image_viewer" result reaches it after the setting screen returns.
                        setFragmentResultListener("image_viewer") { _, result ->
                            profileImages = result.getSerializable("profile_images") as ArrayList<ProfileImage>
                            // Setting the adapter again makes the pager drop its current pages
                            // before the list is refilled from the returned images.
                            viewPager.adapter = adapter
                            adapter.list.clear()
                            profileImages.forEach { adapter.add(it) }
                            adapter.notifyDataSetChanged()

                            // Passes a "home" result with "layout" set to true on to another
                            // screen after the images change.
                            setFragmentResult("home", bundleOf("layout" to true))
                        }

                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_imageSettingFragment)
                    }
                    R.id.report -> {
                        showReportDialog(imageNumber, publicKey)
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showReportDialog(imageNumber: Int, publicKey: String) {
        val tag = ReportDialogFragment::class.simpleName
        // If the report dialog is already showing, a second tap does nothing.
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            // すでに表示されている
            return
        }

        // The listener is bound to the view lifecycle and captures the imageNumber of the page
        // shown when the dialog was opened.
        childFragmentManager.setFragmentResultListener("report", viewLifecycleOwner) { _, result ->
            this.report(publicKey, result.getInt("type"), result.getString("comment"), imageNumber)
        }

        ReportDialogFragment().show(childFragmentManager, tag)
    }

    private fun report(publicKey: String, type: Int, comment: String?, imageNumber: Int) {
        val jsonLoader = JSONLoader(activity)
        val url = Config.APPLICATION_URL + "report/send"
        val parameters = Parameters().apply {
            add("auth_key", User.getString("auth_key"))
            add("public_key", publicKey) // 通報対象
            add("type", type)
            add("comment", comment)
            add("image_number", imageNumber)
        }

        jsonLoader.load(url, parameters, object : JSONLoaderListener() {
            override fun onResponse(responseData: ResponseData) {
                // The response can arrive after the view is destroyed; the confirmation bar is
                // then skipped.
                val view = view ?: return
                Bar.make(view, R.string.action_report_complete_message, Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * An inner class, so instantiateItem and the mask button can read and change the fragment's
     * profileImages.
     */
    private inner class ViewPagerAdapter(var context: Context) : PagerAdapter() {
        val list = arrayListOf<ProfileImage>()

        fun add(item: ProfileImage) {
            list.add(item)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItemPosition(obj: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which is how
            // a revealed image gets redrawn without its cover.
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(context, R.layout.image_viewer_item, null)
            val imageView = view.findViewById<PhotoView>(R.id.image_view)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)

            // A position past the end of profileImages gets a transparent image and returns early
            // without loading anything.
            if (position >= profileImages.size) {
                imageView.setImageResource(android.R.color.transparent)
                return view
            }

            val imageNumber = profileImages[position].imageNumber
            // The URL is built from the image's number and the whole list; null means there is no
            // image to load.
            val url = Image.buildURL("original", imageNumber, profileImages)
            // The cover is hidden first and is shown again below only for masked images.
            view.findViewById<View>(R.id.inappropriate_message_container).visibility = View.GONE
            if (url != null) {
                progressBar.visibility = View.VISIBLE
                Picasso.get().load(url).into(imageView, object : Callback {
                    override fun onSuccess() {
                        progressBar.visibility = View.GONE
                    }
                    override fun onError(e: Exception) {
                        progressBar.visibility = View.GONE
                    }
                })

                // Protection is treated as on when the setting has never been stored.
                if (User.getBoolean("is_user_protection", true)) {
                    if (profileImages[position].isMask) {
                        view.findViewById<View>(R.id.inappropriate_message_container).visibility = View.VISIBLE
                        view.findViewById<Button>(R.id.inappropriate_display_button).apply {
                            // The tag records the page position, so the click handler knows which
                            // image to unmask; clearing isMask and notifying rebuilds the pages
                            // without the cover.
                            tag = position
                            setOnClickListener {
                                profileImages[it.tag as Int].isMask = false
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

            } else {
                // With no URL the spinner is hidden and the image view stays empty.
                progressBar.visibility = View.GONE
            }

            imageView.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
                override fun onPhotoTap(view: View, x: Float, y: Float) {
                    // Tapping the photo closes the viewer by popping the navigation back stack.
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
                }

                fun onOutsidePhotoTap() {
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
                }
            })

            // A plain click on the image view also pops the back stack.
            imageView.setOnClickListener {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
            }

            // The page is added to the container before it is returned as the key object for this
            // position.
            container.addView(view)
            return view
        }
    }
}
