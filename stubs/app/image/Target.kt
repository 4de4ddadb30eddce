// Type of FeatureToggleHandler's kind 4 (a drawing area's bitmap), which nothing in the build makes
// yet: a value slot.
package app.image

class Target(var value: Any? = null)
