package di

/** MainActivity's component (Hilt generates it): the app's singletons and its activity-retained part. */
class ActivityComponentImpl(val singletonComponent: Any, val activityRetainedComponent: Any) : I8.a_2
