/*
 * Fills the apps adapter from the fragment's installed apps, refreshes the selected count, then
 * fades the list in.
 */
package com.example.reviveapp.ui

/**
 * Populate adapter, update counter, fade in RecyclerView.
 */
internal class LoadInstalledAppsSuccessUi(
    private val fragment: ShieldFragmentNew
) {
    fun run() {
        fragment.appsAdapter.updateApps(fragment.allInstalledApps)
        fragment.updateSelectedCount()
        // The fade to alpha 1 takes 300 ms.
        fragment.binding.installedAppsRecyclerView.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
    }
}
