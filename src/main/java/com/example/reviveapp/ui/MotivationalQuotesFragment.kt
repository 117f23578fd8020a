/*
 * Shows one motivational quote at a time from a per-fragment copy of the default quotes. It lets
 * the user step through them, jump to a random one, mark a favourite or share the text.
 * currentQuoteIndex is the shared state: every action reads or replaces the quote at that index,
 * and displayQuote redraws from it. Favourites live only in this list and are lost when the
 * fragment instance goes away.
 */
package com.example.reviveapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.databinding.FragmentMotivationalQuotesBinding
import com.example.reviveapp.models.getDefaultQuotes

class MotivationalQuotesFragment : Fragment() {

    private var _binding: FragmentMotivationalQuotesBinding? = null
    private val binding get() = _binding!!
    
    private var currentQuoteIndex = 0
    /**
     * The default quotes are copied into a mutable list so that toggleFavorite can replace entries
     * in place.
     */
    private val quotes = getDefaultQuotes().toMutableList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMotivationalQuotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupClickListeners()
        displayQuote()
    }

    private fun setupClickListeners() {
        // Menu button
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Next quote button
        binding.nextQuoteButton.setOnClickListener {
            // Wraps around at the end; with 5 quotes, index 4 goes back to 0.
            currentQuoteIndex = (currentQuoteIndex + 1) % quotes.size
            displayQuote()
        }

        // Favorite button
        binding.favoriteButton.setOnClickListener {
            toggleFavorite()
        }

        // Share button
        binding.shareButton.setOnClickListener {
            shareQuote()
        }

        // Random quote button
        binding.randomQuoteButton.setOnClickListener {
            // Any index can be picked, including the current one, so the same quote may appear
            // again.
            currentQuoteIndex = (0 until quotes.size).random()
            displayQuote()
        }
    }

    /**
     * Renders the quote at currentQuoteIndex. The author line is left empty when there is no
     * author. A category name such as DAILY_HABITS is shown as "Daily habits".
     */
    private fun displayQuote() {
        val quote = quotes[currentQuoteIndex]
        
        // Display quote text
        binding.quoteText.text = "\"${quote.text}\""
        
        // Display author
        binding.authorText.text = if (quote.author.isNotEmpty()) "- ${quote.author}" else ""
        
        // Display category
        binding.categoryText.text = quote.category.name.replace("_", " ").lowercase().capitalize()
        
        // Update favorite button appearance
        updateFavoriteButton(quote.isFavorite)
    }

    private fun toggleFavorite() {
        // The favorite is kept in this fragment's list only, for as long as the fragment lives
        val quote = quotes[currentQuoteIndex].let { it.copy(isFavorite = !it.isFavorite) }
        // The toggled copy is written back into the list so later calls to displayQuote and
        // shareQuote see the new favourite state.
        quotes[currentQuoteIndex] = quote
        Toast.makeText(
            requireContext(),
            if (quote.isFavorite) "Quote added to favorites" else "Quote removed from favorites",
            Toast.LENGTH_SHORT
        ).show()
        updateFavoriteButton(quote.isFavorite)
    }

    private fun shareQuote() {
        // Hands the quote to Android's share sheet
        val quote = quotes[currentQuoteIndex]
        // When the author is empty, the shared text ends with a trailing newline.
        val shareText = "${quote.text}\n${if (quote.author.isNotEmpty()) "- ${quote.author}" else ""}"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // A chooser always lets the user pick the target app instead of using a saved default.
        startActivity(Intent.createChooser(intent, "Share quote"))
    }

    private fun updateFavoriteButton(isFavorite: Boolean) {
        binding.favoriteButton.text = if (isFavorite) "Favorited" else "Favorite"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed views.
        _binding = null
    }
}
