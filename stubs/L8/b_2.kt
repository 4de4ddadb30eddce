// Dagger Hilt's GeneratedComponentManager under its renamed name (stand-in, as the app's DI is written
// by hand): b() is generatedComponent().
package L8

interface b_2<T> {
    fun b(): T
}
