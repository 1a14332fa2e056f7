// Stand-in for the D8-desugared j$.time names: aliases of java.time.
package `j$`.time

typealias LocalDate = java.time.LocalDate
typealias ZoneId = java.time.ZoneId
