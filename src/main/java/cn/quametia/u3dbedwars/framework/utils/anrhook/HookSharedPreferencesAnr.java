package cn.quametia.u3dbedwars.framework.utils.anrhook;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Stops SharedPreferences' apply() from blocking the main thread at pause/stop (an ANR source
 * before Android 12): the finishers QueuedWork waits for are replaced by a list that never hands
 * one out, so the writes finish in the background instead.
 */
public class HookSharedPreferencesAnr {
    private final Context context;
    private final HiddenApiExempted hiddenApiExempted;
    private final UnExpectExceptionCatcher catcher;

    private HookSharedPreferencesAnr(Builder builder) {
        context = builder.context;
        hiddenApiExempted = builder.hiddenApiExempted;
        catcher = builder.catcher;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void work() {
        try {
            if (!hiddenApiExempted.exempt(context)) {
                return;
            }
            Class<?> queuedWork = Class.forName("android.app.QueuedWork");
            Field field = queuedWork.getDeclaredField("sFinishers");
            field.setAccessible(true);
            Object finishers = field.get(null);
            if (finishers instanceof LinkedList) {
                field.set(null, new NoWaitList((Collection) finishers));
            }
        } catch (Throwable t) {
            catcher.onException(t);
        }
    }

    /** A finisher list whose poll() returns null, so waitToFinish() has nothing to wait for. */
    private static class NoWaitList<E> extends LinkedList<E> {
        NoWaitList(Collection<? extends E> c) {
            super(c);
        }

        @Override
        public E poll() {
            return null;
        }
    }

    public static class Builder {
        private final Context context;
        private HiddenApiExempted hiddenApiExempted = new DefaultHiddenApiExempted();
        private UnExpectExceptionCatcher catcher = Throwable::printStackTrace;

        Builder(Context context) {
            this.context = context;
        }

        public HookSharedPreferencesAnr build() {
            return new HookSharedPreferencesAnr(this);
        }
    }
}
