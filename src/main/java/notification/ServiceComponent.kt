package notification

/** The component that the app's services are injected from. */
interface ServiceComponent
