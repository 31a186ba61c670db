package androidx.databinding

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {

    @Test
    fun dataBindingUtilLoadsTheModulesMappersByName() {
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0))
    }
}
