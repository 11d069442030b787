/*
 * Fragment that only inflates the terms_of_posts layout.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import androidx.fragment.app.Fragment
import jp.co.bravoro.alligatorxx.R

class TermsOfPostsFragment : Fragment(R.layout.terms_of_posts)
