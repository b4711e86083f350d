/*
 * Runs an embedded NanoHTTPD server on LOCAL_OUTPUT_PORT that streams local files to network
 * clients. For each request, serve picks a file and hands it to serveFile, which logs the headers
 * and then chooses a status. It returns 206 for any Range request, 416 when the range starts past
 * the end, 304 when If-None-Match equals the computed ETag, and 200 otherwise. Every response gets
 * Accept-Ranges plus the DLNA and Server headers. fileUrl gives clients an address for file, built
 * from the device IP.
 */
package co.solvaza.miracastandroid.network.localhttp

import android.app.Application
import android.os.Build
import co.solvaza.library.extension.getIpAddress
import co.solvaza.library.extension.getPackageInfo
import co.solvaza.library.extension.showLog
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serves `filePicture` for URIs starting with "/picture" and `file` for every other URI.
 */
@Singleton
class LocalHTTPD @Inject constructor(
    val app: Application
) :
    NanoHTTPD(LOCAL_OUTPUT_PORT) {

    /**
     * Log tag passed to showLog for each request's header dump and Content-Range line.
     */
    val TAG = "HTTPD"

    /**
     * Must be assigned before a request is routed to it, because lateinit throws on first access.
     * That access in serveFile (file.name) happens before the try block, so the error does not
     * become a 403.
     */
    lateinit var file: File
    lateinit var filePicture: File

    /**
     * Joins the device IP from getIpAddress, the port, and "/media" directly followed by the
     * URL-encoded name; for example, "my clip.mp4" becomes "my+clip.mp4". Any path not starting
     * with "/picture" reaches file.
     */
    val fileUrl: String
        get() {
            val encodedURL = URLEncoder.encode(file.name, "utf-8")
            return "http://" + app.getIpAddress() + ":${LOCAL_OUTPUT_PORT}/media" + encodedURL
        }

    override fun serve(session: IHTTPSession): Response {
        val header = session.headers
        val uri = session.uri

        return if (uri.startsWith("/picture"))
            serveFile(uri, header, filePicture)
        else
            serveFile(uri, header, file)
    }

    /**
     * Header names are looked up in lower case ("range", "if-none-match"), as NanoHTTPD stores
     * them. An IOException while opening or skipping the file gives a 403 text response.
     */
    private fun serveFile(uri: String, header: Map<String, String>, file: File): Response {
        val tag = TAG
        var res: Response?

        showLog("--------------------------------------------------------", tag)
        header.forEach {
            showLog("key= ${it.key}, value=${it.value}", tag)
        }
        showLog("--------------------------------------------------------", tag)

        val mimeTypeForFile = getMimeTypeForFile(file.name)
        // The ETag is the hex hash of path, modification time and length joined as a string, so it
        // changes when the file is rewritten or resized. It is compared to If-None-Match as a
        // plain string.
        try {
            // Calculate etag
            val etag =
                Integer.toHexString((file.absolutePath + file.lastModified() + file.length()).hashCode())

            // Support (simple) skipping:
            var startFrom: Long = 0
            var endAt: Long = -1
            var range: String? = header["range"]
            if (range != null) {
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length)
                    // With "bytes=100-", startFrom becomes 100, then the empty end fails toLong
                    // and is ignored, leaving endAt at -1. With "bytes=-500", minus is 0, so
                    // nothing is parsed and the whole file goes out as a range.
                    val minus: Int = range.indexOf('-')
                    try {
                        if (minus > 0) {
                            startFrom = range.substring(0, minus).toLong()
                            endAt = range.substring(minus + 1).toLong()
                        }
                    } catch (ignored: NumberFormatException) {
                    }
                }
            }

            // Change return code and add Content-Range header when skipping is requested
            val fileLen: Long = file.length()
            // Any Range header takes this branch, even one without "bytes=" or one that failed to
            // parse, since startFrom is never negative here.
            if (range != null && startFrom >= 0) {
                if (startFrom >= fileLen) {
                    res = createResponse(
                        Response.Status.RANGE_NOT_SATISFIABLE,
                        "text/plain",
                        ""
                    )
                    res?.addHeader("Content-Range", "bytes 0-0/$fileLen")
                    res?.addHeader("ETag", etag)
                } else {
                    // An open or out-of-bounds end is clamped to the last byte. For a 1000-byte
                    // file and "bytes=100-", endAt becomes 999, newLen 900, and Content-Range
                    // reads "bytes 100-999/1000".
                    if (endAt < 0 || endAt >= fileLen) {
                        endAt = fileLen - 1
                    }
                    var newLen = endAt - startFrom + 1
                    // An end before the start, such as "bytes=500-100", gives length 0 instead of
                    // a negative size.
                    if (newLen < 0) {
                        newLen = 0
                    }
                    val dataLen = newLen
                    // Reports only the requested range length as available
                    val fis: FileInputStream = object : FileInputStream(file) {
                        override fun available(): Int = dataLen.toInt()
                    }
                    // Moves the stream to the range start; the response then sends dataLen bytes
                    // from there.
                    fis.skip(startFrom)
                    res = createResponse(
                        Response.Status.PARTIAL_CONTENT,
                        mimeTypeForFile,
                        fis,
                        dataLen
                    )
                    val contentRange = "bytes $startFrom-$endAt/$fileLen"
                    showLog(contentRange, tag)
                    res?.addHeader("Content-Range", contentRange)
                    res?.addHeader(
                        "ETag",
                        etag
                    )
                }
            } else {
                // Without a Range header, a matching ETag gives a 304 with an empty body.
                // Otherwise the whole file is sent, using available() as its length.
                if (etag == header["if-none-match"]) res = createResponse(
                    Response.Status.NOT_MODIFIED,
                    mimeTypeForFile,
                    ""
                ) else {
                    val fis = FileInputStream(file)
                    res = createResponse(
                        Response.Status.OK,
                        mimeTypeForFile,
                        fis,
                        fis.available().toLong()
                    )
                    res?.addHeader("ETag", etag)
                }
            }
        } catch (ioe: IOException) {
            res = createResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden: Reading file failed")
        }
        // These DLNA headers are added whatever the status, including 304, 403 and 416.
        res?.addHeader("realTimeInfo.dlna.org", "DLNA.ORG_TLAG=*")
        res?.addHeader(
            "contentFeatures.dlna.org",
            "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000"
        )
        res?.addHeader("transferMode.dlna.org", "Streaming")
        // If getPackageInfo returns null, string concatenation puts "null" in place of the
        // version.
        res?.addHeader(
            "Server",
            "DLNADOC/1.50 UPnP/1.0 Cling/2.0 VulcanUPnP/" + app.getPackageInfo()?.versionName + " Android/" + Build.VERSION.RELEASE
        )

        return res ?: getResponse("Error 404: File not found")
    }

    /**
     * Both overloads add Accept-Ranges: bytes, so every response advertises byte-range support.
     */
    private fun createResponse(
        status: Response.Status,
        mimeType: String?,
        message: InputStream,
        totalBytes: Long
    ): Response {
        val rs = newFixedLengthResponse(status, mimeType, message, totalBytes)
        rs.addHeader("Accept-Ranges", "bytes")
        return rs
    }

    private fun createResponse(
        status: Response.Status,
        mimeType: String?,
        message: String
    ): Response {
        val rs = newFixedLengthResponse(status, mimeType, message)
        rs.addHeader("Accept-Ranges", "bytes")
        return rs
    }

    private fun getResponse(message: String): Response {
        return createResponse(Response.Status.OK, "text/plain", message)
    }
}
