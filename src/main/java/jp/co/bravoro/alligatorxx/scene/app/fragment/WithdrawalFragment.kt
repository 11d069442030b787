/*
 * Runs account withdrawal. The button opens a confirmation dialog in the child fragment manager. A
 * "withdrawal" fragment result from that dialog posts the stored auth key to the withdrawal
 * endpoint. On a response, the fragment shows a toast, clears the user data and navigates to the
 * auth flow.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.dialog.WithdrawalConfirmDialogFragment
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData

class WithdrawalFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.withdrawal, container, false)
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val withdrawalButton: Button = view.findViewById(R.id.withdrawal_button)!!
        withdrawalButton.setOnClickListener { _ ->
            childFragmentManager.setFragmentResultListener(
                "withdrawal", viewLifecycleOwner,
                FragmentResultListener { _, _ ->  withdrawal() })
            val tag: String? = WithdrawalConfirmDialogFragment::class.simpleName
            // An already showing dialog under the same tag blocks a second one, for example on a
            // double tap.
            if (childFragmentManager.findFragmentByTag(tag) != null) {
                return@setOnClickListener
            }
            WithdrawalConfirmDialogFragment().show(childFragmentManager, tag)
        }
    }

    /**
     * Reached only through the confirmation dialog's fragment result.
     */
    private fun withdrawal() {
        val parameters = Parameters()
        parameters.add("auth_key", User.getString("auth_key"))
        JSONLoader(requireActivity()).load(
            Config.APPLICATION_URL + "entry/withdrawal",
            parameters,
            object : JSONLoaderListener() {
                // The response body is not read; any call to onResponse is taken as a completed
                // withdrawal.
                override fun onResponse(responseData: ResponseData) {
                    Toast.makeText(activity, R.string.withdrawal_complete, Toast.LENGTH_LONG)
                        .show()
                    // Stored user data is cleared before leaving, so the auth screen starts
                    // without the old session.
                    User.clear()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_global_auth)
                }
            })
    }
}
