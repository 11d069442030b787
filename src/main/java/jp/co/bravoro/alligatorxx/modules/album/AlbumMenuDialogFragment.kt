/*
 * Shows an album menu as a list dialog and reports the tapped item to the parent through a
 * fragment result keyed by the action. The album image passed in the arguments decides how many
 * items are listed. Each Choice id equals the list position of its entry, so the tap position maps
 * straight to a Choice.
 */
package jp.co.bravoro.alligatorxx.modules.album

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage

class AlbumMenuDialogFragment : DialogFragment() {

    /**
     * Ids must stay in the same order as the entries added in onCreateDialog, because the tap
     * position is used as the id.
     */
    enum class Choice(val id: Int) {
        CHOICE_POST_FROM_CAMERA(0),
        CHOICE_POST_FROM_GALLERY(1),
        CHOICE_VIEW_PHOTOS(2),
        CHOICE_DELETE(3);

        companion object {
            // Looks up the choice whose id matches the selected list position
            fun find(id: Int): Choice? = values().associateBy { it.id }[id]
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The caller must put an AlbumImage under this key, or the cast fails.
        val albumImage = args.getSerializable("album_image") as AlbumImage
        val entries = arrayListOf<String>()
        entries.add(getString(R.string.post_from_camera))
        entries.add(getString(R.string.post_from_gallery))
        // With no file name, only the two posting items are listed, so positions 2 and 3 cannot be
        // tapped.
        if (!TextUtils.isEmpty(albumImage.fileName)) {
            entries.add(getString(R.string.view_photos))
            entries.add(getString(R.string.delete_profile_image))
        }
        return AlertDialog.Builder(requireActivity())
            .setItems(entries.toTypedArray()) { _, which ->
                when (Choice.find(which)!!) {
                    Choice.CHOICE_POST_FROM_CAMERA -> setFragmentResult("post_from_camera", bundleOf())
                    Choice.CHOICE_POST_FROM_GALLERY -> setFragmentResult("post_from_gallery", bundleOf())
                    Choice.CHOICE_VIEW_PHOTOS -> setFragmentResult("view_photos", bundleOf())
                    Choice.CHOICE_DELETE -> setFragmentResult("delete_album_image", bundleOf())
                }
                dismiss()
            }
            .setNeutralButton(
                R.string.cancel
            ) { _, _ -> dismiss() }
            .create()
    }

}
