/*
 * Realm-persisted notification whose title, message and alarm time are all kept as strings.
 * toPushNotificationEntity copies them unchecked into a new PushNotificationEntity, passing them
 * in title, message, alarmAt order, so this record can be handed to code that takes
 * PushNotificationEntity.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;

public class ChildNotificationEntity extends RealmObject
{
	private String message;
	private String alarmAt;
	private String title;

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getAlarmAt()
	{
		return alarmAt;
	}

	public void setAlarmAt(String alarmAt)
	{
		this.alarmAt = alarmAt;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}


	public PushNotificationEntity toPushNotificationEntity()
	{
		PushNotificationEntity model = new PushNotificationEntity(
				getTitle(),
				getMessage(),
				getAlarmAt()
		);
		return model;
	}
}
