/*
 * Shows the home screen: the current streak, a read-only list of challenges from
 * PreferencesManager, and cards that open other screens or dialogs. A challenges dialog lets the
 * user tick, delete and add challenges. Each change is written to preferences first, and then the
 * main list is reloaded through refreshChallengesList. The view binding is held only between
 * onCreateView and onDestroyView. prefsManager is created in onCreateView, so the setup in
 * onViewCreated depends on that order.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentHomeBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var prefsManager: PreferencesManager

    /**
     * Initialised in setupChallengesRecyclerView; refreshChallengesList fails if it runs before
     * that.
     */
    private lateinit var readOnlyChallengesAdapter: ReadOnlyChallengesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the main adapter is created before any click listener exists, so no
        // dialog can call refreshChallengesList on an uninitialised adapter.
        loadDynamicData()
        setupChallengesRecyclerView()
        setupClickListeners()
        animateViews()
    }

    private fun loadDynamicData() {
        val currentStreak = prefsManager.getCurrentStreak()
        // The streak is read only once, when the view is created.
        binding.streakDaysText.text = currentStreak.toString()
    }

    private fun setupChallengesRecyclerView() {
        val challenges = prefsManager.getChallenges()
        readOnlyChallengesAdapter = ReadOnlyChallengesAdapter(challenges)

        binding.challengesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = readOnlyChallengesAdapter
        }
    }

    /**
     * Reloads the whole list from preferences rather than editing the adapter's items, so the main
     * list matches whatever the dialogs last wrote.
     */
    private fun refreshChallengesList() {
        val updatedChallenges = prefsManager.getChallenges()
        readOnlyChallengesAdapter.updateChallenges(updatedChallenges)
    }

    private fun showChallengesDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_challenges, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerViewChallenges)
        val emptyStateLayout = dialogView.findViewById<LinearLayout>(R.id.emptyStateLayout)
        val addButton = dialogView.findViewById<MaterialButton>(R.id.btnAddChallenge)
        val closeButton = dialogView.findViewById<ImageButton>(R.id.btnClose)

        // A new dialog is built on every call; the transparent window background lets the inflated
        // layout's own background show.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // Set dialog background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Initialize adapter and setup
        fun updateDialogView() {
            // Each call takes a fresh mutable copy from preferences and builds a new adapter, so
            // the dialog list is rebuilt instead of patched.
            val challenges = prefsManager.getChallenges().toMutableList()
            // Ticking a box changes the challenge object in this dialog's list, saves the status
            // by id, and reloads the main list. Deleting first asks for confirmation and only then
            // removes the challenge and rebuilds both lists.
            val adapter = ChallengesAdapter(
                challenges,
                onChallengeChecked = { challenge, isCompleted ->
                    challenge.isCompleted = isCompleted
                    prefsManager.updateChallengeStatus(challenge.id, isCompleted)
                    refreshChallengesList() // Update main list
                    if (isCompleted) {
                        Toast.makeText(requireContext(), "Challenge completed! \uD83C\uDF89", Toast.LENGTH_SHORT).show()
                    }
                },
                onDeleteClick = { challenge ->
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Delete Challenge")
                        .setMessage("Are you sure you want to delete this challenge?")
                        .setPositiveButton("Delete") { _, _ ->
                            prefsManager.deleteChallenge(challenge.id)
                            refreshChallengesList() // Update main list
                            // Calling the enclosing local function again rebuilds the adapter from
                            // preferences, so the deleted row disappears and the empty state is
                            // checked again.
                            updateDialogView() // Update dialog view
                            Toast.makeText(requireContext(), "Challenge deleted", Toast.LENGTH_SHORT).show()
                        }
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show()
                }
            )

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }

            // Show/hide empty state
            if (challenges.isEmpty()) {
                // For example, deleting the last challenge leaves an empty list, so the recycler
                // hides and the empty-state layout appears.
                recyclerView.visibility = View.GONE
                emptyStateLayout.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyStateLayout.visibility = View.GONE
            }
        }

        // Initial setup
        updateDialogView()

        // Add button click listener
        addButton.setOnClickListener {
            // The add dialog already reloads the main list; this callback rebuilds the challenges
            // dialog that is still open underneath it.
            showAddChallengeDialog(onChallengeAdded = {
                updateDialogView() // Refresh dialog when new challenge is added
            })
        }

        // Close button listener
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // All the views and listeners are wired before the dialog is shown.
        dialog.show()
    }

    private fun showLogUrgeDialog() {
        // The callback's flag decides the feedback; a false result shows nothing.
        val dialog = LogUrgeDialogFragment { success ->
            if (success) {
                Toast.makeText(requireContext(), "Urge logged successfully", Toast.LENGTH_SHORT).show()
            }
        }
        // Shown through the parent fragment manager under the tag "log_urge".
        dialog.show(parentFragmentManager, "log_urge")
    }

    /**
     * onChallengeAdded is optional and runs only after a non-blank name has been saved.
     */
    private fun showAddChallengeDialog(onChallengeAdded: (() -> Unit)? = null) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_challenge, null)
        val challengeInput = dialogView.findViewById<TextInputEditText>(R.id.challengeInput)
        val addButton = dialogView.findViewById<MaterialButton>(R.id.addButton)
        val cancelButton = dialogView.findViewById<MaterialButton>(R.id.cancelButton)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // Set background
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Add animation
        dialogView.alpha = 0f
        // The dialog content starts transparent and 50 px lower, then eases into place over 300
        // ms.
        dialogView.translationY = 50f
        dialogView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()

        addButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty; for example, "   " becomes ""
            // and takes the shake branch.
            val challengeName = challengeInput.text.toString().trim()

            if (challengeName.isNotEmpty()) {
                // Add challenge to preferences
                prefsManager.addChallenge(challengeName)

                // Refresh the challenges list
                refreshChallengesList()

                // Notify callback if provided
                onChallengeAdded?.invoke()

                // Add a nice success animation before dismissing
                addButton.animate()
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(100)
                    .withEndAction {
                        // Press effect: the button shrinks to 90% over 100 ms and returns over
                        // another 100 ms. dismiss runs straight after this starts, without waiting
                        // for it to finish.
                        addButton.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .start()
                    }
                    .start()

                // Show success feedback
                Toast.makeText(
                    requireContext(),
                    "Challenge added! \uD83C\uDFAF",
                    Toast.LENGTH_SHORT
                ).show()

                dialog.dismiss()
            } else {
                // Shake the input field to indicate error
                challengeInput.animate()
                    .translationX(-10f)
                    .setDuration(50)
                    .withEndAction {
                        // The shake chains three 50 ms steps (-10 px, +10 px, back to 0), about
                        // 150 ms in all, and saves nothing.
                        challengeInput.animate()
                            .translationX(10f)
                            .setDuration(50)
                            .withEndAction {
                                challengeInput.animate()
                                    .translationX(0f)
                                    .setDuration(50)
                                    .start()
                            }
                            .start()
                    }
                    .start()

                Toast.makeText(
                    requireContext(),
                    "Please enter a challenge name",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

        // Focus on input field and show keyboard
        challengeInput.requestFocus()
        // Focus and the keyboard are requested after dialog.show(), so the input field is already
        // in a displayed window.
        val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(challengeInput, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The menu cast is safe-cast, so the button does nothing if the host activity is not
     * MainActivity.
     */
    private fun setupClickListeners() {
        // Menu button
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Add challenge button
        binding.addChallengeButton.setOnClickListener {
            showChallengesDialog()
        }

        // SOS card
        binding.sosCard.setOnClickListener {
            findNavController().navigate(R.id.navigation_sos)
        }

        // Log urge card
        binding.logUrgeCard.setOnClickListener {
            showLogUrgeDialog()
        }

        // Parents control card
        binding.parentsControlCard.setOnClickListener {
            findNavController().navigate(R.id.navigation_parental_controls)
        }

        // Emergency lock card
        binding.emergencyLockCard.setOnClickListener {
            findNavController().navigate(R.id.navigation_emergency_lock)
        }

        // Add touch feedback for cards
        setupCardAnimations()
    }

    /**
     * The streak view is looked up with a null check, so the animation is skipped if the layout
     * lacks that id.
     */
    private fun animateViews() {
        // Animate main streak display
        binding.root.findViewById<View>(R.id.streakDaysText)?.let { streakDays ->
            streakDays.alpha = 0f
            streakDays.translationY = -50f
            streakDays.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(600)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }

        // Animate feature cards with staggered delay
        val cards = listOf(
            binding.sosCard,
            binding.logUrgeCard,
            binding.parentsControlCard,
            binding.emergencyLockCard
        )

        // Each card's start is delayed by index × 100 ms. For example, the emergency lock card
        // (index 3) starts at 300 ms and finishes at 800 ms.
        cards.forEachIndexed { index, card ->
            card.alpha = 0f
            card.translationY = 100f
            card.scaleX = 0.8f
            card.scaleY = 0.8f

            card.animate()
                .alpha(1f)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setStartDelay((index * 100).toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    /**
     * Adds press feedback to the same four cards: they shrink to 95% on touch down and return on
     * release or cancel.
     */
    private fun setupCardAnimations() {
        val cards = listOf(
            binding.sosCard,
            binding.logUrgeCard,
            binding.parentsControlCard,
            binding.emergencyLockCard
        )

        cards.forEach { card ->
            card.setOnTouchListener { view, event ->
                when (event.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        // Scale down on touch
                        view.animate()
                            .scaleX(0.95f)
                            .scaleY(0.95f)
                            .setDuration(100)
                            .start()
                    }
                    android.view.MotionEvent.ACTION_UP,
                    android.view.MotionEvent.ACTION_CANCEL -> {
                        // Scale back to normal
                        view.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(100)
                            .start()
                    }
                }
                // Returning false leaves the touch unconsumed, so the click listeners set earlier
                // still fire.
                false // Let the click event continue
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references; any later read through binding throws.
        _binding = null
    }
}
