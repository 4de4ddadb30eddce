// An unidentified library type that a merged no-op lambda (NavActions kind 2) takes; any value.
package events

typealias EventArgument = Any
