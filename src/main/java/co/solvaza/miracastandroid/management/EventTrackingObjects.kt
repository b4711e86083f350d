package co.solvaza.miracastandroid.management

/**
 * These keys are private, so other files cannot use them.
 */
private const val PAGE_NAME = "page_name"
private const val CONNECTION_STATUS = "connection_status"
