/*
 * Walks the data-binding mapper's generated table of tags and layouts, inflates each layout of one
 * resource folder under the app theme, and checks the binding class name that the generator
 * derives from the file name. It then reflects over the public view and nested-binding fields of
 * the abstract binding class, asserts each one was filled, and runs the pending bindings so
 * expressions evaluate with unset variables. The expected counts pin how many layouts each folder
 * holds, so adding or removing a layout changes them.
 */
package cn.solvoLix.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import cn.solvoLix.android.DataBinderMapperImpl
import cn.solvoLix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout that the mapper names inflates to its own binding class with each of its views in place. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @After
    fun tearDown() = stopKoin()

    private fun inflateAll(folder: String): Int {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        var count = 0
        for ((tag, layoutId) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            if (!tag.startsWith("$folder/")) continue
            // The folder prefix and the trailing two characters are cut: "layout/item_book_0"
            // leaves "item_book", which the next step turns into ItemBookBindingImpl.
            val name = tag.substring(folder.length + 1, tag.length - 2)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, null, false)
            assertNotNull(tag, binding)
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } +
                if (folder == "layout-land") "BindingLandImpl" else "BindingImpl"
            assertEquals(tag, expected, binding.javaClass.simpleName)
            // Each public view or included binding that the abstract class declares is found.
            for (field in binding.javaClass.superclass.declaredFields) {
                if (!Modifier.isPublic(field.modifiers) || Modifier.isStatic(field.modifiers)) continue
                // Only fields holding views or included bindings are checked; other public fields,
                // such as bound variables, may stay null.
                if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                assertNotNull("$name.${field.name}", field.get(binding))
            }
            binding.executePendingBindings()
            count++
        }
        return count
    }

    @Test
    fun everyLayoutBindsToItsOwnClass() {
        assertEquals(128, inflateAll("layout"))
    }

    @Test
    @Config(qualifiers = "land")
    fun everyLandscapeLayoutBindsToItsLandClass() {
        assertTrue(inflateAll("layout-land") == 3)
    }
}
