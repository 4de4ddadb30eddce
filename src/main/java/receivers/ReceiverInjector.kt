package receivers

/** The component that the app's broadcast receivers are injected from. */
interface ReceiverInjector
