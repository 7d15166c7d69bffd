/*
 * Builds a plain Dialog around the inflated room-number layout. Its enter button passes a
 * non-empty number to the host activity's enterRoom, then closes the dialog.
 */
package jp.torberia.remote.vibration.communication

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import jp.torberia.remote.vibration.communication.databinding.LayoutCustomDialogBinding

/**
 * Asks for a room number and hands it to its activity's enterRoom.
 */
class CustomDialog: DialogFragment() {

    /**
     * A getter, so each tap reaches the activity hosting the fragment now, even after recreation;
     * any host other than MainActivity throws ClassCastException.
     */
    private val mainActivity get() = requireActivity() as MainActivity

    private lateinit var binding: LayoutCustomDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext()).apply {
            // Transparent, so only the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding = LayoutCustomDialogBinding.inflate(requireActivity().layoutInflater)
        binding.enterBtn.setOnClickListener {
            // With no number typed the dialog stays open.
            val roomNumber = binding.roomNumberEdit.text.toString()
            if (roomNumber.isEmpty()) return@setOnClickListener
            mainActivity.enterRoom(roomNumber)
            dismiss()
        }

        dialog.setContentView(binding.root)
        return dialog
    }
}
