package component

/** Builds the view models' component on the app's and the activity-retained ones (Hilt generates it). */
class ViewModelComponentBuilder(val singletonComponent: Any, val activityRetainedComponent: Any)
