package badges

/** The onboarding pages (OnboardType.entries) whose count the pager adds the ad page to. */
object BadgeRegistry {
    /**
     * Always empty, so the pager counts no onboarding pages.
     */
    val shared: List<Any> = emptyList()
}
