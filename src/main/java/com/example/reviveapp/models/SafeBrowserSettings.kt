/*
 * Holds the browser restriction settings as one immutable value. The defaults turn on
 * whitelist-only mode, safe search, history tracking and history sharing, route access requests to
 * the accountability partner, and seed the whitelist from getDefaultWhitelist with no pending
 * requests.
 */
package com.example.reviveapp.models

/**
 * Kotlin evaluates default arguments on each construction, so every instance built without a
 * whitelist gets a freshly built default list; changes are made through copy.
 */
data class SafeBrowserSettings(
    val whitelistOnlyMode: Boolean = true,
    val safeSearchEnabled: Boolean = true,
    val trackHistory: Boolean = true,
    val shareHistoryWithAccountability: Boolean = true,
    val accessRequestMode: AccessRequestMode = AccessRequestMode.ACCOUNTABILITY_PARTNER,
    val whitelist: List<WhitelistedSite> = getDefaultWhitelist(),
    val pendingRequests: List<AccessRequest> = emptyList()
)

/**
 * Default whitelist for SafeBrowser
 */
fun getDefaultWhitelist(): List<WhitelistedSite> {
    /**
     * The entries are bare domains, one of them a subdomain, each with a display name and a
     * category label, and every entry sets isDefault = true.
     */
    return listOf(
        // Educational
        WhitelistedSite("wikipedia.org", "Wikipedia", "Educational", isDefault = true),
        WhitelistedSite("khanacademy.org", "Khan Academy", "Educational", isDefault = true),
        WhitelistedSite("coursera.org", "Coursera", "Educational", isDefault = true),
        
        // Development
        WhitelistedSite("github.com", "GitHub", "Development", isDefault = true),
        WhitelistedSite("stackoverflow.com", "Stack Overflow", "Development", isDefault = true),
        
        // General
        WhitelistedSite("google.com", "Google", "Search", isDefault = true),
        WhitelistedSite("gmail.com", "Gmail", "Email", isDefault = true),
        WhitelistedSite("youtube.com", "YouTube", "Video", isDefault = true),
        WhitelistedSite("linkedin.com", "LinkedIn", "Professional", isDefault = true),
        WhitelistedSite("amazon.com", "Amazon", "Shopping", isDefault = true),
        WhitelistedSite("reddit.com", "Reddit", "Community", isDefault = true),
        
        // News
        WhitelistedSite("news.ycombinator.com", "Hacker News", "News", isDefault = true)
    )
}
