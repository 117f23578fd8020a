/*
 * Shows the community screen: the menu button opens the activity's drawer, and the share button
 * opens a dialog for writing a recovery story. The dialog keeps a live character count and refuses
 * a story that is empty after trimming. A posted story becomes a SuccessStory carrying the current
 * streak from PreferencesManager, and shareStory passes it to a share chooser as plain text. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.example.reviveapp.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.DialogShareStoryBinding
import com.example.reviveapp.databinding.FragmentCommunityBinding
import com.example.reviveapp.models.SuccessStory
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CommunityFragment : Fragment() {

    private var _binding: FragmentCommunityBinding? = null
    /**
     * Throws when used outside the view's lifetime, because _binding is null before onCreateView
     * and after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        binding.shareStoryButton.setOnClickListener {
            showShareStoryDialog()
        }
    }

    private fun showShareStoryDialog() {
        // Each call inflates a new dialog binding, so text and checkbox states from an earlier
        // dialog never carry over.
        val dialogBinding = DialogShareStoryBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .create()

        dialogBinding.storyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text, e.g. "Day 12, feeling free" shows 20/500; any edit
                // also clears the empty-story error.
                dialogBinding.charCount.text = "${s?.length ?: 0}/$MAX_STORY_LENGTH"
                dialogBinding.storyInputLayout.error = null
            }
        })

        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.postButton.setOnClickListener {
            // Trimming makes "   " count as empty, so the dialog stays open with an error and
            // nothing is shared.
            val text = dialogBinding.storyInput.text.toString().trim()
            if (text.isEmpty()) {
                dialogBinding.storyInputLayout.error = "Please write your story first"
                return@setOnClickListener
            }
            // The streak is read from preferences at the moment Post is tapped, not when the
            // dialog opened.
            val story = SuccessStory(
                title = "My Recovery Story",
                story = text,
                author = if (dialogBinding.anonymousCheckbox.isChecked) "Anonymous" else "A Revive user",
                daysClean = PreferencesManager(requireContext()).getCurrentStreak(),
                isUserStory = true
            )
            shareStory(story, dialogBinding.includeStreakCheckbox.isChecked)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Nothing is posted to a server: the story goes to Android's share sheet.
     */
    private fun shareStory(story: SuccessStory, includeStreak: Boolean) {
        // With the streak included, 12 days gives "My Recovery Story", the story, "12 days clean
        // and counting" and "- Anonymous", separated by blank lines.
        val streakLine = if (includeStreak) "\n\n${story.daysClean} days clean and counting" else ""
        val shareText = "${story.title}\n\n${story.story}$streakLine\n\n- ${story.author}"
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, story.title)
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        startActivity(Intent.createChooser(sendIntent, "Share your story"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held past its lifetime.
        _binding = null
    }

    companion object {
        private const val MAX_STORY_LENGTH = 500
    }
}
