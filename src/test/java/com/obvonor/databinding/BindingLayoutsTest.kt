/*
 * Inflates the generated view binding classes under Robolectric inside a Material-themed activity.
 * One test checks that a single binding's view belongs to its root. The other lists the binding
 * classes in the package's class directory, filters out data bindings and screen-bound ones,
 * inflates each into a FrameLayout, and asserts that no failure messages remain.
 */
package com.obvonor.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /**
     * The theme is set before create so that Material widgets in the layouts find their
     * attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.create().get()

    @Test
    fun viewBindingFindsEveryViewOfItsLayout() {
        val binding = BorromsheetAgePickerBinding.inflate(activity.layoutInflater)
        assertEquals(binding.root, binding.birthdate.rootView)
    }

    @Test
    fun everyViewBindingInTheBuildInflates() {
        // Uses the directory holding one known binding's class file to find all the generated
        // bindings beside it.
        val dir = File(BorromsheetAgePickerBinding::class.java.getResource("BorromsheetAgePickerBinding.class")!!.toURI()).parentFile!!
        val parent = FrameLayout(activity)
        val failures = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.obvonor.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
            // Data-binding includes go through DataBindingUtil, and hosted fragments and activity
            // layouts need their screen: those are left to the tests of their screens.
            .filter { !it.simpleName.startsWith("Activity") && !it.simpleName.endsWith("ActivityBinding") }
            .filter { cls ->
                cls.fields.none {
                    ViewDataBinding::class.java.isAssignableFrom(it.type) || it.type == FragmentContainerView::class.java
                }
            }
            .mapNotNull { cls ->
                runCatching {
                    // Prefers inflate(inflater, parent, attachToParent) with attach false.
                    // Bindings without it fall back to inflate(inflater, parent).
                    val attaching = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    attaching?.invoke(null, activity.layoutInflater, parent, false)
                        ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                            .invoke(null, activity.layoutInflater, parent)
                }.exceptionOrNull()?.let { e -> "${cls.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
            }
        // Each failure reads as the class name plus the innermost cause, since reflection wraps
        // the real error. Comparing with an empty list prints them all.
        assertEquals(emptyList<String>(), failures)
    }
}
