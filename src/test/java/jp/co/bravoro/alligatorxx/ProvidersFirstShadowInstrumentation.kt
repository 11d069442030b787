package jp.co.bravoro.alligatorxx

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric host setting: Android creates the content providers of the manifest before Application.onCreate
 * (App.onCreate calls Picasso.get(), which reads PicassoProvider's context); Robolectric creates them only when
 * asked for. This shadow (Robolectric's own, with this one step more) creates them first, then lets the
 * application's onCreate run. Before that it registers the host's AndroidKeyStore provider (AndroidKeyStoreProvider).
 */
@Implements(Instrumentation::class)
class ProvidersFirstShadowInstrumentation : ShadowInstrumentation() {
    @RealObject
    private lateinit var realInstrumentation: Instrumentation

    @Implementation
    fun callApplicationOnCreate(app: Application) {
        AndroidKeyStoreProvider.install()
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        packageInfo.providers?.forEach { providerInfo ->
            (Class.forName(providerInfo.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(app, providerInfo)
        }
        reflector(InstrumentationReflector::class.java, realInstrumentation).callApplicationOnCreate(app)
    }

    @ForType(Instrumentation::class)
    interface InstrumentationReflector {
        @Direct
        fun callApplicationOnCreate(app: Application)
    }
}
