/*
 * Holds one process-wide Otto bus, created at class load and returned by get().
 */
package jp.co.briratia.ninarubaby.services.events;

import com.squareup.otto.Bus;

public class BusHolder {

  private static final String TAG = BusHolder.class.getCanonicalName();

  private static Bus mBus = new Bus();

  public static Bus get() {
    return mBus;
  }
}
