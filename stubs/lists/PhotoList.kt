// The renamed kotlin.collections.ArrayList (the code names it lists.PhotoList).
package lists

typealias PhotoList<E> = ArrayList<E>
