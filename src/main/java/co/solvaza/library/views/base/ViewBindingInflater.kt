package co.solvaza.library.views.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

/**
 * Calls the generated static inflate(LayoutInflater) of a binding class.
 */
internal fun <T : ViewBinding> inflateBinding(clazz: Class<T>, inflater: LayoutInflater): T =
    clazz.cast(clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))!!

/**
 * Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of a binding class,
 * without attaching the view to the parent.
 */
internal fun <T : ViewBinding> inflateBinding(clazz: Class<T>, inflater: LayoutInflater, parent: ViewGroup?): T =
    clazz.cast(
        clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false)
    )!!
