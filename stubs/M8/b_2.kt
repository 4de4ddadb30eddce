// Dagger's LazyClassKeyMap under its renamed name: the map of view-model class names.
package M8

class b_2(val map: Map<*, *>)
