/*
 * Shows a full-width PIN dialog in one of three modes and reports the outcome to the caller
 * through onPinVerified. SETUP and CHANGE share handleSetupMode, which accepts a four-digit
 * numeric PIN typed twice, stores it and turns parental mode on; VERIFY checks the PIN through
 * PreferencesManager and marks a parental session active. Close and Cancel report false, while a
 * wrong or malformed PIN keeps the dialog open with an error that clears after three seconds. The
 * mode and callback come only from the constructor, which is why a restored instance dismisses
 * itself in onCreate.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.example.reviveapp.R
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.DialogPinEntryBinding

class PinEntryDialogFragment(
    private val mode: PinMode = PinMode.VERIFY,
    private val onPinVerified: (Boolean) -> Unit = {}
) : DialogFragment() {

    // CHANGE differs from SETUP only in its texts; both are handled by the same save path.
    enum class PinMode {
        SETUP,      // First time setup - create new PIN
        VERIFY,     // Verify existing PIN
        CHANGE      // Change PIN - create new
    }

    private var _binding: DialogPinEntryBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefsManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_ReviveApp)
        // Rebuilt by the system after the activity is recreated, the dialog has lost its mode and
        // its caller's callback, so it closes; a gated screen asks again as it is rebuilt.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPinEntryBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupButtons()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so sizing it here makes it fill the screen width
        // and wrap its height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupUI() {
        when (mode) {
            PinMode.SETUP -> {
                binding.pinDialogTitle.text = "Set Parental PIN"
                binding.pinMessage.text = "Create a 4-digit PIN for parental controls"
                binding.pinConfirmLayout.visibility = View.VISIBLE
                binding.confirmButton.text = "Set PIN"
            }
            PinMode.VERIFY -> {
                binding.pinDialogTitle.text = "Enter Parental PIN"
                binding.pinMessage.text = "Enter PIN to continue"
                // VERIFY hides the confirm field because handleVerifyMode reads only pinInput.
                binding.pinConfirmLayout.visibility = View.GONE
                binding.confirmButton.text = "Verify"
            }
            PinMode.CHANGE -> {
                binding.pinDialogTitle.text = "Change Parental PIN"
                binding.pinMessage.text = "Enter new 4-digit PIN"
                binding.pinConfirmLayout.visibility = View.VISIBLE
                binding.confirmButton.text = "Change PIN"
            }
        }
    }

    private fun setupButtons() {
        binding.closeButton.setOnClickListener {
            // Like Cancel, Close tells the caller that no PIN was given.
            onPinVerified(false)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            onPinVerified(false)
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            when (mode) {
                PinMode.SETUP, PinMode.CHANGE -> {
                    handleSetupMode()
                }
                PinMode.VERIFY -> {
                    handleVerifyMode()
                }
            }
        }
    }

    // Checks run in order: length, then digits only, then match. For example, "12a4" passes length
    // but fails the digit check, and "1234" with confirmation "1243" fails only the match.
    private fun handleSetupMode() {
        val pin = binding.pinInput.text.toString()
        val confirmPin = binding.pinConfirmInput.text.toString()

        // Validate PIN
        if (pin.length != 4) {
            showError("PIN must be 4 digits")
            return
        }

        if (!pin.all { it.isDigit() }) {
            showError("PIN must contain only numbers")
            return
        }

        if (pin != confirmPin) {
            showError("PINs do not match")
            return
        }

        // Save PIN and enable parental mode
        prefsManager.setParentalPin(pin)
        // Mode is switched on here before the callback runs, so the caller already sees it
        // enabled.
        prefsManager.setParentalModeEnabled(true)

        Toast.makeText(requireContext(), "Parental PIN set successfully", Toast.LENGTH_SHORT).show()
        onPinVerified(true)
        dismiss()
    }

    private fun handleVerifyMode() {
        val pin = binding.pinInput.text.toString()

        if (pin.length != 4) {
            showError("Please enter 4-digit PIN")
            return
        }

        if (prefsManager.verifyParentalPin(pin)) {
            // The session flag is set before the callback so code run by the caller sees an active
            // session; on a mismatch the field is cleared and refocused for another try.
            prefsManager.setParentalSessionActive(true)
            onPinVerified(true)
            dismiss()
        } else {
            showError("Incorrect PIN. Please try again.")
            binding.pinInput.text?.clear()
            binding.pinInput.requestFocus()
        }
    }

    private fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
        // A single space puts the layout into its error state without showing text there, leaving
        // the message to errorMessage.
        binding.pinInputLayout.error = " " // Shows error state

        // Hide error after 3 seconds, unless the view is gone by then
        binding.root.postDelayed({
            // The view may be destroyed within the three seconds, so the nullable field is read
            // instead of binding, which would throw.
            _binding?.let {
                it.errorMessage.visibility = View.GONE
                it.pinInputLayout.error = null
            }
        }, 3000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the delayed error reset above finds null and does
        // nothing.
        _binding = null
    }
}
