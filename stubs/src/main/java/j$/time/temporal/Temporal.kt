// Stand-in for the D8-desugared j$.time.temporal names: aliases of java.time.temporal.
package `j$`.time.temporal

typealias ChronoUnit = java.time.temporal.ChronoUnit
