/*
 * Port used both by the LocalHTTPD constructor and by the URLs that fileUrl builds.
 */
package co.solvaza.miracastandroid.network.localhttp

const val LOCAL_OUTPUT_PORT = 7788
