/*
 * Chooses which profile screen to show from the public_key argument by replacing the parent's
 * container. A key that differs from the signed-in user's stored public key opens
 * EventOtherFragment with it; a missing key or the user's own key opens HomeFragment with the same
 * argument, which may be null.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeFragment

class EventProfileFragment : Fragment(R.layout.profile) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState).run {
            arguments?.getString("public_key")?.takeIf { userKey ->
                userKey != User.getString("public_key")
            }?.also { userKey ->
                parentFragmentManager.beginTransaction().also { transaction ->
                    transaction.replace(
                        R.id.container, EventOtherFragment::class.java, bundleOf("public_key" to userKey), "event_other"
                    )
                    // The elvis fallback runs only when the takeIf chain yields null, because also
                    // returns the non-null transaction after committing.
                    transaction.commit()
                }
            } ?: parentFragmentManager.beginTransaction().also { transaction ->
                transaction.replace(
                    R.id.container,
                    HomeFragment::class.java,
                    bundleOf("public_key" to (arguments?.getString("public_key"))),
                    "event_home"
                )
                transaction.commit()
            }
        }
    }
}
