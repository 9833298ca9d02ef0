/*
 * Static helper that starts a service in the foreground through the given Context's
 * startForegroundService.
 */
package me.dalbemex.devolay;

import android.content.Context;
import android.content.Intent;

// Starts the given service as a foreground service
public abstract class ServiceStarter {
    public static void startForeground(Context context, Intent serviceIntent) { context.startForegroundService(serviceIntent); }
}
