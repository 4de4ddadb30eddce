package listeners

/** Holds a Float listener. */
class FloatListenerHolder(val listener: (Float) -> Any?)
