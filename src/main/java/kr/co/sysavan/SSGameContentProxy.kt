/*
 * Downloads game content from URLs into one local folder, resuming a partial file with an HTTP
 * Range request and reporting progress to native code. download checks connectivity and any
 * earlier complete copy, cancels a running job for the same key, then launches downloadAsync on an
 * IO scope and records its Job in mapJobs. SharedPreferences hold two entries per absolute file
 * path: the expected total size and an "md5:"-prefixed checksum. checkPrevDownloadedFile reads
 * both to decide whether a file is already complete. Every state change reaches native code
 * through notifyState as a DownloadState ordinal.
 */
package kr.co.sysavan

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment



import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.sysavan.sscore.AppContextProvider
import kr.co.sysavan.sscore.SSLogger
import kr.co.sysavan.sscore.SSNetworkState
import kr.co.sysavan.sscore.UrlUtils
import kr.co.sysavan.ssgamelib.SharedGLQueue

import okhttp3.Request

import app.util.FileUtils
import util.awaitResponse

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException

/**
 *
 * 게임 컨텐츠 다운로드 처리
 *
 */
object SSGameContentProxy {
    /**
     * Launched downloads run on the IO dispatcher, and each one's Job is kept in mapJobs so it can
     * be cancelled by key.
     */
    private val ioScope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Opened on first use; keys are a file's absolute path (total size as Long) and "md5:" plus
     * that path (checksum string).
     */
    private val prefs: SharedPreferences by lazy {
        AppContextProvider.getContext().getSharedPreferences("SSDownloadTaskFile", Context.MODE_PRIVATE)
    }
    private val httpClient = AppContextProvider.getHttpClient()

    private val logger = SSLogger.getLogger { }

    /**
     * Guarded by synchronizing on the map itself, because download, finishing coroutines and the
     * cancel calls reach it from different threads. Keys are file names from
     * convertUrlToLocalPath, so two URLs ending in the same file name share one entry and one
     * local file.
     */
    private val mapJobs: MutableMap<String, Job> = mutableMapOf()
    /**
     * Progress is sent once more than totalSize / callbackFrequency bytes have been written since
     * the last report; with 100 and a 1,000,000-byte total, that means after more than 10,000
     * bytes.
     */
    private var callbackFrequency: Int = 100 // 100번의 진행상태 업데이트를 콜백한다.

    /**
     * 프록시 상태정보
     *
     */
    enum class DownloadState {
        /**
         * Native code receives these by ordinal (None = 0 through FinishedButInvalidChecksum = 6),
         * so reordering or inserting entries changes the numbers it sees.
         */
        DownloadStateNone,
        DownloadStateDownloading,
        DownloadStateFinished,
        DownloadStateAlreadyFinished,
        DownloadStateCanceled,
        DownloadStateError,
        DownloadStateFinishedButInvalidChecksum
    }

    /**
     * Takes totalSize before currentSize, the reverse of notifyState's parameter order.
     */
    external fun onSSGameContentProxyDownloadState(aid: String, totalSize: Long,
                                                    currentSize: Long, state: Int)

    /**
     * 컨텐츠 다운로드
     *
     * @param url 다운로드할 컨텐츠 url
     * @param verifyChecksum 체크섬 검사가 필요한지 여부
     */
    @JvmStatic
    fun download(url: String, checksum: String, verifyChecksum: Boolean): Boolean {
        val downloadKey = makeKeyFromUrl(url)
        val fileObj = getFileFromUrl(url)

        if (!SSNetworkState.isConnected()) {
            // Offline reports Error with sizes 1/1 and starts nothing; the method returns true on
            // every path.
            notifyState(url, 1, 1, DownloadState.DownloadStateError)
            return true
        }

        // 같은 파일이 이미 존재하는 경우
        if (checkPrevDownloadedFile(url, checksum)) {
            notifyState(url, 1, 1, DownloadState.DownloadStateAlreadyFinished)
            return true
        }

        // Stops any running download for the same key so two coroutines do not write the same
        // file.
        cancelDownload(url)

        // Launch and put share one lock, so the job's own removal, which takes the same lock,
        // cannot run before its entry is stored.
        synchronized(mapJobs) {
            val job = ioScope.launch {
                downloadAsync(url, checksum, fileObj, verifyChecksum);
                synchronized(
                    mapJobs
                ) {
                    mapJobs.remove(downloadKey)
                }
            };
            mapJobs.put(downloadKey, job);
        }

        return true
    }

