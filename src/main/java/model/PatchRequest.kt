package model

/** The per-file request that the patch coroutines take: the same thing as patchdata.DownloadElement. */
typealias PatchRequest = patchdata.DownloadElement
