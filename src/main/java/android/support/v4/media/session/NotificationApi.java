/*
 * Thin static wrappers over the platform Notification and Person APIs that set action and
 * messaging-style options or construct messages, styles and person builders, passing each argument
 * straight through.
 */
package android.support.v4.media.session;

import android.app.Notification;
import android.app.Person;

public abstract class NotificationApi {
    public static void t(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void u(Notification.MessagingStyle style, boolean groupConversation) {
        style.setGroupConversation(groupConversation);
    }

    /**
     * The timestamp and person reach the platform constructor unchanged, so their meaning is that
     * constructor's.
     */
    public static Notification.MessagingStyle.Message c(CharSequence text, long timestamp, Person person) {
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }

    public static Notification.MessagingStyle d(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static Person.Builder f() {
        return new Person.Builder();
    }
}
