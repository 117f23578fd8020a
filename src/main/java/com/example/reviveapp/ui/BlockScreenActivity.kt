package com.example.reviveapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.databinding.ActivityBlockScreenBinding
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.services.AppBlockingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shown by AppBlockingService over a blocked app or website. Go Back (and the back key) leaves to
 * the home screen; Continue shows only in soft-block mode and marks the logged block as overridden.
 */
class BlockScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBlockScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val blockedName = intent.getStringExtra(EXTRA_BLOCKED_NAME) ?: ""
        val blockMode = BlockMode.valueOf(intent.getStringExtra(EXTRA_BLOCK_MODE) ?: BlockMode.HARD_BLOCK.name)

        binding.blockTitle.text = if (blockMode == BlockMode.QUOTA) "Daily Limit Reached" else "Blocked by Shield"
        binding.blockMessage.text = when (blockMode) {
            BlockMode.SOFT_BLOCK -> "$blockedName is on your blocklist. Take a breath before you go on."
            BlockMode.HARD_BLOCK -> "$blockedName is blocked."
            BlockMode.QUOTA -> "You have used today's time for $blockedName."
        }
        binding.continueButton.visibility = if (blockMode == BlockMode.SOFT_BLOCK) View.VISIBLE else View.GONE

        binding.goBackButton.setOnClickListener { leaveBlockedApp() }
        binding.continueButton.setOnClickListener { continueToBlockedApp() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leaveBlockedApp()
        })
    }

    private fun leaveBlockedApp() {
        startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    private fun continueToBlockedApp() {
        AppBlockingService.allowedPackage = intent.getStringExtra(EXTRA_BLOCKED_PACKAGE)
        val eventTime = intent.getLongExtra(EXTRA_EVENT_TIME, 0L)
        val database = AppDatabase.getInstance(applicationContext)
        // Not tied to this activity, which finishes at once; the block logged by the service is
        // replaced, under its own id, by a copy with wasOverridden set
        CoroutineScope(Dispatchers.IO).launch {
            database.eventLogDao().getEventsSince(eventTime)
                .firstOrNull { it.timestamp == eventTime }
                ?.let { database.eventLogDao().insert(it.copy(wasOverridden = true)) }
        }
        finish()
    }

    companion object {
        const val EXTRA_BLOCKED_NAME = "blocked_name"
        const val EXTRA_BLOCKED_PACKAGE = "blocked_package"
        const val EXTRA_BLOCK_MODE = "block_mode"
        const val EXTRA_EVENT_TIME = "event_time"
    }
}
