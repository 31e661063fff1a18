/*
 * Abstract Parser base whose result type must extend NotificationCompat.Style.
 */
package app.notification;

import androidx.core.app.NotificationCompat;

public abstract class StyleParser<T extends NotificationCompat.Style> extends Parser<T> {}
