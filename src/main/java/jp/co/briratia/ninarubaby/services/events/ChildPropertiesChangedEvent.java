/*
 * An empty marker event: subscribers match on its type alone.
 */
package jp.co.briratia.ninarubaby.services.events;

public class ChildPropertiesChangedEvent {

  private static final String TAG = ChildPropertiesChangedEvent.class.getCanonicalName();

}
