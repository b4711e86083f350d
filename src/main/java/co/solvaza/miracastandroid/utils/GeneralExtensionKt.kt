/*
 * Top-level Kotlin helpers for the app. They check permissions, navigate with Navigation without
 * crashing, choose and launch a store screen, format times, durations and prices, and run Rx
 * observables with delivery on the main thread. They also read content provider rows into a list,
 * read media length, save bitmaps as PNG and build a support email footer. The functions keep no
 * shared state of their own. Only the store launcher reads preferences and remote config to decide
 * which activity opens.
 */
package co.solvaza.miracastandroid.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import co.solvaza.library.extension.applicationName
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.utils.getPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ShowDSINAPPEvent
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity
import co.solvaza.miracastandroid.ui.directstore.DirectStoreThreeActivity
import co.solvaza.miracastandroid.ui.directstore.DirectStoreTwoActivity
import co.solvaza.miracastandroid.ui.directstore.discount.DSPromotionActivity
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.BuildOption

/**
 * True only when every listed permission is granted to the caller or to this app; an empty list
 * gives true, since all on an empty list is true.
 */
fun Context.checkAppPermission(list: List<String>): Boolean {
    return list.map { this.checkCallingOrSelfPermission(it) }.all {
        return@all it == PermissionChecker.PERMISSION_GRANTED
    }
}

/**
 * Any exception from the lookup becomes null, so callers can skip navigation instead of crashing.
 */
fun Activity.findNavControllerSafe(viewId: Int): NavController? {
    return try {
        this.findNavController(viewId)
    } catch (e: Exception) {
        null
    }
}

/**
 * Same as the Activity version: a failed lookup returns null rather than throwing.
 */
fun Fragment.findNavControllerSafe(): NavController? {
    return try {
        this.findNavController()
    } catch (e: Exception) {
        null
    }
}

/**
 * Navigates only when the current destination declares an action with this actionId; otherwise, or
 * with no current destination, the call does nothing instead of letting navigate throw for an
 * unknown action.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)
        ?.run { navigate(direction) }
}

/**
 * Starts one store activity with FLAG_ACTIVITY_SINGLE_TOP and the tracking arguments; a failure to
 * start is passed to handleExecption and not rethrown.
 */