    /**
     * Resumes from the file's current length: a 300-byte file and a 206 reply with content length
     * 700 give totalSize 1000. Every outcome is reported via notifyState, and only cancellation is
     * rethrown.
     */
    suspend fun downloadAsync(url: String, checksum: String, targetFile: File, verifyChecksum: Boolean) {
        withContext(Dispatchers.IO) {
            var downloadedSize = 0L
            // Starts at 1 so that states reported before a response arrives never carry a zero
            // total.
            var totalSize = 1L

            try {
                val imagePath = targetFile.absolutePath

                val randomAccessFile = RandomAccessFile(targetFile, "rw")
                randomAccessFile.use {
                    // A file newly created by mode "rw" has length 0, so no Range header is sent
                    // and writing starts at offset 0.
                    downloadedSize = randomAccessFile.length()

                    val encodedUrl = UrlUtils.encodeUrl(url)

                    val req = Request.Builder()
                    req.url(encodedUrl)
                    if (downloadedSize > 0) {
                        randomAccessFile.seek(downloadedSize)
                        val range = "bytes=$downloadedSize-"
                        req.header("Range", range);
                    }

                    val call = httpClient.newCall(req.build())
                    val resp = call.awaitResponse()
                    // A server that ignores the Range header sends the whole file, which is then
                    // written from the start.
                    if (resp.code != 206) {
                        downloadedSize = 0
                        randomAccessFile.setLength(0)
                    }

                    val body = resp.body!!
                    val contentSize = body.contentLength() // header 사용 시
                    // An unknown length (-1) or an empty body becomes an error, since totalSize
                    // and progress need a positive length.
                    if (contentSize <= 0) {
                        throw IOException("'$url' response content-length is $contentSize");
                    }
                    totalSize = downloadedSize + contentSize

                    // 생성한 progress(진행율) 저장용 preference 기록
                    val editor = prefs.edit()
                    // Written before any body bytes, so an interrupted download leaves a file
                    // shorter than this total, which checkPrevDownloadedFile then treats as
                    // incomplete.
                    editor.putLong(imagePath, totalSize)
                    editor.apply();

                    notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateDownloading);

                    // Only the bytes still to come are compared with free space on the target's
                    // volume.
                    val remainSpace = targetFile.usableSpace
                    if (contentSize > remainSpace) {
                        throw IOException("StorageFailed: UsableSize($remainSpace) < ContentSize($contentSize)");
                    }

                    // 파일 저장부분
                    coroutineContext.ensureActive()
                    body.source().inputStream().use { stream ->
                        val data = ByteArray(4096)
                        var bytesRead: Int
                        var notifiedSize = downloadedSize
                        while (stream.read(data).let { bytesRead = it; it > 0 }) {
                            coroutineContext.ensureActive()
                            randomAccessFile.write(data, 0, bytesRead)
                            downloadedSize += bytesRead
                            if (downloadedSize - notifiedSize > totalSize / callbackFrequency) {
                                notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateDownloading);
                                notifiedSize = downloadedSize
                            }
                        }
                    }

                    // The MD5 covers the whole file, including bytes kept from an earlier partial
                    // download; a null result becomes "".
                    val download_md5 = FileUtils.computeMd5(targetFile) ?: ""
                    // A mismatch counts only when a non-blank checksum is given and verifyChecksum
                    // is true; otherwise the computed MD5 is stored and Finished is reported even
                    // if it differs.
                    if (!checksum.isBlank() && !download_md5.equals(checksum, ignoreCase = true) && verifyChecksum) {
                        // 체크섬 검증 실패
                        targetFile.delete();

                        // Current size is reported as 0 because the file has just been deleted.
                        notifyState(
                            url,
                            0,
                            totalSize,
                            DownloadState.DownloadStateFinishedButInvalidChecksum
                        );
                    } else {
                        // 다운로드가 완료되었으므로 md5를 저장한다.
                        val md5Editor = prefs.edit()
                        // Saving the MD5 here lets checkPrevDownloadedFile skip recomputing it.
                        md5Editor.putString("md5:${targetFile.absolutePath}", download_md5);
                        md5Editor.apply();

                        notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateFinished);
                    }
                }
            } catch (e: CancellationException) {
                notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateCanceled)

                // Rethrowing keeps coroutine cancellation propagating, which also skips the map
                // removal in download's launch block.
                throw e
            } catch (e: IOException) {
                logger.error("", e);
                notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateError);
            } catch (e: Exception) {
                logger.error("", e);
                notifyState(url, downloadedSize, totalSize, DownloadState.DownloadStateError);
            }
        }
    }

    /**
     * True only when the file exists, its length equals the stored total (a missing total reads as
     * -1) and the stored MD5 matches a non-blank checksum. A blank checksum passes once length
     * matches.
     */
    private fun checkPrevDownloadedFile(url: String, checksum: String): Boolean {
        val targetFile = getFileFromUrl(url)

        if (!targetFile.exists()) {
            return false
        }

        if (targetFile.length() != prefs.getLong(targetFile.absolutePath, -1)) {
            return false
        }

        // md5 재계산을 막기 위해 저장된 값이 없는 경우에만 계산한다.
        val md5Key = "md5:${targetFile.absolutePath}"
        if (!prefs.contains(md5Key)) {
            val editor = prefs.edit();
            editor.putString(md5Key, FileUtils.computeMd5(targetFile) ?: "")
            editor.apply();
        }

        val md5prev: String? = prefs.getString(md5Key, "")

        // A mismatch deletes the file and both preference keys, so the next download starts from
        // zero with no Range header.
        if (!checksum.isBlank() && !checksum.equals(md5prev, ignoreCase = true)) {
            // md5가 변경되었으므로 새롭게 다시 다운로드를 시작해야 한다.
            targetFile.delete()

            // 사용 완료된 키는 지워준다.
            val editor = prefs.edit();
            editor.remove(md5Key);
            editor.remove(targetFile.absolutePath);
            editor.apply();
            return false;
        }

        return true;
    }

    private fun convertUrlToLocalPath(baseUrl: String): String {
        val uri = Uri.parse(baseUrl)
        val pathStr = uri.path ?: ""
        val pathaFile = pathStr.substringAfterLast('/')

        // 서브 경로가 포함된 경우 처리
        return pathaFile.replace("/", "_")
    }

    @JvmStatic
    fun deleteFile(url: String): Boolean {
        val target = getFileFromUrl(url);

        return target.delete()
    }

    @JvmStatic
    fun cancelDownload(url: String): Boolean {
        val downloadKey = makeKeyFromUrl(url)

        synchronized(
            mapJobs
        ) {
            // Cancelling does not wait for the job to stop; this method always returns false.
            mapJobs[downloadKey]?.cancel()
            mapJobs.remove(downloadKey)
            return false
        }
    }

    @JvmStatic
    fun cancelAllDownloads(): Boolean {
        synchronized(
            mapJobs
        ) {
            for (job in mapJobs.values) {
                job.cancel()
            }
            mapJobs.clear()
        }
        return false
    }

    @JvmStatic
    fun getDonwloadedSize(url: String): Int {
        val target = getFileFromUrl(url);

        // A missing file has length 0; toInt keeps only the low 32 bits of larger lengths, and any
        // exception yields 0.
        return runCatching { target.length().toInt() }.getOrDefault(0)
    }

    @JvmStatic
    fun getFilePathFromUrl(url: String): String {
        // Joins root and file name, e.g. "<root>/pack.zip"; the replace collapses a doubled slash.
        return (makeRootPath() + "/" + convertUrlToLocalPath(url)).replace("//", "/");
    }

    @JvmStatic
    fun getContentSize(url: String): Int {
        val file = getFileFromUrl(url);
        // Returns the local file's current size, not the server's content length, and 0 when it is
        // not a regular file.
        return if (file.isFile && file.exists()) file.length().toInt() else 0
    }

    @JvmStatic
    fun getFreeSpace(): Long {
        val rootDir = File(makeRootPath())

        return rootDir.usableSpace
    }

    @JvmStatic
    fun checkFreeSpace(needSpace: Long): Boolean {
        // True only when strictly more than needSpace bytes remain.
        return getFreeSpace() - needSpace > 0;
    }

    @JvmStatic
    fun setHandlerCallbackFrequency(maxCallback: Int) {
        // Larger values mean smaller byte steps between progress reports.
        callbackFrequency = maxCallback;
    }

    private fun getFileFromUrl(url: String): File {
        return File(getFilePathFromUrl(url))
    }

    private fun makeKeyFromUrl(url: String): String {
        return convertUrlToLocalPath(url)
    }

    private fun makeRootPath(): String {
        // Uses the app's external Downloads directory, falls back to internal filesDir when that
        // is null, and gives "" only if both are null.
        return (AppContextProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: AppContextProvider.getContext().filesDir)?.absolutePath ?: ""
    }

    private fun notifyState(aid: String, currentSize: Long, totalSize: Long, state: DownloadState) {
        // The native callback is queued on SharedGLQueue rather than called from the download
        // thread.
        SharedGLQueue.enqueue {
            onSSGameContentProxyDownloadState(
                aid,
                totalSize,
                currentSize,
                state.ordinal
            )
        }
    }
}
