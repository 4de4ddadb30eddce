package app.onboarding

import com.pridatra.flash.R

/** The onboarding's pages, in order: [number] names the page in its events. */
enum class OnboardType(val number: Int, val imageRes: Int, val titleRes: Int, val descriptionRes: Int) {
    /**
     * Declaration order is the page order; number counts from 1 and has to stay in step with that
     * order for the events.
     */
    Ob1(1, R.drawable.onboard_1, R.string.onboard_title_1, R.string.onboard_description_1),
    Ob2(2, R.drawable.onboard_2, R.string.onboard_title_2, R.string.onboard_description_2),
    Ob3(3, R.drawable.onboard_3, R.string.onboard_title_3, R.string.onboard_description_3),
}
