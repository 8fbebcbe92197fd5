package hec2.fia.computations.events;

import hec.map.crs.CoordinateReferenceSystem;

import hec2.fia.computations.Event;
import hec2.fia.computations.EventProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An event generator supplies lists of events for a set of points.
 *
 * The generator runs in its own thread and adds each list to a thread
 * safe queue. An EventIterator takes each element one at a time until it encounters
 * the stop element that indicates the end of the queue.
 */
public abstract class EventGenerator implements EventProvider {

    BlockingQueue<List<Event>> mQueue = null;

    /**
     * The end-of-stream sentinel, compared by reference in next(). runGenerator must add it last,
     * or next() blocks forever in take(); it is added for runGenerator if that throws.
     */
    protected final List<Event> END_OF_QUEUE = Collections.emptyList();
    final Object TLOCK = "THREAD_LOCK";

    public EventGenerator() {
    }

    @Override
    public EventIterator<List<Event>> getEvents(final double[] xpoints, final double[] ypoints,
            final double[] zpoints, final CoordinateReferenceSystem crs) {
        // Each call replaces mQueue, and addEventList always writes to the queue created most
        // recently.
        mQueue = createEventQueue();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // A generator that throws never adds END_OF_QUEUE itself, so it is added here and
                // next() ends the stream instead of blocking forever.
                try {
                    runGenerator(xpoints, ypoints, zpoints, crs);
                } catch (RuntimeException ex) {
                    Logger.getLogger(EventGenerator.class.getName()).log(Level.SEVERE, null, ex);
                    addEventList(END_OF_QUEUE);
                }
            }
        };
        Thread t = new Thread(r);
        // The generator runs on its own thread, so the iterator returns at once and next() waits
        // for data.
        t.start();

        return new EventIteratorImpl(mQueue);
    }

    /**
     * Override to provide a different type of queue other than LinkedBlockingQueue.
     * @return An implementation of a BlockingQueue.
     */
    protected BlockingQueue<List<Event>> createEventQueue() {
        return new LinkedBlockingQueue<>();
    }

    protected abstract void runGenerator(double[] xpoints, double[] ypoints, double[] zpoints,
            CoordinateReferenceSystem crs);

    /**
     * A null list is dropped and never reaches the consumer.
     */
    protected final void addEventList(List<Event> list) {
        if (list == null) {
            return;
        }
        // put() waits while a bounded queue from createEventQueue is full; the default
        // LinkedBlockingQueue is unbounded.
        try {
            mQueue.put(list);
        } catch (InterruptedException ex) {
            Logger.getLogger(EventGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private class EventIteratorImpl implements EventIterator<List<Event>> {

        BlockingQueue<List<Event>> queue = null;
        boolean hasNext = true;

        public EventIteratorImpl(BlockingQueue<List<Event>> q) {
            queue = q;
        }

        @Override
        public List<Event> next() {
            if (!hasNext) {
                return null;
            }
            try {
                List<Event> value = queue.take();
                // Returns null once the sentinel is taken, and at once on every later call.
                hasNext = (value != END_OF_QUEUE);
                return hasNext ? value : null;
            } catch (InterruptedException ex) {
                // An interrupt also returns null, so the consumer cannot tell it from the end of
                // the stream.
                Logger.getLogger(EventGenerator.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        }

    }
}
