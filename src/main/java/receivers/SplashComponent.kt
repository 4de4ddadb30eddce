package receivers

/** The component that the torch's notification and widget receiver is injected from. */
interface SplashComponent
