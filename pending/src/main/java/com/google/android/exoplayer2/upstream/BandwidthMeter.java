package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import com.google.android.exoplayer2.util.Assertions;

import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public interface BandwidthMeter {

  long e();

  /**
   * Returns the {@link TransferListener} of this bandwidth meter.
   */
  TransferListener d();

  /**
   * Adds an {@link EventListener} to receive events from the bandwidth meter.
   *
   * @param eventHandler A handler for events.
   * @param eventListener A listener of events.
   */
  void b(Handler eventHandler, EventListener eventListener);

  /** Returns {@code Long.MIN_VALUE + 1} unless overridden. */
  default long a() {
    return -9223372036854775807L;
  }

  /** Listener of {@link BandwidthMeter} events. */
  interface EventListener {

    /** Called with a bandwidth sample. */
    void I(int totalBytesLoaded, long totalElapsedMs, long bitrateEstimate);

    /** A dispatcher to notify an {@link EventListener}. */
    final class EventDispatcher {

      /**
       * Pairs a listener with the handler its events are posted on.
       */
      public static final class HandlerAndListener {

        public final Handler a;
        public final EventListener b;

        // Set once the entry has been removed from the dispatcher.
        public boolean c;

        public HandlerAndListener(Handler handler, EventListener eventListener) {
          this.a = handler;
          b = eventListener;
        }

        /** Marks this entry as released. */
        public void d() {
          c = true;
        }
      }

      /**
       * A copy-on-write list lets e() remove entries while it iterates, and lets c() iterate while
       * listeners are added or removed, without ConcurrentModificationException.
       */
      public final CopyOnWriteArrayList<HandlerAndListener> a;

      public EventDispatcher() {
        a = new CopyOnWriteArrayList<>();
      }

      /**
       * Adds a listener to the event dispatcher.
       *
       * @param handler A handler for the listener.
       * @param eventListener The listener.
       */
      public void b(Handler handler, EventListener eventListener) {
        Assertions.e(handler);
        Assertions.e(eventListener);
        // Any earlier registration of the same listener is dropped first. A listener added twice
        // then gets each sample once, on the newest handler.
        e(eventListener);
        a.add(new HandlerAndListener(handler, eventListener));
      }

      /**
       * Removes a listener from the event dispatcher.
       *
       * @param eventListener The listener to be removed.
       */
      public void e(EventListener eventListener) {
        for (HandlerAndListener handlerAndListener : a) {
          // Listeners match by identity, not equals().
          if (handlerAndListener.b == eventListener) {
            // Marking happens before removal, so a c() call still walking an older snapshot skips
            // this entry. Samples already posted to the handler are still delivered.
            handlerAndListener.d();
            a.remove(handlerAndListener);
          }
        }
      }

      /**
       * Posts a bandwidth sample to every listener that has not been released.
       */
      public void c(
          final int totalBytesLoaded, final long totalElapsedMs, final long bitrateEstimate) {
        for (HandlerAndListener handlerAndListener : a) {
          if (!handlerAndListener.c) {
            // Delivery is asynchronous on each listener's own handler, with the values captured at
            // the time of this call.
            handlerAndListener.a.post(
                () ->
                    handlerAndListener.b.I(
                        totalBytesLoaded, totalElapsedMs, bitrateEstimate));
          }
        }
      }
    }
  }
}
