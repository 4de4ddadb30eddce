// kotlin-reflect's DeclarationDescriptor under the names app.matching.Matchable / MatchableRef
// (ScreenLambda kind 5 compares two of them; the app never makes that kind).
package app.matching

typealias Matchable = Any
typealias MatchableRef = Any
