// Lifecycle's LifecycleObserver under its renamed name (v_2).
package androidx.lifecycle

typealias v_2 = LifecycleObserver
