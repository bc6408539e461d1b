// Stand-in for what Robolectric 4.18.1 lacks under SDK 35: it throws in registerPackageMonitorCallback.
package ru.calritor.kvass;

import android.app.ApplicationPackageManager;
import android.os.IRemoteCallback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** No packages change under Robolectric, so there is nothing to watch. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class NoPackageMonitor extends ShadowApplicationPackageManager {
  /**
   * Left empty, so no callback ever fires, which matches a package list that stays fixed for the
   * whole run.
   */
  @Implementation
  protected void registerPackageMonitorCallback(IRemoteCallback callback, int userId) {}
}
