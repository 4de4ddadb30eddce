/*
 * Provides two factories: one takes a BuiltInsLoader from ServiceLoader, the other builds and
 * initializes a new DefaultBuiltInsImpl on each call.
 */
package builtins

import java.util.ServiceLoader
import storage.StorageManager

val loaderInstance: () -> BuiltInsLoader = loader@ {
    for (loader in ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)) {
        // Returns the first implementation found, so any later ones are never used.
        return@loader loader
    }
    error(
        "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ " +
                "is not stripped from your application and that the Java virtual machine is not running under a security manager"
    )
}

val defaultBuiltInsInstance: () -> BuiltInsBase = {
    val builtIns: BuiltInsBase = DefaultBuiltInsImpl(StorageManager("DefaultBuiltIns"))
    builtIns.initialize(false)
    builtIns
}
