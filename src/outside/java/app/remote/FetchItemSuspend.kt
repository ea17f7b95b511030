/*
 * Casts the source's fetcher to ItemFetcher and returns fetch(key).
 */
package app.remote

import app.fetch.ItemFetcher
import app.source.ItemSource

suspend fun fetchItemSuspend(
    source: ItemSource,
    key: String,
): Result<Any?> = (source.fetcher as ItemFetcher).fetch(key)