fun Context.openDirectStore(
    appPref: MiraSharePreference,
    isAtLaunch: Boolean = false,
    isAutoShow: Boolean = false,
    dsCondition: String,
) {
    // Logged before the choice is made, so the event is recorded even when the activity fails to
    // start.
    logEventTracking(ShowDSINAPPEvent())

    // isValidTime guards both conditions, so a dsDeepLink of "dsd2" with isValidTime false still
    // falls through to the remote-config branch.
    if ((appPref.dsTimerType.isNotEmpty() || appPref.dsDeepLink == "dsd1" || appPref.dsDeepLink == "dsd2") && appPref.isValidTime) {
        try {
            startActivity(Intent(this, DSPromotionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // setupTracking runs inside apply, where the Intent is the receiver, so it takes
                // effect while the Intent is built and before startActivity.
                with(CommonDirectStoreActivity) {
                    setupTracking(
                        isAtLaunch,
                        isAutoShow,
                        dsCondition
                    )
                }
            })
        } catch (e: Exception) {
            handleExecption(e)
        }
    } else {
        // The remote STORE_CONFIG value is converted and parsed; when no config results, the name
        // below is null.
        val dsStoreConfig =
            RemoteConfigValues.STORE_CONFIG.second.run {
                StoreConfigItem.getDirectStoreConfig(convert(this))
            }
        // A null or unrecognised name takes the else branch, which opens the same screen as
        // "DirectStore1".
        when (dsStoreConfig?.name) {
            "DirectStore1" -> {
                try {
                    startActivity(Intent(this, DirectStoreOneActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        with(CommonDirectStoreActivity) {
                            setupTracking(
                                isAtLaunch,
                                isAutoShow,
                                dsCondition
                            )
                        }
                    })
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }

            "DirectStoreV3" -> {
                try {
                    startActivity(Intent(this, DirectStoreThreeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        with(CommonDirectStoreActivity) {
                            setupTracking(
                                isAtLaunch,
                                isAutoShow,
                                dsCondition
                            )
                        }
                    })
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }

            "DirectStoreV2" -> {
                try {
                    startActivity(Intent(this, DirectStoreTwoActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        with(CommonDirectStoreActivity) {
                            setupTracking(
                                isAtLaunch,
                                isAutoShow,
                                dsCondition
                            )
                        }
                    })
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }

            else -> {
                try {
                    startActivity(Intent(this, DirectStoreOneActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        with(CommonDirectStoreActivity) {
                            setupTracking(
                                isAtLaunch,
                                isAutoShow,
                                dsCondition
                            )
                        }
                    })
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }
        }
    }
}

/**
 * Drops the last two characters whenever "ly" appears anywhere, then lowercases: "Monthly" gives
 * "month", "Weekly" gives "week", and "Plan" gives "plan".
 */
fun String.simplyName(): String =
    let {
        if (it.contains("ly")) {
            it.dropLast(2).lowercase()
        } else
            it.lowercase()
    }


/**
 * Treats the receiver as epoch milliseconds and formats it with US English month abbreviations;
 * any exception yields an empty string.
 */
fun Long.toddMMMMyyyy(): String {
    return try {
        val date = Date(this)
        SimpleDateFormat("dd MMM yyyy", Locale.US).format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * startWith runs at once on the calling thread. Upstream work runs on the io scheduler, and
 * callbacks arrive on the main thread. The caller owns the returned Disposable.
 */
fun <T : Any> Observable<T>.lazySubscribe(
    startWith: (() -> Unit)? = null,
    onNext: (T) -> Unit,
    onError: ((String) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Disposable {
    startWith?.invoke()
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            onNext.invoke(it)
            // onComplete fires after every item and before onError on failure. A stream that
            // completes with no items never triggers it. A null error message reaches onError as
            // an empty string.
            onComplete?.invoke()
        }, {
            onComplete?.invoke()
            onError?.invoke(it.message.orEmpty())
        })
}

/**
 * Rows are sorted descending by the column named in columnAscOrder. queryCur is called once per
 * row, with the cursor already positioned. A null cursor or zero rows gives an empty list.
 */
fun <T> Application.queryContentProvider(
    queryColumn: Array<String>,
    uri: Uri,
    columnAscOrder: String,
    queryCur: (Cursor) -> T,
): List<T> {
    val list = LinkedList<T>()
    val cursorLoader: Cursor? =
        contentResolver.query(uri, queryColumn, null, null, "$columnAscOrder DESC")
    if (cursorLoader != null && cursorLoader.count > 0 && cursorLoader.moveToFirst()) {
        do {
            list.add(queryCur(cursorLoader))
        } while (cursorLoader.moveToNext())
    }
    cursorLoader?.close()
    return list
}

/**
 * Returns the duration metadata in milliseconds. It returns 0 when the key is missing or
 * setDataSource fails, and the retriever is released in every case.
 */
fun getDuration(context: Context?, uri: Uri?): Long {
    var result: Long = 0
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context, uri)
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        time?.let {
            result = time.toLong()
        }
    } catch (e: Exception) {
        handleExecption(e)
    } finally {
        retriever.release()
    }
    return result
}

/**
 * Writes a PNG into an "outputs" folder under the app's external files directory. createTempFile
 * inserts generated characters between the prefix and ".png". A prefix shorter than three
 * characters throws, and that is caught, giving null.
 */
fun bitmapToFile(context: Context?, bitmap: Bitmap, fileNameToSave: String): File? {
    //create a file to write bitmap data
    var file: File? = null
    return try {
        val outputDir = File(context?.getExternalFilesDir(null), "outputs")
        outputDir.mkdir()
        file =
            File.createTempFile(fileNameToSave, ".png", outputDir) // the File to save

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0  /*ignored for PNG*/, bos)
        val bitmapdata = bos.toByteArray()

        //write the bytes in file
        val fos = FileOutputStream(file)
        fos.use {
            fos.write(bitmapdata)
            fos.flush()
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        // file is still null if the failure happened before creation; otherwise the partly written
        // file is removed.
        file?.delete()
        null
    }
}

/**
 * Takes seconds and wraps hours at 24: 3725 gives 1, 62 % 60 = 2 and 5, so "01:02:05", and 90000
 * seconds gives "01:00:00".
 */
fun Long.durationFormat() =
    String.format(
        "%02d:%02d:%02d",
        this / 3600 % 24,
        this / 60 % 60,
        this % 60
    )

/**
 * Requires a non-empty string, since substring(0, 1) throws on empty input; "hELLO" becomes
 * "Hello".
 */
fun capitalizeTheFirstLetter(str: String): String {
    return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        .lowercase(Locale.getDefault())
}

/**
 * Fills the format arguments in order: app name, version name, package, Android release, the IMEI
 * or the literal "IMEI" when none is returned, and the value from BuildOption.
 */
fun Context.buildCSEmailFooter(): String {
    return getString(
        R.string.cs_send_mail_footer_format,
        applicationName,
        packageManager.getPackageInfo(packageName, 0).versionName,
        packageName,
        Build.VERSION.RELEASE,
        IMEIUtils.getDeviceIMEI(this) ?: "IMEI",
        BuildOption.getADJUST_TOKEN(),
    )
}

/**
 * True only when the whole hours elapsed fall in the day-th 24-hour window. With day = 1, diff
 * must be 24..47, so 30 hours ago gives true and 50 gives false. Future timestamps give a negative
 * diff and false.
 */
fun Long.isAfterDay(day: Int): Boolean {
    if (day <= 0) return false

    val now = System.currentTimeMillis()
    val diff = (now - this) / (1000 * 60 * 60)

    return diff in (day * 24)..((day + 1) * 24 - 1)
}

fun String.isDayOne(): Boolean = this == "dsday1"
fun String.isDayTwo(): Boolean = this == "dsday2"

/**
 * Milliseconds to unpadded minutes and seconds, with minutes wrapping at 60: 125000 gives "2 : 5".
 */
fun Long.formatMinuteSecond(): String = TimeUnit.MILLISECONDS.let {
    "${it.toMinutes(this) % 60} : ${it.toSeconds(this) % 60}"
}

/**
 * Builds the currency symbol from the product's currency code, then a grouped two-decimal amount,
 * so 1234.5 in USD under a US locale shows "$1,234.50". An invalid code throws, and the store's
 * own formatted price is returned instead.
 */
@SuppressLint("DefaultLocale")
fun ProductDetails.getFormatSymbolPrice(): String {
    return try {
        val price = this.getPrice()
        val value = "${
            (Currency.getInstance(
                this.getPriceCurrencyCode()
            ).symbol).orDefault("$")
        }${
            DecimalFormat("#,##0.00").format(price)
        }"
        value
    } catch (exception: Exception) {
        handleExecption(exception)
        this.getFormattedPrice()
    }
}

/**
 * Reverses a percentage discount: price 6 with percent 40 gives 600 / 60 = 10, shown as "$10.00".
 * A percent below 0 or from 100 up leaves the price unchanged. On failure, the default locale's
 * symbol is joined to the unformatted number.
 */
@SuppressLint("DefaultLocale")
fun ProductDetails.getPreDiscountPrice(percent: Int): String {
    val preDiscountPrice =
        if (percent >= 100 || percent < 0) {
            ((this.getPrice() * 100) / 100)
        } else {
            ((this.getPrice() * 100) / (100 - percent))
        }
    return try {
        val value = "${
            (Currency.getInstance(
                this.getPriceCurrencyCode()
            ).symbol).orDefault("$")
        }${
            DecimalFormat("#,##0.00").format(preDiscountPrice)
        }"
        value
    } catch (exception: Exception) {
        handleExecption(exception)
        "${Currency.getInstance(Locale.getDefault()).symbol}${preDiscountPrice}"
    }
}

/**
 * 60L makes the product Long before multiplying, so large minute counts do not overflow Int; 5
 * gives 300000.
 */
fun Int.minutesToMillis(): Long = this * 60L * 1000L
