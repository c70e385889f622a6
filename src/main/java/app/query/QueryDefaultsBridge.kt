/*
 * Forwards to QueryExecutor.query after replacing masked optional arguments with null. Only bits
 * 0x2 to 0x80 are checked, so table and callback always reach the executor as given.
 */
package app.query

import Ka.l_2

/**
 * Default-argument entry point for [QueryExecutor.query]: every bit set in `mask`
 * replaces the matching optional argument with null before forwarding the call.
 */
abstract class QueryDefaultsBridge {
    companion object {
        @JvmStatic
        fun `query$default`(
            executor: QueryExecutor,
            table: String,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            groupBy: String?,
            having: String?,
            orderBy: String?,
            limit: String?,
            callback: l_2,
            mask: Int,
            superCallMarker: Any?,
        ) {
            // A non-null marker is refused with an exception before the executor is touched.
            if (superCallMarker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: query")
            }
            // Worked case: mask 0x6 passes null for columns and selection and keeps groupBy,
            // having, orderBy and limit. Bit 0x1 has no effect.
            executor.query(
                table,
                if (mask and 0x2 != 0) null else columns,
                if (mask and 0x4 != 0) null else selection,
                if (mask and 0x8 != 0) null else selectionArgs,
                if (mask and 0x10 != 0) null else groupBy,
                if (mask and 0x20 != 0) null else having,
                if (mask and 0x40 != 0) null else orderBy,
                if (mask and 0x80 != 0) null else limit,
                callback,
            )
        }
    }
}
