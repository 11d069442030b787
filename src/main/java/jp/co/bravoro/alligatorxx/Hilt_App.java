package jp.co.bravoro.alligatorxx;

import android.app.Application;
import androidx.annotation.CallSuper;
import javax.annotation.processing.Generated;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * Written in Hilt's generated style, since Hilt's own processor doesn't run in this build. Its component
 * manager (DaggerApp_HiltComponents_SingletonC) joins it once App_HiltComponents comes into the build.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.ApplicationGenerator")
public abstract class Hilt_App extends Application {
  @CallSuper
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
