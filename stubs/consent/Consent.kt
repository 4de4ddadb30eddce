// Stand-in for Firebase Analytics' consent types (not served), under the renamed names.
package consent

enum class ConsentKind { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentState { GRANTED, DENIED }
