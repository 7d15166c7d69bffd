/*
 * Lets the user step four vibration timings of MainActivity up and down in 100 ms steps from a
 * dialog. onCreateDialog builds a plain Dialog, inflates the layout, shows the activity's current
 * values and then wires the buttons. Each button handler changes the activity's field, rewrites
 * its own label and calls setTotalTime on the activity, so the activity holds the only copy of the
 * values.
 */
package jp.torberia.remote.vibration.communication

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import jp.torberia.remote.vibration.communication.databinding.LayoutSettingDialogBinding

/**
 * Reads and writes the timing fields of its activity directly, so each button press applies
 * at once with no confirm step.
 */
class SettingDialog: DialogFragment() {

    /**
     * Resolved on every access, so it throws if the fragment is detached or hosted by another
     * activity type.
     */
    private val mainActivity get() = requireActivity() as MainActivity
    private lateinit var binding: LayoutSettingDialogBinding

    /**
     * The transparent window background keeps the dialog's default backdrop from showing around
     * the inflated layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding = LayoutSettingDialogBinding.inflate(requireActivity().layoutInflater)
        binding.apply {
            // Labels show the values as they are on opening; after that, each handler updates only
            // its own label.
            shortVibrationTime.text = "${mainActivity.shortVibrationTime} ms"
            longVibrationTime.text = "${mainActivity.longVibrationTime} ms"
            intervalTime.text = "${mainActivity.intervalTime} ms"
            spaceTime.text = "${mainActivity.spaceTime} ms"
        }

        // Must follow the binding assignment, because the handlers are attached through the
        // lateinit binding and it would throw if unset.
        setTimeSettingBtn()

        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * Each plus/minus pair moves one value by 100 ms and ignores a press at the edge: minus does
     * nothing at 100 or below, and plus does nothing at 3000 or above. From 2900, plus gives 3000
     * and the next plus is ignored, so a value starting on a multiple of 100 inside 100..3000
     * stays there.
     */
    private fun setTimeSettingBtn() {
        binding.apply {
            shortVibrationMinus.setOnClickListener {
                if (mainActivity.shortVibrationTime <= 100L) return@setOnClickListener
                mainActivity.shortVibrationTime -= 100
                binding.shortVibrationTime.text = "${mainActivity.shortVibrationTime} ms"
                mainActivity.setTotalTime()
            }
            shortVibrationPlus.setOnClickListener {
                if (mainActivity.shortVibrationTime >= 3000L) return@setOnClickListener
                mainActivity.shortVibrationTime += 100
                binding.shortVibrationTime.text = "${mainActivity.shortVibrationTime} ms"
                mainActivity.setTotalTime()
            }
            longVibrationMinus.setOnClickListener {
                if (mainActivity.longVibrationTime <= 100L)return@setOnClickListener
                mainActivity.longVibrationTime -= 100
                binding.longVibrationTime.text = "${mainActivity.longVibrationTime} ms"
                mainActivity.setTotalTime()
            }
            longVibrationPlus.setOnClickListener {
                if (mainActivity.longVibrationTime >= 3000L)return@setOnClickListener
                mainActivity.longVibrationTime += 100
                binding.longVibrationTime.text = "${mainActivity.longVibrationTime} ms"
                mainActivity.setTotalTime()
            }
            spaceMinus.setOnClickListener {
                if (mainActivity.spaceTime <= 100L)return@setOnClickListener
                mainActivity.spaceTime -= 100
                binding.spaceTime.text = "${mainActivity.spaceTime} ms"
                mainActivity.setTotalTime()
            }
            spacePlus.setOnClickListener {
                if (mainActivity.spaceTime >= 3000L)return@setOnClickListener
                mainActivity.spaceTime += 100
                binding.spaceTime.text = "${mainActivity.spaceTime} ms"
                mainActivity.setTotalTime()
            }
            intervalMinus.setOnClickListener {
                if (mainActivity.intervalTime <= 100L)return@setOnClickListener
                mainActivity.intervalTime -= 100
                binding.intervalTime.text = "${mainActivity.intervalTime} ms"
                mainActivity.setTotalTime()
            }
            intervalPlus.setOnClickListener {
                if (mainActivity.intervalTime >= 3000L)return@setOnClickListener
                mainActivity.intervalTime += 100
                binding.intervalTime.text = "${mainActivity.intervalTime} ms"
                mainActivity.setTotalTime()
            }
        }
    }
}
